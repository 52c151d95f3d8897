// Stand-in for ARCore (com.google.ar.core): the AR session. This machine has no AR camera: the session runs but never tracks, so
// every frame's camera is PAUSED at the origin and nothing is detected, unless a host gives the device what it sees
// (setHostView): then every frame's camera is TRACKING at the host's pose over a tracked floor plane.
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Session {
    // What a host's device sees (null: no AR camera): the camera's pose and the floor it tracks.
    private static volatile Pose hostCamera;
    private static volatile Plane hostFloor;

    private Config config;
    private final List<Anchor> anchors = new ArrayList<Anchor>();
    private boolean resumed;
    private boolean closed;
    private int cameraTextureName;
    private boolean geometryChanged = true;
    private long timestamp;
    private int viewWidth;
    private int viewHeight;

    /**
     * For a host: the device's camera is at cameraPose (world metres; it looks along its -z) and
     * it tracks a level floor at height floorY, an upward-facing plane 10 m square about the
     * world's origin. Call again as the device moves; a null cameraPose: no AR camera again.
     */
    public static void setHostView(Pose cameraPose, float floorY) {
        hostFloor = cameraPose == null ? null
                : new Plane(Plane.Type.HORIZONTAL_UPWARD_FACING, Pose.makeTranslation(0, floorY, 0), 10f, 10f);
        hostCamera = cameraPose;
    }

    public Session(Context context) throws UnavailableArcoreNotInstalledException, UnavailableApkTooOldException,
            UnavailableSdkTooOldException, UnavailableDeviceNotCompatibleException {
        config = new Config(this);
    }

    public void configure(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public void resume() throws CameraNotAvailableException {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void close() {
        closed = true;
        resumed = false;
        anchors.clear();
    }

    public void setCameraTextureName(int textureId) {
        cameraTextureName = textureId;
    }

    public void setDisplayGeometry(int rotation, int widthPx, int heightPx) {
        viewWidth = widthPx;
        viewHeight = heightPx;
        geometryChanged = true;
    }

    public Frame update() throws CameraNotAvailableException {
        if (closed) {
            throw new IllegalStateException("session closed");
        }
        boolean changed = geometryChanged;
        geometryChanged = false;
        timestamp += 33333333L;
        Pose camera = hostCamera;
        return new Frame(this, camera == null ? new Camera(Pose.IDENTITY, TrackingState.PAUSED)
                : new Camera(camera, TrackingState.TRACKING), hostFloor, viewWidth, viewHeight, timestamp, changed);
    }

    public Anchor createAnchor(Pose pose) {
        Anchor anchor = new Anchor(pose, TrackingState.PAUSED);
        anchors.add(anchor);
        return anchor;
    }

    public Collection<Anchor> getAllAnchors() {
        return new ArrayList<Anchor>(anchors);
    }

    public <T extends Trackable> Collection<T> getAllTrackables(Class<T> filterType) {
        List<T> found = new ArrayList<T>();
        Plane floor = hostFloor;
        if (floor != null && filterType.isInstance(floor)) {
            found.add(filterType.cast(floor));
        }
        return found;
    }
}
