package com.lanlenor.pabs.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Event list response. The "data" key holds one page of events and is read through the public
 * field dataObject.
 */
public class CurrentEvent_MainObjectBean {

    @SerializedName("data")
    public CurrentEventDataObject dataObject;
}
