/*
 * Serializable holder pairing a score id with a score keeper id; both start as empty strings, and
 * equality stays the default identity comparison.
 */
package com.lanlenor.pabs.model;

import java.io.Serializable;

public class EditScoreScoreKeeperModel implements Serializable {

    private String scoreid="";
    private String scorekeeperid="";

    public String getScoreid() {
        return scoreid;
    }

    public void setScoreid(String scoreid) {
        this.scoreid = scoreid;
    }

    public String getScorekeeperid() {
        return scorekeeperid;
    }

    public void setScorekeeperid(String scorekeeperid) {
        this.scorekeeperid = scorekeeperid;
    }
}
