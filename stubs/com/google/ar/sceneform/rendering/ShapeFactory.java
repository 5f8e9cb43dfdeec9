// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): makes box and sphere
// renderables, sizes in metres, centred on {@code center} in the node's space.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return new ModelRenderable(ModelRenderable.Shape.CUBE, size, center, material);
    }

    public static ModelRenderable makeSphere(float radius, Vector3 center, Material material) {
        return new ModelRenderable(ModelRenderable.Shape.SPHERE, new Vector3(2 * radius, 2 * radius, 2 * radius), center, material);
    }
}
