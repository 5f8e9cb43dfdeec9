/*
 * Wraps a sports list response made of a success flag and a list of GetSportsData. The list stays
 * null until setData is called.
 */
package com.lanlenor.pabs.bean;

import java.util.List;

public class GetSportsMainObjectBean {
    private List<GetSportsData> data;
    private boolean success;

    public List<GetSportsData> getData() {
        return this.data;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setData(List<GetSportsData> argData) {
        this.data = argData;
    }

    public void setSuccess(boolean argSuccess) {
        this.success = argSuccess;
    }
}
