/*
 * Holds one page of CurrentEventData read from JSON: the page number as a string, the next page
 * URL, and the list read from the data key into dataobject, which getData returns.
 */
package com.lanlenor.pabs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrentEventDataObject {

    @SerializedName("current_page")
    public String current_page;
    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }
    @SerializedName("data")
    public List<CurrentEventData> dataobject;
    @SerializedName("next_page_url")
    public String next_page_url;

    public List<CurrentEventData> getData() {
        return dataobject;
}
}
