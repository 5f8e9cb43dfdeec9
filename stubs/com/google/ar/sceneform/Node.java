// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): a scene graph node
// with a local position and rotation relative to its parent node, an optional renderable, a
// per-update hook and a tap listener. The stand-in ArSceneView draws the renderables and hit-tests
// taps against them.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {

    public interface OnTapListener {
        void onTap(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private NodeParent parent;
    private Renderable renderable;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private OnTapListener onTapListener;

    /** Attaches to a Scene or another Node; null detaches. */
    public void setParent(NodeParent parent) {
        if (parent != null) {
            parent.addChild(this);
        } else if (this.parent != null) {
            this.parent.removeChild(this);
        }
    }

    public final NodeParent getParent() {
        return parent;
    }

    final void attachTo(NodeParent parent) {
        this.parent = parent;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position.x, position.y, position.z);
    }

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition.x, localPosition.y, localPosition.z);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = new Quaternion(rotation.x, rotation.y, rotation.z, rotation.w);
    }

    public Quaternion getLocalRotation() {
        return new Quaternion(localRotation.x, localRotation.y, localRotation.z, localRotation.w);
    }

    public Vector3 getWorldPosition() {
        if (parent instanceof Node) {
            Node p = (Node) parent;
            return Vector3.add(p.getWorldPosition(), Quaternion.rotateVector(p.getWorldRotation(), localPosition));
        }
        return getLocalPosition();
    }

    public Quaternion getWorldRotation() {
        if (parent instanceof Node) {
            return Quaternion.multiply(((Node) parent).getWorldRotation(), localRotation);
        }
        return getLocalRotation();
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    /** Called once per scene update while the node is in the scene. */
    public void onUpdate(FrameTime frameTime) {
    }

    final void dispatchUpdate(FrameTime frameTime) {
        onUpdate(frameTime);
        for (Node child : getChildren().toArray(new Node[0])) {
            child.dispatchUpdate(frameTime);
        }
    }

    /** Gives the tap to this node's listener, or to the nearest ancestor node that has one. */
    final boolean dispatchTap(HitTestResult hitTestResult, MotionEvent motionEvent) {
        if (onTapListener != null) {
            onTapListener.onTap(hitTestResult, motionEvent);
            return true;
        }
        return parent instanceof Node && ((Node) parent).dispatchTap(hitTestResult, motionEvent);
    }
}
