// Stand-in for ARCore (com.google.ar.core): the device camera of a frame. Without tracking it stays at the origin, PAUSED; with a
// host's view it is TRACKING at the host's pose.
package com.google.ar.core;

import android.opengl.Matrix;

public class Camera {
    private static final float FOV_Y = 60f;
    private static final float ASPECT = 9f / 16f;

    private final Pose pose;
    private final TrackingState trackingState;

    Camera(Pose pose, TrackingState trackingState) {
        this.pose = pose;
        this.trackingState = trackingState;
    }

    public Pose getPose() {
        return pose;
    }

    public Pose getDisplayOrientedPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public void getViewMatrix(float[] viewMatrix, int offset) {
        float[] m = new float[16];
        pose.toMatrix(m, 0);
        Matrix.invertM(viewMatrix, offset, m, 0);
    }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        Matrix.perspectiveM(dest, offset, FOV_Y, ASPECT, near, far);
    }

    /** The direction, in the camera's frame, of the ray through pixel (x, y) of a width x height view, as drawn. */
    float[] rayThrough(float x, float y, int width, int height) {
        float tan = (float) Math.tan(Math.toRadians(FOV_Y / 2));
        return new float[]{(2 * x / width - 1) * tan * ASPECT, (1 - 2 * y / height) * tan, -1};
    }
}
