// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): timing of one scene
// update, handed to Scene.OnUpdateListener and Node.onUpdate.
package com.google.ar.sceneform;

public class FrameTime {
    private final float deltaSeconds;

    FrameTime(float deltaSeconds) {
        this.deltaSeconds = deltaSeconds;
    }

    /** Seconds since the previous update. */
    public float getDeltaSeconds() {
        return deltaSeconds;
    }
}
