// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): a polyline kept on a
// GoogleMap's list until removed.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final GoogleMap map;
    private final List<LatLng> points;
    private int color;

    /** Made by GoogleMap.addPolyline. */
    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /**
     * Width is dropped here, unlike Play services.
     */
    public void setWidth(float width) {
    }

    public void remove() {
        map.getPolylines().remove(this);
    }
}
