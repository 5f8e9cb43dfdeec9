// Stand-in for ARCore (com.google.ar.core; the device service and its camera are not here): the AR
// session of the stand-in device. Every update gives a frame whose camera is TRACKING with the
// identity pose (the device holds still at the world origin), so placement code runs at once.
package com.google.ar.core;

public class Session {

    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose);
    }

    /**
     * Nothing is thrown here; ARCore's update can throw CameraNotAvailableException.
     */
    public Frame update() {
        return new Frame(new Camera(TrackingState.TRACKING, Pose.IDENTITY));
    }
}
