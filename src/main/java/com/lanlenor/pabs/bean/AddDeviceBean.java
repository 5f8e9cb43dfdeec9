package com.lanlenor.pabs.bean;

/**
 * Reply to a device registration: success flag and message.
 */
public class AddDeviceBean {
    /**
     * Nothing in this class sets these fields. They are only read.
     */
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return this.success;
    }

    public String getMessage() {
        return this.message;
    }
}
