// Stand-in for ARCore (com.google.ar.core; the device service and its camera are not here): tracking states.
package com.google.ar.core;

public enum TrackingState {
    TRACKING,
    PAUSED,
    STOPPED
}
