/*
 * Holds one team's line inside a pool-play pool as a ListData item. It has the same score fields
 * as ScoreBoardAllStandingData plus ps and a per-team status, but no finalseeding, and its id is a
 * String rather than an int. Every value is a string stored as given, so any arithmetic or sorting
 * has to parse first.
 */
package com.lanlenor.pabs.bean;

public class ScoreBoardPoolPlayTeams extends ListData {
    private String L;
    private String T;
    private String W;
    /**
     * The eventSportId is kept as text and not compared with any parent object. A team row holds
     * no reference to the pool that contains it.
     */
    private String eventSportId;
    private String goalagainst;
    private String goaldifference;
    /**
     * The goal fields are independent of each other. With goalfor "4" and goalagainst "1",
     * goaldifference stays whatever was set, because nothing here computes "3".
     */
    private String goalfor;
    /**
     * This id is a String, unlike the int ids of ScoreBoardAllStandingData and
     * ScoreBoardPoolPlayData. Comparing ids across these beans needs a conversion, and an empty or
     * non-numeric id will not parse.
     */
    private String id;
    private String imageurl;
    private String name;
    private String overtime;
    private String paneltykick;
    private String percentage;
    private String points;
    /**
     * This duplicates the pool name held by ScoreBoardPoolPlayData. The two are set separately and
     * can disagree.
     */
    private String poolname;
    private String ps;
    private String q1;
    private String q2;
    private String q3;
    private String q4;
    private String seeding;
    /**
     * This per-team status is separate from the pool's own status field. Neither is read from or
     * updated by the other.
     */
    private String status;
    /**
     * Total matches, points and percentage are not derived from one another here, so updating one
     * count leaves the others unchanged.
     */
    private String total_matches;

    public String getEventSportId() {
        return this.eventSportId;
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

    public String getId() {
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

    public String getPs() {
        return this.ps;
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

    public String getStatus() {
        return this.status;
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

    public void setGoalagainst(String argGoalagainst) {
        this.goalagainst = argGoalagainst;
    }

    public void setGoaldifference(String argGoaldifference) {
        this.goaldifference = argGoaldifference;
    }

    public void setGoalfor(String argGoalfor) {
        this.goalfor = argGoalfor;
    }

    public void setId(String argId) {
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

    public void setPs(String argPs) {
        this.ps = argPs;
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

    public void setStatus(String argStatus) {
        this.status = argStatus;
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
