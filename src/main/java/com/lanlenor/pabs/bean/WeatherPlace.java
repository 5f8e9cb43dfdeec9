/*
 * Place name, state and country of a weather observation, filled by Gson from the service's place
 * object.
 */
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
}
