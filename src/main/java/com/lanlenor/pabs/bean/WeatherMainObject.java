package com.lanlenor.pabs.bean;

/**
 * Answer of the weather service (AerisWeather observations shape):
 * {success, response:{place:{name, state, country}, ob:{tempF, tempC, weather, humidity,
 * windSpeedMPH, windDir}}}.
 */
public class WeatherMainObject {
    private boolean success;
    /**
     * Null when the answer has no response object, so check it before reading place or ob.
     */
    private WeatherResponse response;

    public boolean getSuccess() {
        return this.success;
    }

    public WeatherResponse getResponse() {
        return this.response;
    }
}
