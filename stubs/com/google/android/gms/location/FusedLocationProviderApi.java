// Stand-in for Google Play services location (the client AARs need the Play services app, which Robolectric lacks): location updates
// taken from Android's own LocationManager (GPS and network providers). A request first hands over the newest last known fix, then
// every fix those providers report, on the main looper.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FusedLocationProviderApi {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        if (!client.hasConnectedApi(LocationServices.API)) {
            throw new IllegalStateException("GoogleApiClient is not connected with LocationServices.API");
        }
        final LocationManager locationManager =
                (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        removeLocationUpdates(client, listener);

        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        registered.put(listener, platformListener);

        List<String> providers = locationManager.getAllProviders();
        Location lastKnown = null;
        for (String provider : PROVIDERS) {
            if (providers.contains(provider)) {
                // Of the request only the interval is used: the fastest interval and the priority
                // are dropped, the minimum distance is 0, and GPS and network each report on their
                // own, so the listener can get two fixes per interval rather than one merged
                // stream as from the fused provider.
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0, platformListener,
                        Looper.getMainLooper());
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                    lastKnown = location;
                }
            }
        }

        if (lastKnown != null) {
            final Location firstFix = lastKnown;
            final android.location.LocationListener sameRequest = platformListener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Only if the updates were not removed (or requested anew) in the meantime.
                    if (registered.get(listener) == sameRequest) {
                        listener.onLocationChanged(firstFix);
                    }
                }
            });
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = registered.remove(listener);
        if (platformListener != null) {
            LocationManager locationManager =
                    (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(platformListener);
        }
    }
}
