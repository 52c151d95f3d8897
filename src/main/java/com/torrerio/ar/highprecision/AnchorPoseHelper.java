/*
 * Between start and stop, each update reads the display rotation and stores a pose rotated about
 * axis 1 by that many degrees. getOffsetPose returns the last stored pose, which is the identity
 * until the first update after start.
 */
package com.torrerio.ar.highprecision;

import android.content.Context;
import android.view.Surface;

import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.torrerio.ar.arruler.DisplayRotationHelper;

/**
 * Gives the offset that turns a marker with the screen: a rotation about the vertical axis by the
 * display rotation, updated each frame while started.
 */
class AnchorPoseHelper {
    private final DisplayRotationHelper displayRotationHelper;
    private boolean started;
    private Pose offsetPose = Pose.IDENTITY;

    public AnchorPoseHelper(Context context, DisplayRotationHelper displayRotationHelper) {
        this.displayRotationHelper = displayRotationHelper;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void update(Frame frame) {
        if (!started) {
            return;
        }
        int degrees;
        // Turns the Surface rotation constant into degrees; for example, ROTATION_270 gives 270.
        // Any other value, ROTATION_0 included, gives 0.
        switch (displayRotationHelper.getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        // The angle is passed in radians, so 90° becomes about 1.571 and 270° about 4.712.
        offsetPose = QuaternionHelper.axisAngle(1, (float) Math.toRadians(degrees));
    }

    public Pose getOffsetPose() {
        return offsetPose;
    }
}
