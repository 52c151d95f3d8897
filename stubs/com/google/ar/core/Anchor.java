// Stand-in for ARCore (com.google.ar.core): a fixed pose in the world. Without tracking an anchor is not tracked.
package com.google.ar.core;

public class Anchor {
    private final Pose pose;
    private final TrackingState trackingState;
    private boolean detached;

    Anchor(Pose pose, TrackingState trackingState) {
        this.pose = pose;
        this.trackingState = trackingState;
    }

    public Pose getPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return detached ? TrackingState.STOPPED : trackingState;
    }

    public void detach() {
        detached = true;
    }
}
