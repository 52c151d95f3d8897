// Stand-in for ARCore (com.google.ar.core): a rigid transform, translation (x, y, z) then rotation quaternion (x, y, z, w). The
// math is real.
package com.google.ar.core;

public class Pose {
    public static final Pose IDENTITY = new Pose(new float[]{0, 0, 0}, new float[]{0, 0, 0, 1});

    private final float tx, ty, tz;
    private final float qx, qy, qz, qw;

    public Pose(float[] translation, float[] rotation) {
        tx = translation[0];
        ty = translation[1];
        tz = translation[2];
        qx = rotation[0];
        qy = rotation[1];
        qz = rotation[2];
        qw = rotation[3];
    }

    public static Pose makeTranslation(float x, float y, float z) {
        return new Pose(new float[]{x, y, z}, new float[]{0, 0, 0, 1});
    }

    public static Pose makeTranslation(float[] translation) {
        return makeTranslation(translation[0], translation[1], translation[2]);
    }

    public static Pose makeRotation(float x, float y, float z, float w) {
        return new Pose(new float[]{0, 0, 0}, new float[]{x, y, z, w});
    }

    public static Pose makeRotation(float[] quaternion) {
        return makeRotation(quaternion[0], quaternion[1], quaternion[2], quaternion[3]);
    }

    public float tx() {
        return tx;
    }

    public float ty() {
        return ty;
    }

    public float tz() {
        return tz;
    }

    public float qx() {
        return qx;
    }

    public float qy() {
        return qy;
    }

    public float qz() {
        return qz;
    }

    public float qw() {
        return qw;
    }

    public float[] getTranslation() {
        return new float[]{tx, ty, tz};
    }

    public void getTranslation(float[] dest, int offset) {
        dest[offset] = tx;
        dest[offset + 1] = ty;
        dest[offset + 2] = tz;
    }

    public float[] getRotationQuaternion() {
        return new float[]{qx, qy, qz, qw};
    }

    public void getRotationQuaternion(float[] dest, int offset) {
        dest[offset] = qx;
        dest[offset + 1] = qy;
        dest[offset + 2] = qz;
        dest[offset + 3] = qw;
    }

    public Pose compose(Pose rhs) {
        float[] t = rotate(rhs.tx, rhs.ty, rhs.tz);
        float x = qw * rhs.qx + qx * rhs.qw + qy * rhs.qz - qz * rhs.qy;
        float y = qw * rhs.qy - qx * rhs.qz + qy * rhs.qw + qz * rhs.qx;
        float z = qw * rhs.qz + qx * rhs.qy - qy * rhs.qx + qz * rhs.qw;
        float w = qw * rhs.qw - qx * rhs.qx - qy * rhs.qy - qz * rhs.qz;
        return new Pose(new float[]{tx + t[0], ty + t[1], tz + t[2]}, new float[]{x, y, z, w});
    }

    public Pose inverse() {
        Pose rotation = new Pose(new float[]{0, 0, 0}, new float[]{-qx, -qy, -qz, qw});
        float[] t = rotation.rotate(-tx, -ty, -tz);
        return new Pose(t, new float[]{-qx, -qy, -qz, qw});
    }

    public Pose extractTranslation() {
        return makeTranslation(tx, ty, tz);
    }

    public Pose extractRotation() {
        return makeRotation(qx, qy, qz, qw);
    }

    public float[] transformPoint(float[] point) {
        float[] r = rotate(point[0], point[1], point[2]);
        return new float[]{r[0] + tx, r[1] + ty, r[2] + tz};
    }

    public float[] rotateVector(float[] vector) {
        return rotate(vector[0], vector[1], vector[2]);
    }

    public void rotateVector(float[] src, int srcOffset, float[] dest, int destOffset) {
        float[] r = rotate(src[srcOffset], src[srcOffset + 1], src[srcOffset + 2]);
        dest[destOffset] = r[0];
        dest[destOffset + 1] = r[1];
        dest[destOffset + 2] = r[2];
    }

    /**
     * Column-major 4x4 matrix, as OpenGL takes it.
     */
    public void toMatrix(float[] dest, int offset) {
        float xx = qx * qx, yy = qy * qy, zz = qz * qz;
        float xy = qx * qy, xz = qx * qz, yz = qy * qz;
        float wx = qw * qx, wy = qw * qy, wz = qw * qz;
        dest[offset] = 1 - 2 * (yy + zz);
        dest[offset + 1] = 2 * (xy + wz);
        dest[offset + 2] = 2 * (xz - wy);
        dest[offset + 3] = 0;
        dest[offset + 4] = 2 * (xy - wz);
        dest[offset + 5] = 1 - 2 * (xx + zz);
        dest[offset + 6] = 2 * (yz + wx);
        dest[offset + 7] = 0;
        dest[offset + 8] = 2 * (xz + wy);
        dest[offset + 9] = 2 * (yz - wx);
        dest[offset + 10] = 1 - 2 * (xx + yy);
        dest[offset + 11] = 0;
        dest[offset + 12] = tx;
        dest[offset + 13] = ty;
        dest[offset + 14] = tz;
        dest[offset + 15] = 1;
    }

    private float[] rotate(float x, float y, float z) {
        // v' = v + 2w(q x v) + 2 q x (q x v)
        float cx = qy * z - qz * y;
        float cy = qz * x - qx * z;
        float cz = qx * y - qy * x;
        float ccx = qy * cz - qz * cy;
        float ccy = qz * cx - qx * cz;
        float ccz = qx * cy - qy * cx;
        return new float[]{x + 2 * (qw * cx + ccx), y + 2 * (qw * cy + ccy), z + 2 * (qw * cz + ccz)};
    }

    @Override
    public String toString() {
        return "t:[x:" + tx + ", y:" + ty + ", z:" + tz + "], q:[x:" + qx + ", y:" + qy + ", z:" + qz + ", w:" + qw + "]";
    }
}
