/*
 * Carries one marker's title, description, offer text, offer flag, rating, image, position and
 * link. Every value is held as a String exactly as set, so numbers and flags need converting or
 * comparing by whoever reads them. The accessors only read and write the fields.
 */
package com.lanlenor.pabs.bean;

/**
 * Values shown in a map marker's info window; held as the marker's tag. hasoffer is a "1"/"0"
 * text flag and rating is a number as text.
 */
public class InfoWindowData {
    private String title;
    private String description;
    private String offerdescription;
    private String hasoffer;
    private String rating;
    private String image;
    /**
     * lat and lng are text like the other values. A caller that needs coordinates must parse them,
     * and parsing an empty or null value with Double.parseDouble throws.
     */
    private String lat;
    private String lng;
    /**
     * The link is stored as given, with no check that it is a well-formed address.
     */
    private String url;

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getOfferdescription() {
        return this.offerdescription;
    }

    public String getHasoffer() {
        return this.hasoffer;
    }

    public String getRating() {
        return this.rating;
    }

    public String getImage() {
        return this.image;
    }

    public String getLat() {
        return this.lat;
    }

    public String getLng() {
        return this.lng;
    }

    public String getUrl() {
        return this.url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOfferdescription(String offerdescription) {
        this.offerdescription = offerdescription;
    }

    public void setHasoffer(String hasoffer) {
        this.hasoffer = hasoffer;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
