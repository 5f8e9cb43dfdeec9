// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): an image laid on the
// ground, kept on a GoogleMap's list. Position/width or bounds are as given in the options.
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    private final BitmapDescriptor image;
    private final LatLng position;
    private final float width;
    private final LatLngBounds bounds;
    private final float bearing;
    private final float zIndex;
    private final boolean clickable;
    private Object tag;

    /** Made by GoogleMap.addGroundOverlay. */
    public GroundOverlay(GroundOverlayOptions options) {
        this.image = options.getImage();
        this.position = options.getLocation();
        this.width = options.getWidth();
        this.bounds = options.getBounds();
        this.bearing = options.getBearing();
        this.zIndex = options.getZIndex();
        this.clickable = options.isClickable();
    }

    /** Read-back for runs and tests: the image given in the options. */
    public BitmapDescriptor getImage() {
        return image;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public float getBearing() {
        return bearing;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
