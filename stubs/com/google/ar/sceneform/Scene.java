// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): the root of the node
// tree of one ArSceneView. Each update of the view calls the update listeners (in the order they
// were added) and then onUpdate of every node in the tree.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public class Scene extends NodeParent {

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    public void addOnUpdateListener(OnUpdateListener listener) {
        if (!onUpdateListeners.contains(listener)) {
            onUpdateListeners.add(listener);
        }
    }

    void dispatchUpdate(FrameTime frameTime) {
        for (OnUpdateListener listener : onUpdateListeners.toArray(new OnUpdateListener[0])) {
            listener.onUpdate(frameTime);
        }
        for (Node node : getChildren().toArray(new Node[0])) {
            node.dispatchUpdate(frameTime);
        }
    }
}
