// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): a renderable made by
// ShapeFactory (a box or a sphere) with one material. The stand-in renderer draws a box as the
// rectangle it covers seen from the camera and a sphere as a disc, filled with the material.
package com.google.ar.sceneform.rendering;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.ar.sceneform.math.Vector3;

public class ModelRenderable extends Renderable {
    enum Shape { CUBE, SPHERE }

    private final Shape shape;
    private final Vector3 size;
    private final Vector3 center;

    ModelRenderable(Shape shape, Vector3 size, Vector3 center, Material material) {
        super(material);
        this.shape = shape;
        this.size = new Vector3(size.x, size.y, size.z);
        this.center = new Vector3(center.x, center.y, center.z);
    }

    @Override
    public RectF getScreenBounds(float x, float y, float pixelsPerMetre, float yawRadians) {
        // A box turned by yaw shows its width foreshortened plus part of its depth; a sphere looks
        // the same from every side.
        float width = shape == Shape.SPHERE ? size.x
                : (float) (size.x * Math.abs(Math.cos(yawRadians)) + size.z * Math.abs(Math.sin(yawRadians)));
        float cx = x + center.x * pixelsPerMetre;
        float cy = y - center.y * pixelsPerMetre;
        float halfWidth = width * pixelsPerMetre / 2f;
        float halfHeight = size.y * pixelsPerMetre / 2f;
        return new RectF(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
    }

    @Override
    public void draw(Canvas canvas, RectF bounds) {
        Paint paint = getMaterial().makePaint(bounds);
        if (shape == Shape.SPHERE) {
            canvas.drawOval(bounds, paint);
        } else {
            canvas.drawRect(bounds, paint);
        }
    }
}
