// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): a marker kept on a
// GoogleMap's list until removed.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final LatLng position;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Read-back for runs and tests: the icon last given (the real Marker has no getter). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Asks the map's info-window adapter for this marker's window and shows it over the map (see GoogleMap.showInfoWindow). */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.getMarkers().remove(this);
    }
}
