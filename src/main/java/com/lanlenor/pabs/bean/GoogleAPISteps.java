/*
 * Represents one step of a leg and holds only its polyline, which is null until setPolyline is
 * called.
 */
package com.lanlenor.pabs.bean;

public class GoogleAPISteps {
    private GoogleAPIPolyline polyline;

    public GoogleAPIPolyline getPolyline() {
        return this.polyline;
    }

    public void setPolyline(GoogleAPIPolyline argPolyline) {
        this.polyline = argPolyline;
    }
}
