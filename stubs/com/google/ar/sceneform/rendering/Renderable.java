// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): something a Node can
// show. The two hooks below are the stand-in renderer's own: ArSceneView projects a node's origin
// to the screen and asks its renderable for the box it covers there and to draw itself into it.
package com.google.ar.sceneform.rendering;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class Renderable {
    private final Material material;

    Renderable(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }

    /**
     * Screen box for a node whose origin lands at (x, y), where one metre at the node's depth is
     * {@code pixelsPerMetre} pixels and the node is turned {@code yawRadians} away from facing the
     * viewer about the vertical axis.
     */
    public abstract RectF getScreenBounds(float x, float y, float pixelsPerMetre, float yawRadians);

    public abstract void draw(Canvas canvas, RectF bounds);
}
