package com.lanlenor.pabs.bean;

import java.util.ArrayList;

/**
 * Division/pool response: success flag, message and the divisions with their pools.
 */
public class ScoreBoardMainObjectBean {
    /**
     * Being primitive, this reads as false when the key is missing, so a missing flag and a failed
     * call look the same to callers.
     */
    private boolean success;
    private String message;
    private ArrayList<ScoreBoardData> data;

    public boolean getSuccess() {
        return this.success;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<ScoreBoardData> getData() {
        return this.data;
    }
}
