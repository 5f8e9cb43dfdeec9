package com.lanlenor.pabs.bean;

/**
 * Current conditions. The service sends the numbers as JSON numbers; they are kept as text, the
 * way the other beans keep numeric values.
 */
public class WeatherObservation {
    /**
     * A JSON number read into a String keeps its text, so 72.5 arrives as "72.5". Parse it before
     * any arithmetic.
     */
    private String tempF;
    private String tempC;
    private String weather;
    private String humidity;
    private String windSpeedMPH;
    private String windDir;

    public String getTempF() {
        return this.tempF;
    }

    public String getTempC() {
        return this.tempC;
    }

    public String getWeather() {
        return this.weather;
    }

    public String getHumidity() {
        return this.humidity;
    }

    public String getWindSpeedMPH() {
        return this.windSpeedMPH;
    }

    public String getWindDir() {
        return this.windDir;
    }
}
