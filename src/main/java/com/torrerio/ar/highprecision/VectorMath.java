package com.torrerio.ar.highprecision;

/**
 * Vector helpers; vectors are float arrays of x, y, z.
 */
class VectorMath {

    public static float distance(float[] a, float[] b) {
        float dx = a[0] - b[0];
        float dy = a[1] - b[1];
        float dz = a[2] - b[2];
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
