// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): told when the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
