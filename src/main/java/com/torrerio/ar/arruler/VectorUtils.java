package com.torrerio.ar.arruler;

/**
 * Vector helpers for the ruler. Vectors are float arrays; only x, y and z are used.
 */
class VectorUtils {

    public static float dotProduct(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
