package com.lanlenor.eventmapwizard.ar;

import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/**
 * A node that spins its renderable about the vertical axis. The angle advances on every scene
 * update by degreesPerSecond times the time since the last update while the animation runs;
 * pausing keeps the current angle.
 */
public class RotatingNode extends Node {
    /**
     * Degrees added per second of scene time; a negative value spins the other way, and the
     * default 0 keeps the node still even while animating.
     */
    private float degreesPerSecond;
    private float angle = 0f;
    private boolean isAnimating = false;

    public void setDegreesPerSecond(float degreesPerSecond) {
        this.degreesPerSecond = degreesPerSecond;
    }

    public void resumeAnimation() {
        isAnimating = true;
    }

    public void pauseAnimation() {
        isAnimating = false;
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
        super.onUpdate(frameTime);
        if (!isAnimating) {
            return;
        }
        // The remainder keeps the angle under one turn, e.g. 350 + 90 × 0.2 = 368 becomes 8.
        // Java's % keeps the sign, so a negative rate gives angles between -360 and 0.
        angle = (angle + degreesPerSecond * frameTime.getDeltaSeconds()) % 360f;
        setLocalRotation(Quaternion.axisAngle(Vector3.up(), angle));
    }
}
