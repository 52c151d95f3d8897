// Stand-in for ARCore (com.google.ar.core): one update of the session. Without an AR camera there is no image, no tracking, no
// hit and no feature point.
package com.google.ar.core;

import android.view.MotionEvent;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class Frame {
    private final Session session;
    private final Camera camera;
    private final long timestamp;
    private final boolean displayGeometryChanged;

    Frame(Session session, Camera camera, long timestamp, boolean displayGeometryChanged) {
        this.session = session;
        this.camera = camera;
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
        return new ArrayList<HitResult>();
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
