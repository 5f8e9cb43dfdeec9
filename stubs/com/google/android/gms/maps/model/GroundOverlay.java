// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): an image laid on the
// ground, kept on a GoogleMap's list.
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    private final boolean clickable;
    private Object tag;

    /** Made by GoogleMap.addGroundOverlay. */
    public GroundOverlay(GroundOverlayOptions options) {
        this.clickable = options.isClickable();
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
