package com.lanlenor.pabs.bean;

import java.util.ArrayList;

/**
 * Bracket list response: success flag, message and the brackets.
 */
public class GetBracketMainObject {
    private boolean success;
    private String message;
    /**
     * The list is returned as held, so changes a caller makes show in this object.
     */
    private ArrayList<GetBracketsData> data;

    public boolean getSuccess() {
        return this.success;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<GetBracketsData> getData() {
        return this.data;
    }
}
