// Stand-in for ARCore (com.google.ar.core; the device service and its camera are not here): the
// camera of one frame. The stand-in device tracks at once and holds still at the origin, looking
// down -z with +y up.
package com.google.ar.core;

public class Camera {
    private final TrackingState trackingState;
    private final Pose displayOrientedPose;

    Camera(TrackingState trackingState, Pose displayOrientedPose) {
        this.trackingState = trackingState;
        this.displayOrientedPose = displayOrientedPose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public Pose getDisplayOrientedPose() {
        return displayOrientedPose;
    }
}
