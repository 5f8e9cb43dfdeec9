// Stand-in for ARCore (com.google.ar.core; the device service and its camera are not here): a rigid
// transform, translation in metres plus a unit rotation quaternion (x, y, z, w).
package com.google.ar.core;

public class Pose {
    public static final Pose IDENTITY = new Pose(new float[]{0f, 0f, 0f}, new float[]{0f, 0f, 0f, 1f});

    private final float[] translation;
    private final float[] rotation;

    public Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(new float[]{tx, ty, tz}, new float[]{0f, 0f, 0f, 1f});
    }

    /** This pose followed by {@code rhs}: rhs is expressed in this pose's frame. */
    public Pose compose(Pose rhs) {
        float[] moved = rotate(rotation, rhs.translation);
        float[] t = {translation[0] + moved[0], translation[1] + moved[1], translation[2] + moved[2]};
        return new Pose(t, multiply(rotation, rhs.rotation));
    }

    /** The translation alone, with no rotation. */
    public Pose extractTranslation() {
        return makeTranslation(translation[0], translation[1], translation[2]);
    }

    public float tx() { return translation[0]; }
    public float ty() { return translation[1]; }
    public float tz() { return translation[2]; }
    public float qx() { return rotation[0]; }
    public float qy() { return rotation[1]; }
    public float qz() { return rotation[2]; }
    public float qw() { return rotation[3]; }

    private static float[] multiply(float[] a, float[] b) {
        return new float[]{
                a[3] * b[0] + a[0] * b[3] + a[1] * b[2] - a[2] * b[1],
                a[3] * b[1] - a[0] * b[2] + a[1] * b[3] + a[2] * b[0],
                a[3] * b[2] + a[0] * b[1] - a[1] * b[0] + a[2] * b[3],
                a[3] * b[3] - a[0] * b[0] - a[1] * b[1] - a[2] * b[2]};
    }

    private static float[] rotate(float[] q, float[] v) {
        float[] p = multiply(multiply(q, new float[]{v[0], v[1], v[2], 0f}), new float[]{-q[0], -q[1], -q[2], q[3]});
        return new float[]{p[0], p[1], p[2]};
    }
}
