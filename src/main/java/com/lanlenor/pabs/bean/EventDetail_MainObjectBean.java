/*
 * Top-level response wrapper that Gson fills with a success flag and a list of EventDetail_Data.
 */
package com.lanlenor.pabs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventDetail_MainObjectBean
{
    /**
     * Starts as an empty list, so getData returns an empty list rather than null when the data key
     * is absent, unless setData later stores null.
     */
    @SerializedName("data")
    List<EventDetail_Data> data = new ArrayList<>();
    private boolean success;

    public List<EventDetail_Data> getData()
    {
        return data;
    }

    public boolean getSuccess()
    {
        return success;
    }

    public void setData(List<EventDetail_Data> data)
    {
        this.data = data;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

}
