package com.lanlenor.pabs.bean;

import java.util.ArrayList;

/**
 * Standings response: success flag, message and one row per team.
 */
public class ScoreBoardAllStandingsMainObject {
    /**
     * A primitive boolean, so an answer without a success key reads as false, the same as a
     * reported failure.
     */
    private boolean success;
    private String message;
    private ArrayList<ScoreBoardAllStandingData> data;

    public boolean getSuccess() {
        return this.success;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<ScoreBoardAllStandingData> getData() {
        return this.data;
    }
}
