package com.lanlenor.pabs.bean;

/**
 * The observation for one place: where (place) and what was observed (ob).
 */
public class WeatherResponse {
    private WeatherPlace place;
    /**
     * The name ob matches the service's key, so renaming this field would leave it null.
     */
    private WeatherObservation ob;

    public WeatherPlace getPlace() {
        return this.place;
    }

    public WeatherObservation getOb() {
        return this.ob;
    }
}
