// Stand-in for zxing-lite 1.x (com.king.zxing, not served): runs a QR/bar-code scan in the
// caller's activity. It opens the back camera onto the SurfaceView while the activity is resumed,
// decodes preview frames with the served zxing core (MultiFormatReader) off the main thread and
// hands the first code found to OnCaptureCallback on the main thread; decoding then waits for
// restartPreviewAndDecode(). Two fingers zoom; a torch view, if given, switches the light.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureHelper";
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();

    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private Camera camera;
    private int displayOrientation;
    private boolean decoding;
    private boolean torchOn;
    private ExecutorService decodeExecutor;
    private OnCaptureCallback onCaptureCallback;
    private float lastPinchDistance;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback onCaptureCallback) {
        this.onCaptureCallback = onCaptureCallback;
        return this;
    }

    //<editor-fold desc="activity life cycle">
    public void onCreate() {
        surfaceHolder = surfaceView.getHolder();
        hasSurface = false;
        decodeExecutor = Executors.newSingleThreadExecutor();
        if (ivTorch != null) {
            ivTorch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTorch(!torchOn);
                }
            });
        }
    }

    public void onResume() {
        if (hasSurface) {
            openCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    public void onPause() {
        decoding = false;
        closeCamera();
        if (!hasSurface && surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
    }

    public void onDestroy() {
        if (decodeExecutor != null) {
            decodeExecutor.shutdownNow();
        }
    }
    //</editor-fold>

    //<editor-fold desc="surface">
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
    //</editor-fold>

    //<editor-fold desc="camera">
    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            int cameraId = findBackCamera();
            camera = cameraId >= 0 ? Camera.open(cameraId) : null;
            if (camera == null) {
                Log.w(TAG, "no camera to scan with");
                return;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            displayOrientation = (info.orientation - displayRotationDegrees() + 360) % 360;
            camera.setDisplayOrientation(displayOrientation);
            configure(camera);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            restartPreviewAndDecode();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "camera did not open", e);
            closeCamera();
        }
    }

    private static int findBackCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    private int displayRotationDegrees() {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private void configure(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null && !sizes.isEmpty()) {
            // the preview size nearest to the screen's long side by short side
            int longSide = Math.max(surfaceView.getWidth(), surfaceView.getHeight());
            int shortSide = Math.min(surfaceView.getWidth(), surfaceView.getHeight());
            Camera.Size best = sizes.get(0);
            long bestDiff = Long.MAX_VALUE;
            for (Camera.Size size : sizes) {
                long diff = Math.abs(size.width - longSide) + Math.abs(size.height - shortSide);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            camera.release();
            camera = null;
        }
        torchOn = false;
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            torchOn = on;
            if (ivTorch != null) {
                ivTorch.setSelected(on);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="decoding">
    /** Starts (again) decoding the next preview frames until a code is found. */
    public void restartPreviewAndDecode() {
        decoding = true;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!decoding || data == null || decodeExecutor == null || decodeExecutor.isShutdown()) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        final boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // the viewfinder's square, in the surface's coordinates (empty: read the whole frame)
        final Rect box = new Rect(viewfinderView.getFrame());
        final int surfaceWidth = surfaceView.getWidth();
        final int surfaceHeight = surfaceView.getHeight();
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height, portrait, box, surfaceWidth, surfaceHeight);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!decoding) {
                            return;
                        }
                        if (text == null) {
                            restartPreviewAndDecode();
                        } else {
                            decoding = false;
                            deliver(text);
                        }
                    }
                });
            }
        });
    }

    /**
     * The text of a code inside the box (scaled from the surface to the frame) of a YUV preview
     * frame, or null. Portrait frames are turned upright first.
     */
    private String decode(byte[] data, int width, int height, boolean portrait, Rect box, int surfaceWidth, int surfaceHeight) {
        byte[] frame = data;
        int w = width;
        int h = height;
        if (portrait) {
            frame = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    frame[x * height + height - y - 1] = data[x + y * width];
                }
            }
            w = height;
            h = width;
        }
        Rect crop = new Rect(0, 0, w, h);
        if (!box.isEmpty() && surfaceWidth > 0 && surfaceHeight > 0) {
            float sx = w / (float) surfaceWidth;
            float sy = h / (float) surfaceHeight;
            Rect scaled = new Rect((int) (box.left * sx), (int) (box.top * sy), (int) (box.right * sx), (int) (box.bottom * sy));
            if (scaled.intersect(crop) && scaled.width() > 0 && scaled.height() > 0) {
                crop = scaled;
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, w, h, crop.left, crop.top, crop.width(), crop.height(), false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void deliver(String text) {
        if (onCaptureCallback != null && onCaptureCallback.onResultCallback(text)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, text);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
    //</editor-fold>

    /** Two fingers moving apart zoom in, together zoom out. Returns whether it zoomed. */
    public boolean onTouchEvent(MotionEvent event) {
        if (camera == null || event.getPointerCount() < 2) {
            lastPinchDistance = 0;
            return false;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || lastPinchDistance == 0) {
            lastPinchDistance = distance;
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return false;
        }
        int step = Math.max(1, parameters.getMaxZoom() / 20);
        int zoom = parameters.getZoom();
        if (distance > lastPinchDistance + 6) {
            zoom = Math.min(parameters.getMaxZoom(), zoom + step);
        } else if (distance < lastPinchDistance - 6) {
            zoom = Math.max(0, zoom - step);
        } else {
            return false;
        }
        lastPinchDistance = distance;
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
        return true;
    }
}
