package com.lanlenor.pabs.bean;

/**
 * Encoded polyline of a route step.
 */
public class GoogleAPIPolyline {
    /**
     * The points are still encoded and must be decoded into coordinates before drawing.
     */
    private String points;

    public String getPoints() {
        return this.points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
