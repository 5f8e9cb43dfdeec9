// Stand-in for Google Play services (the client AARs need the Play services app, which Robolectric lacks): the outcome of a failed
// GoogleApiClient connection. This stand-in's connection does not fail, so none is ever made; it is the listener's parameter type.
package com.google.android.gms.common;

public final class ConnectionResult {
    /**
     * Unlike the Play services class, it has no public constructor, error code or resolution.
     */
    private ConnectionResult() {
    }
}
