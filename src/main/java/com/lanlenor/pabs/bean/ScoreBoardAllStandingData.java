/*
 * Holds one team's row in a standings table as a ListData item: name, image, pool name, seedings,
 * match and goal totals, and other score fields. Every value except id is a string kept exactly as
 * given. There is no parsing and no cross-check between related fields.
 */
package com.lanlenor.pabs.bean;

public class ScoreBoardAllStandingData extends ListData {
    private String L;
    private String T;
    private String W;
    private String eventSportId;
    /**
     * Finalseeding and seeding are separate values, and setting one does not touch the other.
     */
    private String finalseeding;
    private String goalagainst;
    /**
     * Goal difference is stored, not computed. Setting goalfor to "5" and goalagainst to "2"
     * leaves goaldifference at whatever was last set, not "3".
     */
    private String goaldifference;
    private String goalfor;
    /**
     * This is a primitive int that stays 0 until setId runs. The matching pool-play team bean
     * stores its id as a String, so moving values between the two needs a conversion.
     */
    private int id;
    private String imageurl;
    private String name;
    private String overtime;
    /**
     * The field is spelled paneltykick and its accessors copy that spelling, so property lookups
     * have to use it as written.
     */
    private String paneltykick;
    /**
     * Percentage and points arrive as text and are not derived from the match or goal fields. A
     * caller that sorts by them has to parse them first and deal with values that do not parse.
     */
    private String percentage;
    private String points;
    private String poolname;
    private String q1;
    private String q2;
    private String q3;
    private String q4;
    private String seeding;
    /**
     * Total matches is stored on its own and is not checked against any other count in this row.
     */
    private String total_matches;

    public String getEventSportId() {
        return this.eventSportId;
    }

    public String getFinalseeding() {
        return this.finalseeding;
    }

    public String getGoalagainst() {
        return this.goalagainst;
    }

    public String getGoaldifference() {
        return this.goaldifference;
    }

    public String getGoalfor() {
        return this.goalfor;
    }

    public int getId() {
        return this.id;
    }

    public String getImageurl() {
        return this.imageurl;
    }

    public String getL() {
        return this.L;
    }

    public String getName() {
        return this.name;
    }

    public String getOvertime() {
        return this.overtime;
    }

    public String getPaneltykick() {
        return this.paneltykick;
    }

    public String getPercentage() {
        return this.percentage;
    }

    public String getPoints() {
        return this.points;
    }

    public String getPoolname() {
        return this.poolname;
    }

    public String getQ1() {
        return this.q1;
    }

    public String getQ2() {
        return this.q2;
    }

    public String getQ3() {
        return this.q3;
    }

    public String getQ4() {
        return this.q4;
    }

    public String getSeeding() {
        return this.seeding;
    }

    public String getT() {
        return this.T;
    }

    public String getTotal_matches() {
        return this.total_matches;
    }

    public String getW() {
        return this.W;
    }

    public void setEventSportId(String argEventSportId) {
        this.eventSportId = argEventSportId;
    }

    public void setFinalseeding(String argFinalseeding) {
        this.finalseeding = argFinalseeding;
    }

    public void setGoalagainst(String argGoalagainst) {
        this.goalagainst = argGoalagainst;
    }

    public void setGoaldifference(String argGoaldifference) {
        this.goaldifference = argGoaldifference;
    }

    public void setGoalfor(String argGoalfor) {
        this.goalfor = argGoalfor;
    }

    public void setId(int argId) {
        this.id = argId;
    }

    public void setImageurl(String argImageurl) {
        this.imageurl = argImageurl;
    }

    public void setL(String argL) {
        this.L = argL;
    }

    public void setName(String argName) {
        this.name = argName;
    }

    public void setOvertime(String argOvertime) {
        this.overtime = argOvertime;
    }

    public void setPaneltykick(String argPaneltykick) {
        this.paneltykick = argPaneltykick;
    }

    public void setPercentage(String argPercentage) {
        this.percentage = argPercentage;
    }

    public void setPoints(String argPoints) {
        this.points = argPoints;
    }

    public void setPoolname(String argPoolname) {
        this.poolname = argPoolname;
    }

    public void setQ1(String argQ1) {
        this.q1 = argQ1;
    }

    public void setQ2(String argQ2) {
        this.q2 = argQ2;
    }

    public void setQ3(String argQ3) {
        this.q3 = argQ3;
    }

    public void setQ4(String argQ4) {
        this.q4 = argQ4;
    }

    public void setSeeding(String argSeeding) {
        this.seeding = argSeeding;
    }

    public void setT(String argT) {
        this.T = argT;
    }

    public void setTotal_matches(String argTotal_matches) {
        this.total_matches = argTotal_matches;
    }

    public void setW(String argW) {
        this.W = argW;
    }
}
