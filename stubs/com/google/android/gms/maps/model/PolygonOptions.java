// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): what a new polygon gets.
package com.google.android.gms.maps.model;

public final class PolygonOptions {
    private int strokeColor = 0xff000000;
    private int fillColor = 0x00000000;

    /**
     * Points are dropped here, unlike Play services.
     */
    public PolygonOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions zIndex(float zIndex) {
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
