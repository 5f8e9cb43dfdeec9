// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): a node held at an
// ARCore anchor's pose.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {
    private final Anchor anchor;

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
    }

    @Override
    public Vector3 getWorldPosition() {
        Pose pose = anchor.getPose();
        return new Vector3(pose.tx(), pose.ty(), pose.tz());
    }

    @Override
    public Quaternion getWorldRotation() {
        Pose pose = anchor.getPose();
        return new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw());
    }
}
