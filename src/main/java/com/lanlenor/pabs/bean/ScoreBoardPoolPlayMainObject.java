package com.lanlenor.pabs.bean;

import java.util.ArrayList;

/**
 * Pool play response: success flag, message and the pools with their teams.
 */
public class ScoreBoardPoolPlayMainObject {
    private boolean success;
    private String message;
    private ArrayList<ScoreBoardPoolPlayData> data;

    public boolean getSuccess() {
        return this.success;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<ScoreBoardPoolPlayData> getData() {
        return this.data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(ArrayList<ScoreBoardPoolPlayData> data) {
        this.data = data;
    }
}
