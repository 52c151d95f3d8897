// Stand-in for Sceneform (com.google.ar.sceneform): a rotation quaternion. The math is real.
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Quaternion normalized() {
        float len = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        if (len == 0) {
            return new Quaternion();
        }
        return new Quaternion(x / len, y / len, z / len, w / len);
    }

    public Quaternion inverted() {
        return new Quaternion(-x, -y, -z, w);
    }

    public static Quaternion identity() {
        return new Quaternion();
    }

    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(n.x * s, n.y * s, n.z * s, (float) Math.cos(half));
    }

    /**
     * Degrees about x, y and z, applied z, then x, then y.
     */
    public static Quaternion eulerAngles(Vector3 eulerAngles) {
        Quaternion qx = axisAngle(new Vector3(1, 0, 0), eulerAngles.x);
        Quaternion qy = axisAngle(new Vector3(0, 1, 0), eulerAngles.y);
        Quaternion qz = axisAngle(new Vector3(0, 0, 1), eulerAngles.z);
        return multiply(multiply(qy, qx), qz);
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        float cx = q.y * v.z - q.z * v.y;
        float cy = q.z * v.x - q.x * v.z;
        float cz = q.x * v.y - q.y * v.x;
        float ccx = q.y * cz - q.z * cy;
        float ccy = q.z * cx - q.x * cz;
        float ccz = q.x * cy - q.y * cx;
        return new Vector3(v.x + 2 * (q.w * cx + ccx), v.y + 2 * (q.w * cy + ccy), v.z + 2 * (q.w * cz + ccz));
    }

    /**
     * The rotation that turns the forward axis (0, 0, -1) to forwardInWorld, with up kept as near
     * to upInWorld as it can be.
     */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 upInWorld) {
        Vector3 back = forwardInWorld.normalized().scaled(-1);
        Vector3 right = Vector3.cross(upInWorld, back).normalized();
        Vector3 up = Vector3.cross(back, right);
        float m00 = right.x, m01 = up.x, m02 = back.x;
        float m10 = right.y, m11 = up.y, m12 = back.y;
        float m20 = right.z, m21 = up.z, m22 = back.z;
        float trace = m00 + m11 + m22;
        Quaternion q = new Quaternion();
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1) * 2;
            q.w = 0.25f * s;
            q.x = (m21 - m12) / s;
            q.y = (m02 - m20) / s;
            q.z = (m10 - m01) / s;
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1 + m00 - m11 - m22) * 2;
            q.w = (m21 - m12) / s;
            q.x = 0.25f * s;
            q.y = (m01 + m10) / s;
            q.z = (m02 + m20) / s;
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1 + m11 - m00 - m22) * 2;
            q.w = (m02 - m20) / s;
            q.x = (m01 + m10) / s;
            q.y = 0.25f * s;
            q.z = (m12 + m21) / s;
        } else {
            float s = (float) Math.sqrt(1 + m22 - m00 - m11) * 2;
            q.w = (m10 - m01) / s;
            q.x = (m02 + m20) / s;
            q.y = (m12 + m21) / s;
            q.z = 0.25f * s;
        }
        return q.normalized();
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
