// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): what a new ground
// overlay gets; of the placement, only whether it takes taps is kept.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    private boolean clickable;

    public GroundOverlayOptions image(BitmapDescriptor image) {
        return this;
    }

    public GroundOverlayOptions position(LatLng location, float width) {
        return this;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        return this;
    }

    public GroundOverlayOptions bearing(float bearing) {
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        return this;
    }

    public GroundOverlayOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public boolean isClickable() {
        return clickable;
    }
}
