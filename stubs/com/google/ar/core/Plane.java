// Stand-in for ARCore (com.google.ar.core): a detected plane (none is detected without tracking).
package com.google.ar.core;

public class Plane implements Trackable {
    public enum Type { HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL }

    private final Type type;
    private final Pose centerPose;
    private final float extentX;
    private final float extentZ;
    private TrackingState trackingState = TrackingState.TRACKING;

    Plane(Type type, Pose centerPose, float extentX, float extentZ) {
        this.type = type;
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
    }

    public Type getType() {
        return type;
    }

    public Pose getCenterPose() {
        return centerPose;
    }

    public float getExtentX() {
        return extentX;
    }

    public float getExtentZ() {
        return extentZ;
    }

    @Override
    public TrackingState getTrackingState() {
        return trackingState;
    }

    /**
     * Always null in this stub; ARCore returns the plane that merged this one once it has been
     * subsumed.
     */
    public Plane getSubsumedBy() {
        return null;
    }

    public boolean isPoseInExtents(Pose pose) {
        float[] local = centerPose.inverse().transformPoint(pose.getTranslation());
        return Math.abs(local[0]) <= extentX / 2 && Math.abs(local[2]) <= extentZ / 2;
    }

    /**
     * Checks only the extents rectangle in this stub; ARCore checks the plane's boundary polygon.
     */
    public boolean isPoseInPolygon(Pose pose) {
        return isPoseInExtents(pose);
    }

    @Override
    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose, trackingState);
    }
}
