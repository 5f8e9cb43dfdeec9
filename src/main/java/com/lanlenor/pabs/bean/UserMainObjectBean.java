package com.lanlenor.pabs.bean;

/**
 * Answer of the sign-in, sign-up and profile-update calls: a success flag, the server's message
 * and the signed-in user's profile (data is null when success is false).
 */
public class UserMainObjectBean {
    /**
     * A primitive flag, so an answer without the key reads as false, like a failed sign-in.
     */
    private boolean success;
    private String message;
    private UserData data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public UserData getData() {
        return data;
    }
}
