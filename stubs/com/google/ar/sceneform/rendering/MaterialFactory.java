// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): makes materials.
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {
    private MaterialFactory() {
    }

    /** Completes at once: the stand-in has no shader to compile. */
    public static CompletableFuture<Material> makeOpaqueWithTexture(Context context, Texture texture) {
        return CompletableFuture.completedFuture(new Material(texture));
    }
}
