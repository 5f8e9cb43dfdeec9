package com.lanlenor.pabs.bean;

import java.util.ArrayList;

/**
 * Calendar response: success flag, message and one entry per day with notes.
 */
public class CalenderMainObject {
    private boolean success;
    private String message;
    /**
     * The list is returned as held, not copied, so changes a caller makes to it show here.
     */
    private ArrayList<CalenderData> data;

    public boolean getSuccess() {
        return this.success;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<CalenderData> getData() {
        return this.data;
    }
}
