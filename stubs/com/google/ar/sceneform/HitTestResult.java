// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): the node a tap hit.
package com.google.ar.sceneform;

public class HitTestResult {
    private final Node node;

    HitTestResult(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
