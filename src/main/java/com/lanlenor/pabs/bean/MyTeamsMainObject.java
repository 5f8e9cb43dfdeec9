package com.lanlenor.pabs.bean;

import java.util.ArrayList;

/**
 * My-teams response: success flag (boxed, so a missing key reads as null), message and the
 * followed teams.
 */
public class MyTeamsMainObject {
    /**
     * The flag is a boxed Boolean, so unboxing it in a condition throws NullPointerException when
     * the answer has no success key.
     */
    private Boolean success;
    private String message;
    private ArrayList<MyTeamsData> data;

    public Boolean getSuccess() {
        return this.success;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<MyTeamsData> getData() {
        return this.data;
    }
}
