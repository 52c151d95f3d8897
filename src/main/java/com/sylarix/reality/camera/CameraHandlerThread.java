/*
 * Owns one Camera and confines every use of it to this HandlerThread. Each public camera method
 * wraps its work in a Runnable for runAndWait, which posts it to the thread's Handler and blocks
 * the caller until it has run or two seconds pass. openCamera stores the display rotation that
 * switchCamera later reuses. open does nothing while a camera is held, so switchCamera closes
 * first. After destoryThread the handler refuses posts, and the methods return without running.
 */
package com.sylarix.reality.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.IOException;
import java.util.List;

/**
 * Runs the camera on its own thread: open (by id, preview size and display rotation), switch,
 * preview onto a SurfaceTexture, release. Calls wait until the camera thread has done them.
 */
public class CameraHandlerThread extends HandlerThread {
    private static final String TAG = "CameraHandlerThread";

    private final Handler mHandler;
    private Camera mCamera;
    /**
     * Id of the open camera, or -1 while none is open.
     */
    private int mCameraId = -1;
    /**
     * Quarter-turn display rotation from the last openCamera, reused by switchCamera.
     */
    private int mRotation;

    public CameraHandlerThread() {
        super(TAG);
        // The thread must be started before getLooper, which waits for the looper to exist. The
        // Handler then runs posted work on this thread.
        start();
        mHandler = new Handler(getLooper());
    }

    private void runAndWait(final Runnable runnable) {
        final Object lock = new Object();
        // The one-element array lets the posted Runnable set a flag that the waiting caller reads
        // under the same lock.
        final boolean[] done = {false};
        boolean posted = mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // Setting done in a finally block wakes the caller even when the task throws.
                    synchronized (lock) {
                        done[0] = true;
                        lock.notifyAll();
                    }
                }
            }
        });
        // post fails once the looper has quit, so the caller returns at once instead of waiting.
        if (!posted) {
            return;
        }
        synchronized (lock) {
            // The wait is capped at 2000 ms and rechecked every 100 ms. On a timeout or an
            // interrupt the caller returns, while the task may still run later on the camera
            // thread.
            long end = System.currentTimeMillis() + 2000;
            while (!done[0] && System.currentTimeMillis() < end) {
                try {
                    lock.wait(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public void openCamera(final int cameraId, final int width, final int height, final int rotation) {
        runAndWait(new Runnable() {
            @Override
            public void run() {
                // Stored before open, so switchCamera can set the same orientation for the next
                // camera.
                mRotation = rotation;
                open(cameraId, width, height);
                if (mCamera != null) {
                    mCamera.setDisplayOrientation(displayOrientation(cameraId, rotation));
                }
            }
        });
    }

    public void switchCamera(final int cameraId, final int width, final int height) {
        runAndWait(new Runnable() {
            @Override
            public void run() {
                // open returns early while a camera is held, so the current camera is closed
                // first.
                close();
                open(cameraId, width, height);
                if (mCamera != null) {
                    mCamera.setDisplayOrientation(displayOrientation(cameraId, mRotation));
                }
            }
        });
    }

    public void setPreviewSurface(final SurfaceTexture surfaceTexture) {
        runAndWait(new Runnable() {
            @Override
            public void run() {
                if (mCamera == null || surfaceTexture == null) {
                    return;
                }
                try {
                    mCamera.setPreviewTexture(surfaceTexture);
                } catch (IOException e) {
                    Log.e(TAG, "setPreviewTexture failed", e);
                }
            }
        });
    }

    public void startPreview() {
        runAndWait(new Runnable() {
            @Override
            public void run() {
                if (mCamera != null) {
                    mCamera.startPreview();
                }
            }
        });
    }

    public void stopPreview() {
        runAndWait(new Runnable() {
            @Override
            public void run() {
                if (mCamera != null) {
                    mCamera.stopPreview();
                }
            }
        });
    }

    public void releaseCamera() {
        runAndWait(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    public void destoryThread() {
        quitSafely();
    }

    public boolean isCameraOpen() {
        return mCamera != null;
    }

    private void open(int cameraId, int width, int height) {
        // At most one camera is held; a second open is ignored until close.
        if (mCamera != null) {
            return;
        }
        // No camera with this id on the device: nothing to preview.
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
            Log.e(TAG, "no camera " + cameraId);
            return;
        }
        try {
            // Camera.open throws a RuntimeException when the camera cannot be opened. The catch
            // below handles that and any failure while setting parameters.
            mCamera = Camera.open(cameraId);
            mCameraId = cameraId;
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = bestSize(parameters.getSupportedPreviewSizes(), width, height);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera " + cameraId + " failed", e);
            // A camera opened before a parameter failure is released, so it is not left held.
            if (mCamera != null) {
                mCamera.release();
            }
            mCamera = null;
            mCameraId = -1;
        }
    }

    private void close() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            mCameraId = -1;
        }
    }

    private static Camera.Size bestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // An exact size match wins at once. Otherwise the size whose pixel count is closest to
            // the wanted one is kept; ties stay with the earlier size, and aspect ratio is not
            // compared. Wanting 1280x720 (921600) from 1920x1080 and 960x720 picks 960x720, which
            // is off by 230400 instead of 1152000.
            if (size.width == width && size.height == height) {
                return size;
            }
            if (best == null || Math.abs(size.width * size.height - width * height)
                    < Math.abs(best.width * best.height - width * height)) {
                best = size;
            }
        }
        return best;
    }

    private static int displayOrientation(int cameraId, int rotation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // rotation counts quarter turns, so 1 means 90 degrees.
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera's image is mirrored, so the sensor angle and the display angle are
            // added and the sum is turned back. Orientation 270 at rotation 0 gives (360 - 270) %
            // 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For a back camera the display angle is subtracted from the sensor angle, and adding 360
        // keeps the result non-negative. Orientation 90 at rotation 1 gives 0.
        return (info.orientation - degrees + 360) % 360;
    }
}
