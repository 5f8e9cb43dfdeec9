// Stand-in for Sceneform's ArSceneView (com.google.ar.sceneform; ARCore's camera and the Filament
// renderer are not here): a plain View holding the Scene and the stand-in ARCore Session.
// Frame loop: while resumed, the view posts itself an update on the main looper every
// FRAME_INTERVAL_MS of (Robolectric-controlled) uptime; each update takes a new Frame from the
// session (camera TRACKING at the identity pose), calls the Scene's update listeners and the nodes'
// onUpdate with the measured FrameTime, redraws, and copies the picture into any valid surface being
// mirrored (video recording). Before the first update getArFrame() is null.
// Drawing: a dark background stands for the camera feed; every node with a renderable is projected
// with a fixed pinhole camera (origin, looking down -z, FIELD_OF_VIEW_DEGREES vertically) and drawn
// far to near. A tap on a drawn renderable goes to its node's OnTapListener.
package com.google.ar.sceneform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.PlaneRenderer;
import com.google.ar.sceneform.rendering.Renderable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArSceneView extends View {
    private static final long FRAME_INTERVAL_MS = 33;
    private static final double FIELD_OF_VIEW_DEGREES = 60.0;
    private static final float NEAR_PLANE_METRES = 0.05f;
    private static final int CAMERA_FEED_COLOR = Color.rgb(48, 48, 48);

    private final Scene scene = new Scene();
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Mirror> mirrors = new ArrayList<>();
    private final Runnable frameCallback = this::doFrame;
    private Session session;
    private Frame arFrame;
    private boolean resumed;
    private long lastFrameMillis;

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }

    public Session getSession() {
        return session;
    }

    public Frame getArFrame() {
        return arFrame;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    /** Starts the session (first time) and the frame loop. */
    public void resume() {
        // Nothing is thrown here; Sceneform's resume can throw CameraNotAvailableException.
        if (session == null) {
            session = new Session();
        }
        if (!resumed) {
            resumed = true;
            lastFrameMillis = SystemClock.uptimeMillis();
            handler.postDelayed(frameCallback, FRAME_INTERVAL_MS);
        }
    }

    /** Stops the frame loop; the scene keeps its nodes. */
    public void pause() {
        resumed = false;
        handler.removeCallbacks(frameCallback);
    }

    /**
     * Copies each drawn frame into {@code surface}, scaled into the box of {@code width} x
     * {@code height} whose lower left corner is ({@code left}, {@code bottom}) from the surface's
     * lower left corner.
     */
    public void startMirroringToSurface(Surface surface, int left, int bottom, int width, int height) {
        mirrors.add(new Mirror(surface, left, bottom, width, height));
    }

    public void stopMirroringToSurface(Surface surface) {
        for (int i = mirrors.size() - 1; i >= 0; i--) {
            if (mirrors.get(i).surface == surface) {
                mirrors.remove(i);
            }
        }
    }

    private void doFrame() {
        if (!resumed) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        FrameTime frameTime = new FrameTime((now - lastFrameMillis) / 1000f);
        lastFrameMillis = now;
        arFrame = session.update();
        scene.dispatchUpdate(frameTime);
        invalidate();
        for (Mirror mirror : mirrors.toArray(new Mirror[0])) {
            mirror.copy(this);
        }
        if (resumed) {
            handler.postDelayed(frameCallback, FRAME_INTERVAL_MS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(CAMERA_FEED_COLOR);
        for (Projection projection : project()) {
            projection.node.getRenderable().draw(canvas, projection.bounds);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            List<Projection> projections = project();
            // nearest first
            for (int i = projections.size() - 1; i >= 0; i--) {
                Projection projection = projections.get(i);
                if (projection.bounds.contains(event.getX(), event.getY())) {
                    if (projection.node.dispatchTap(new HitTestResult(), event)) {
                        break;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Screen boxes of the visible renderables, far to near. */
    private List<Projection> project() {
        List<Projection> projections = new ArrayList<>();
        if (arFrame == null || getHeight() == 0) {
            return projections;
        }
        float focal = (float) (getHeight() / (2 * Math.tan(Math.toRadians(FIELD_OF_VIEW_DEGREES) / 2)));
        collect(scene.getChildren(), focal, projections);
        Collections.sort(projections, (a, b) -> Float.compare(b.depth, a.depth));
        return projections;
    }

    private void collect(List<Node> nodes, float focal, List<Projection> out) {
        for (Node node : nodes) {
            Renderable renderable = node.getRenderable();
            if (renderable != null) {
                Vector3 position = node.getWorldPosition();
                float depth = -position.z;
                if (depth > NEAR_PLANE_METRES) {
                    float pixelsPerMetre = focal / depth;
                    float x = getWidth() / 2f + position.x * pixelsPerMetre;
                    float y = getHeight() / 2f - position.y * pixelsPerMetre;
                    // How far the node's front (+z) is turned away from the line back to the camera.
                    Vector3 front = Quaternion.rotateVector(node.getWorldRotation(), new Vector3(0f, 0f, 1f));
                    float yaw = (float) (Math.atan2(front.x, front.z) - Math.atan2(-position.x, -position.z));
                    out.add(new Projection(node, depth, renderable.getScreenBounds(x, y, pixelsPerMetre, yaw)));
                }
            }
            collect(node.getChildren(), focal, out);
        }
    }

    private static final class Projection {
        final Node node;
        final float depth;
        final RectF bounds;

        Projection(Node node, float depth, RectF bounds) {
            this.node = node;
            this.depth = depth;
            this.bounds = bounds;
        }
    }

    private static final class Mirror {
        final Surface surface;
        final int left;
        final int bottom;
        final int width;
        final int height;

        Mirror(Surface surface, int left, int bottom, int width, int height) {
            this.surface = surface;
            this.left = left;
            this.bottom = bottom;
            this.width = width;
            this.height = height;
        }

        void copy(View view) {
            // A surface without a buffer behind it (Robolectric's MediaRecorder gives one) takes no picture.
            if (view.getWidth() == 0 || view.getHeight() == 0 || !surface.isValid()) {
                return;
            }
            Canvas canvas = surface.lockCanvas(null);
            try {
                canvas.translate(left, canvas.getHeight() - bottom - height);
                canvas.scale((float) width / view.getWidth(), (float) height / view.getHeight());
                view.draw(canvas);
            } finally {
                surface.unlockCanvasAndPost(canvas);
            }
        }
    }
}
