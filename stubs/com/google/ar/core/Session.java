// Stand-in for ARCore (com.google.ar.core): the AR session. This machine has no AR camera: the session runs but never tracks, so
// every frame's camera is PAUSED at the origin and nothing is detected.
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
    private Config config;
    private final List<Anchor> anchors = new ArrayList<Anchor>();
    private boolean resumed;
    private boolean closed;
    private int cameraTextureName;
    private boolean geometryChanged = true;
    private long timestamp;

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
        geometryChanged = true;
    }

    public Frame update() throws CameraNotAvailableException {
        if (closed) {
            throw new IllegalStateException("session closed");
        }
        boolean changed = geometryChanged;
        geometryChanged = false;
        timestamp += 33333333L;
        return new Frame(this, new Camera(Pose.IDENTITY, TrackingState.PAUSED), timestamp, changed);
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
        return new ArrayList<T>();
    }
}
