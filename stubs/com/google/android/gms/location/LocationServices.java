// Stand-in for Google Play services location (the client AARs need the Play services app, which Robolectric lacks): the location API
// handle and its fused provider, which answers from Android's own LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
