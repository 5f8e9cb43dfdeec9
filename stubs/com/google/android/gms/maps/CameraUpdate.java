// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): a camera change made
// by CameraUpdateFactory: a whole new position, or a new target with the zoom changed or kept.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    /** The camera after this update is applied to {@code current}. */
    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        CameraPosition.Builder builder = new CameraPosition.Builder(current).target(target);
        if (zoom != null) {
            builder.zoom(zoom);
        }
        return builder.build();
    }
}
