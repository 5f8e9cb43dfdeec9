package com.lanlenor.pabs.bean;

import java.util.ArrayList;

/**
 * Schedule/score response: success flag, message and the list of games.
 */
public class ScoreBoardViewScheduleMainObject {
    /**
     * Primitive, so getSuccess() can never return null; a missing success key reads as false.
     */
    private boolean success;
    private String message;
    private ArrayList<ScoreBoardViewScheduleData> data;

    public boolean getSuccess() {
        return this.success;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<ScoreBoardViewScheduleData> getData() {
        return this.data;
    }
}
