package com.lanlenor.pabs.bean;

/**
 * Place of a weather observation.
 */
public class WeatherPlace {
    private String name;
    private String state;
    private String country;

    public String getName() {
        return this.name;
    }

    public String getState() {
        return this.state;
    }

    public String getCountry() {
        return this.country;
    }

    public void setName(String argName) {
        this.name = argName;
    }

    public void setState(String argState) {
        this.state = argState;
    }

    public void setCountry(String argCountry) {
        this.country = argCountry;
    }
}
