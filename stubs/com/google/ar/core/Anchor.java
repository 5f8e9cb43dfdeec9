// Stand-in for ARCore (com.google.ar.core; the device service and its camera are not here): a fixed
// point in the world made by Session.createAnchor.
package com.google.ar.core;

public class Anchor {
    private final Pose pose;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    /**
     * The pose never changes here; ARCore moves an anchor's pose as tracking improves.
     */
    public Pose getPose() {
        return pose;
    }
}
