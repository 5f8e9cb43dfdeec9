package com.lanlenor.pabs.bean;

/**
 * Answer of the sign-in, sign-up and profile-update calls: a success flag, the server's message
 * and the signed-in user's profile (data is null when success is false).
 */
public class UserMainObjectBean {
    private boolean success;
    private String message;
    private UserData data;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }
}
