// Stand-in for Google Play services (the client AARs need the Play services app, which Robolectric lacks): names a service that a
// GoogleApiClient is built for (LocationServices.API).
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    /**
     * Only a name, unlike Play services, whose Api is generic and built from a client builder and
     * key.
     */
    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
