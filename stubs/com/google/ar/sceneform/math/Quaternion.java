// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): a unit rotation
// quaternion.
package com.google.ar.sceneform.math;

/**
 * Keeps a rotation in public x, y, z, w fields, identity by default; multiply composes two
 * rotations, and rotateVector turns a vector by computing q·v·q⁻¹.
 */
public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1f;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** Rotation of {@code degrees} about {@code axis} (right-handed: counter-clockwise seen from the axis tip). */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        float length = (float) Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        double half = Math.toRadians(degrees) / 2.0;
        float s = (float) Math.sin(half) / length;
        return new Quaternion(axis.x * s, axis.y * s, axis.z * s, (float) Math.cos(half));
    }

    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Quaternion p = multiply(multiply(q, new Quaternion(v.x, v.y, v.z, 0f)), new Quaternion(-q.x, -q.y, -q.z, q.w));
        return new Vector3(p.x, p.y, p.z);
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
