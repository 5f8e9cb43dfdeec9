/*
 * Adds event fields to ListData for one event: id, name, image, location, city, state, a favorite
 * string, and start and end dates. Each field has an explicit Gson SerializedName equal to its own
 * name, so renaming a field in Java leaves its JSON key unchanged.
 */
package com.lanlenor.pabs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CurrentEventData extends ListData{
    @SerializedName("city")
    public String city;
    @SerializedName("startdate")
    public Date startdate;
    @SerializedName("favorite")
    public String favorite;
    @SerializedName("enddate")
    public Date enddate;
    @SerializedName("eventImage")
    public String eventImage;
    @SerializedName("eventid")
    public String eventid;
    @SerializedName("eventname")
    public String eventname;
    @SerializedName("location")
    public String location;
    @SerializedName("state")
    public String state;

    public String getCity() {
        return city;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result also changes this event's
     * end date.
     */
    public Date getEnddate() {
        return enddate;
    }

    public String getEventImage() {
        return eventImage;
    }

    public String getEventid() {
        return eventid;
    }

    public String getEventname() {
        return eventname;
    }

    public String getFavorite() {
        return favorite;
    }

    public String getLocation() {
        return location;
    }

    public Date getStartdate() {
        return startdate;
    }

    public String getState() {
        return state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public void setState(String state) {
        this.state = state;
    }
}
