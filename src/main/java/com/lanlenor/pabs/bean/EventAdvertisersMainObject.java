/*
 * Wraps a success flag and a list of EventAdvertisersData entries as one response object. data
 * stays null until it is set, and success defaults to false.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class EventAdvertisersMainObject
{
    private ArrayList<EventAdvertisersData> data;
    private boolean success;

    public ArrayList<EventAdvertisersData> getData()
    {
        return data;
    }

    public boolean getSuccess()
    {
        return success;
    }

    public void setData(ArrayList<EventAdvertisersData> data)
    {
        this.data = data;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

}
