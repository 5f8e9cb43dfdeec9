// Stand-in for ARCore (com.google.ar.core; the device service and its camera are not here): one
// camera frame as produced by Session.update().
package com.google.ar.core;

public class Frame {
    private final Camera camera;

    Frame(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
