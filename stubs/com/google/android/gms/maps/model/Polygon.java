// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): a polygon kept on a
// GoogleMap's list.
package com.google.android.gms.maps.model;

public final class Polygon {
    private final int strokeColor;
    private final int fillColor;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(PolygonOptions options) {
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
