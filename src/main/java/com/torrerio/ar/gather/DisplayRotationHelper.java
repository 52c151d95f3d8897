/*
 * Tracks when the display geometry given to an ARCore Session is stale and pushes it lazily.
 * setViewport and display-change callbacks only raise the viewportChanged flag.
 * updateSessionGeometry then sends the current rotation and the stored viewport size once and
 * clears the flag. register and unregister attach and detach the display listener, so changes are
 * only noticed between those calls.
 */
package com.torrerio.ar.gather;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.ar.core.Session;

final class DisplayRotationHelper implements DisplayManager.DisplayListener {
    private final CameraManager cameraManager;
    private final Display display;
    private final DisplayManager displayManager;
    /**
     * True from a setViewport or display change until the next updateSessionGeometry; before any
     * setViewport the size fields are 0.
     */
    private boolean viewportChanged;
    private int viewportHeight;
    private int viewportWidth;

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayAdded(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayRemoved(int displayId) {
    }

    DisplayRotationHelper(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService("display");
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public void register() {
        this.displayManager.registerDisplayListener(this, null);
    }

    public void unregister() {
        this.displayManager.unregisterDisplayListener(this);
    }

    public void setViewport(int width, int height) {
        this.viewportWidth = width;
        this.viewportHeight = height;
        this.viewportChanged = true;
    }

    public void updateSessionGeometry(Session session) {
        if (this.viewportChanged) {
            int displayRotation = this.display.getRotation();
            session.setDisplayGeometry(displayRotation, this.viewportWidth, this.viewportHeight);
            this.viewportChanged = false;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public void onDisplayChanged(int displayId) {
        // Any display change re-sends the geometry with the stored viewport size but the new
        // rotation.
        this.viewportChanged = true;
    }
}
