package com.torrerio.ar.highprecision;

import com.google.ar.core.Pose;

/**
 * Rotation poses.
 */
class QuaternionHelper {

    /**
     * A pure rotation of the given radians about axis 0 (x), 1 (y) or 2 (z).
     */
    public static Pose axisAngle(int axis, float radians) {
        float s = (float) Math.sin(radians / 2);
        float[] q = {0f, 0f, 0f, (float) Math.cos(radians / 2)};
        q[axis] = s;
        return Pose.makeRotation(q);
    }
}
