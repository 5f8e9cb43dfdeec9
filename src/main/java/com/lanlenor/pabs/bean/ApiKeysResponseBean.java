/*
 * Carries nine named key and id strings that travel together, with one getter and one setter each
 * and no checks. The setters store whatever they receive, including null, and the getters hand it
 * back unchanged. Accessor names keep the underscores and spelling of the fields, such as
 * getAerisweather_secrate, so callers must use those exact names.
 */
package com.lanlenor.pabs.bean;

public class ApiKeysResponseBean {
    private String google_route;
    private String google_map;
    private String google_analytic;
    private String google_geocoder;
    private String aerisweather_secrate;
    private String aerisweather_key;
    private String facebook_id;
    /**
     * Keys come in pairs by name prefix, for example cloudinary_key with cloudinary_secrate and
     * aerisweather_key with aerisweather_secrate. Each half is set separately, so one can be
     * present while the other is null.
     */
    private String cloudinary_secrate;
    private String cloudinary_key;

    public String getAerisweather_key() {
        return aerisweather_key;
    }

    public String getAerisweather_secrate() {
        return aerisweather_secrate;
    }

    public String getCloudinary_key() {
        return cloudinary_key;
    }

    public String getCloudinary_secrate() {
        return cloudinary_secrate;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public String getGoogle_analytic() {
        return google_analytic;
    }

    public String getGoogle_geocoder() {
        return google_geocoder;
    }

    public String getGoogle_map() {
        return google_map;
    }

    public String getGoogle_route() {
        return google_route;
    }

    public void setAerisweather_key(String aerisweather_key) {
        this.aerisweather_key = aerisweather_key;
    }

    public void setAerisweather_secrate(String aerisweather_secrate) {
        this.aerisweather_secrate = aerisweather_secrate;
    }

    public void setCloudinary_key(String cloudinary_key) {
        this.cloudinary_key = cloudinary_key;
    }

    public void setCloudinary_secrate(String cloudinary_secrate) {
        this.cloudinary_secrate = cloudinary_secrate;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public void setGoogle_analytic(String google_analytic) {
        this.google_analytic = google_analytic;
    }

    public void setGoogle_geocoder(String google_geocoder) {
        this.google_geocoder = google_geocoder;
    }

    public void setGoogle_map(String google_map) {
        this.google_map = google_map;
    }

    public void setGoogle_route(String google_route) {
        this.google_route = google_route;
    }
}
