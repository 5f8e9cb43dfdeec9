// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): what the Scene and
// every Node share, a list of child nodes.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {
    private final List<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** Moves {@code child} here from wherever it was. */
    public final void addChild(Node child) {
        // There is no cycle check here; Sceneform throws when a node is added under itself or its
        // descendant.
        if (child.getParent() == this) {
            return;
        }
        if (child.getParent() != null) {
            child.getParent().removeChild(child);
        }
        children.add(child);
        child.attachTo(this);
    }

    public final void removeChild(Node child) {
        if (children.remove(child)) {
            child.attachTo(null);
        }
    }
}
