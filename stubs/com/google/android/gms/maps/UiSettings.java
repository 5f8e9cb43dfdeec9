// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): the map's UI switches.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    /**
     * Ignored here.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
