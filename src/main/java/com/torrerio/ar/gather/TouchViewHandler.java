/*
 * updateCameraPose copies in the device position and orientation. Every mode switch, pose update
 * and pinch then calls placeCamera, which sets the camera from those copies, the view mode and the
 * zoom. In touch-add mode each finger lift goes to the listener and pinches are ignored; in the
 * other modes events go to the scale detector. With a null context there is no pinch zoom, and
 * with a null camera placeCamera does nothing.
 */
package com.torrerio.ar.gather;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import org.rajawali3d.cameras.Camera;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Places the scene camera for the current view mode from the device pose, and turns touches into
 * zoom (pinch, top-down and third-person) or, in touch-add mode, into added points.
 */
class TouchViewHandler {
    private static final double THIRD_PERSON_DISTANCE = 3.0d;
    private static final double THIRD_PERSON_HEIGHT = 1.5d;

    public interface TouchAddListener {
        /**
         * A tap at view coordinates x, y while in touch-add mode.
         */
        void onTouchAdd(float x, float y);
    }

    private final Camera camera;
    private final ScaleGestureDetector scaleDetector;
    private ViewMode viewMode = ViewMode.FIRST_PERSON;
    private TouchAddListener touchAddListener;
    private double topDownHeight = 10.0d;
    private double zoom = 1.0d;
    private Vector3 devicePosition = new Vector3();
    private Quaternion deviceOrientation = new Quaternion();

    public TouchViewHandler(Context context, Camera camera) {
        this.camera = camera;
        this.scaleDetector = context == null ? null : new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Dividing by the scale factor means spreading the fingers (a factor above 1)
                // brings the camera closer; for example, zoom 2 with factor 1.25 gives 1.6. The
                // result is clamped to between 0.1 and 10.
                zoom = Math.max(0.1d, Math.min(10.0d, zoom / detector.getScaleFactor()));
                placeCamera();
                return true;
            }
        });
    }

    public void setTouchAddListener(TouchAddListener listener) {
        touchAddListener = listener;
    }

    public void switchToFirstPerson() {
        viewMode = ViewMode.FIRST_PERSON;
        placeCamera();
    }

    public void switchToTopDown() {
        viewMode = ViewMode.TOP_DOWN;
        placeCamera();
    }

    public void switchToThirdPerson() {
        viewMode = ViewMode.THIRD_PERSON;
        placeCamera();
    }

    public void switchToTouchAdd() {
        viewMode = ViewMode.TOUCH_ADD;
        placeCamera();
    }

    public void updateCameraPose(Vector3 position, Quaternion orientation) {
        // Copies are kept so that later changes to the caller's objects do not move the camera
        // between updates.
        devicePosition = position.clone();
        deviceOrientation = orientation.clone();
        placeCamera();
    }

    public void onTouchEvent(MotionEvent event) {
        if (viewMode == ViewMode.TOUCH_ADD) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && touchAddListener != null) {
                touchAddListener.onTouchAdd(event.getX(), event.getY());
            }
            return;
        }
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
    }

    private void placeCamera() {
        if (camera == null) {
            return;
        }
        switch (viewMode) {
            case TOP_DOWN:
                camera.setPosition(devicePosition.x, devicePosition.y + topDownHeight * zoom, devicePosition.z);
                // The target is offset slightly along -z so the view direction is not exactly
                // parallel to the vertical up axis, which would leave the camera's orientation
                // undefined.
                camera.setLookAt(devicePosition.x, devicePosition.y, devicePosition.z - 0.001d);
                break;
            case THIRD_PERSON:
                // At zoom 1 the camera sits 1.5 above and 3 along +z from the device; zoom 2
                // doubles both distances.
                camera.setPosition(devicePosition.x, devicePosition.y + THIRD_PERSON_HEIGHT * zoom,
                        devicePosition.z + THIRD_PERSON_DISTANCE * zoom);
                camera.setLookAt(devicePosition);
                break;
            // FIRST_PERSON and TOUCH_ADD both use the device pose unchanged, so zoom has no effect
            // in these modes.
            default:
                camera.setPosition(devicePosition);
                camera.setOrientation(deviceOrientation);
                break;
        }
    }
}
