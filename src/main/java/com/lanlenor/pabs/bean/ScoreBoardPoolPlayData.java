/*
 * Describes one pool in pool play as a ListData item: an integer id, a division, a pool name, a
 * status and the list of ScoreBoardPoolPlayTeams it contains.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class ScoreBoardPoolPlayData extends ListData {
    private String division;
    private int id;
    private String poolname;
    private String status;
    /**
     * This list is null until setTeams runs. getTeams returns this same list, so adding or
     * removing teams through it changes this object. Each team also carries its own poolname,
     * which is not checked against this one.
     */
    private ArrayList<ScoreBoardPoolPlayTeams> teams;

    public String getDivision() {
        return this.division;
    }

    public int getId() {
        return this.id;
    }

    public String getPoolname() {
        return this.poolname;
    }

    public String getStatus() {
        return this.status;
    }

    public ArrayList<ScoreBoardPoolPlayTeams> getTeams() {
        return this.teams;
    }

    public void setDivision(String argDivision) {
        this.division = argDivision;
    }

    public void setId(int argId) {
        this.id = argId;
    }

    public void setPoolname(String argPoolname) {
        this.poolname = argPoolname;
    }

    public void setStatus(String argStatus) {
        this.status = argStatus;
    }

    public void setTeams(ArrayList<ScoreBoardPoolPlayTeams> argTeams) {
        this.teams = argTeams;
    }
}
