/*
 * Wraps a response made of a success flag and a list of AdListData records; data stays null and
 * success false until they are set.
 */
package com.lanlenor.pabs.bean;

import java.util.List;

public class AdListMainObjectBean {
    private boolean success;
    private List<AdListData> data;

    public List<AdListData> getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setData(List<AdListData> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
