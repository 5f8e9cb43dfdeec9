// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): the image of a marker
// or overlay, kept as given (a bitmap, a drawable resource id, or a default-marker hue).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /** The bitmap from fromBitmap, else null. */
    public final Bitmap bitmap;
    /** The drawable id from fromResource, else 0. */
    public final int resourceId;
    /** The hue from defaultMarker, else NaN. */
    public final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
