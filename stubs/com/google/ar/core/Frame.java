// Stand-in for ARCore (com.google.ar.core): one update of the session. Without an AR camera there is no image, no tracking, no
// hit and no feature point; with a host's view (Session.setHostView) a hit test casts the pixel's ray onto its floor.
package com.google.ar.core;

import android.view.MotionEvent;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class Frame {
    private final Session session;
    private final Camera camera;
    private final Plane floor;
    private final int viewWidth;
    private final int viewHeight;
    private final long timestamp;
    private final boolean displayGeometryChanged;

    Frame(Session session, Camera camera, Plane floor, int viewWidth, int viewHeight, long timestamp,
          boolean displayGeometryChanged) {
        this.session = session;
        this.camera = camera;
        this.floor = floor;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.timestamp = timestamp;
        this.displayGeometryChanged = displayGeometryChanged;
    }

    public Camera getCamera() {
        return camera;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasDisplayGeometryChanged() {
        return displayGeometryChanged;
    }

    public List<HitResult> hitTest(MotionEvent event) {
        return hitTest(event.getX(), event.getY());
    }

    public List<HitResult> hitTest(float x, float y) {
        // Hits need tracked planes or points; there are none without tracking.
        List<HitResult> hits = new ArrayList<HitResult>();
        if (floor == null || camera.getTrackingState() != TrackingState.TRACKING) {
            return hits;
        }
        Pose pose = camera.getPose();
        float[] ray = pose.rotateVector(camera.rayThrough(x, y, viewWidth, viewHeight));
        float t = (floor.getCenterPose().ty() - pose.ty()) / ray[1];
        if (t > 0) {   // the floor lies ahead of the camera, not behind it (nor along its level)
            Pose hit = Pose.makeTranslation(pose.tx() + t * ray[0], floor.getCenterPose().ty(), pose.tz() + t * ray[2]);
            hits.add(new HitResult(floor, hit, t * (float) Math.sqrt(ray[0] * ray[0] + ray[1] * ray[1] + ray[2] * ray[2])));
        }
        return hits;
    }

    public LightEstimate getLightEstimate() {
        return new LightEstimate();
    }

    public PointCloud acquirePointCloud() {
        return new PointCloud(timestamp, new float[0]);
    }

    public void transformCoordinates2d(Coordinates2d inputCoordinates, FloatBuffer input,
                                       Coordinates2d outputCoordinates, FloatBuffer output) {
        // Full-screen quad onto the whole texture: NDC (-1..1) to texture (0..1), y flipped.
        int n = input.limit() / 2;
        for (int i = 0; i < n; i++) {
            float x = input.get(i * 2);
            float y = input.get(i * 2 + 1);
            if (inputCoordinates == Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES
                    && outputCoordinates == Coordinates2d.TEXTURE_NORMALIZED) {
                output.put(i * 2, (x + 1f) / 2f);
                output.put(i * 2 + 1, (1f - y) / 2f);
            } else {
                output.put(i * 2, x);
                output.put(i * 2 + 1, y);
            }
        }
    }
}
