// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): a surface material;
// the stand-in only knows opaque materials with a texture (MaterialFactory.makeOpaqueWithTexture).
package com.google.ar.sceneform.rendering;

import android.graphics.Paint;
import android.graphics.RectF;

public class Material {
    private final Texture texture;

    Material(Texture texture) {
        this.texture = texture;
    }

    /** A paint that stretches the texture over {@code bounds}. */
    Paint makePaint(RectF bounds) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(texture.makeShader(bounds));
        paint.setFilterBitmap(texture.isFiltered());
        return paint;
    }
}
