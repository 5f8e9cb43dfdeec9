package com.lanlenor.pabs.bean;

import java.util.ArrayList;

/**
 * Pool play response: success flag and the pools with their teams.
 */
public class ScoreBoardPoolPlayMainObject {
    private boolean success;
    /**
     * This answer has no message field, so a failure here has no server text to show.
     */
    private ArrayList<ScoreBoardPoolPlayData> data;

    public boolean getSuccess() {
        return this.success;
    }

    public ArrayList<ScoreBoardPoolPlayData> getData() {
        return this.data;
    }
}
