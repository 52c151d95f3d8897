/*
 * Runs an AR preview screen: a DuMixController applies effects to camera frames, and a
 * GLSurfaceView shows the result. The DuMixRenderer calls back with a camera texture and an effect
 * texture, which are wrapped as DuMixInput and DuMixOutput. The first surface size then triggers
 * controller setup, and later sizes only resize the output. The camera is opened on a
 * CameraHandlerThread when an input texture arrives, on resume and on a camera switch, and it is
 * released on pause and destroy. Each new effect frame requests one redraw, because the view
 * renders only on demand.
 */
package com.telrenor.common;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.ar.DefaultParams;
import com.baidu.ar.DuMixCallback;
import com.baidu.ar.DuMixController;
import com.baidu.ar.DuMixInput;
import com.baidu.ar.DuMixOutput;
import com.baidu.ar.DuMixStateListener;
import com.sylarix.reality.camera.CameraHandlerThread;
import com.sylarix.reality.render.DuMixRenderer;

public class BaseARAty extends com.telrenor.common.BaseNoTitleAty implements DuMixRenderer.RendererCallback, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Compile-time switch for arLog; while it is true, every step is logged at error level.
     */
    private static final boolean DEBUG = true;
    private TextView mModuleTipsView;

    // for AR
    protected DuMixController mDuMixController;
    private DuMixCallback mDuMixCallback;

    private GLSurfaceView mGlSurfaceView;
    private DuMixRenderer mDuMixRenderer;
    private CameraHandlerThread cameraHandlerThread;
    private DuMixInput mDuMixInput;
    private DuMixOutput mDuMixOutput;
    private SurfaceTexture mCameraTexture;
    protected View mRootView;

    /**
     * Preview size requested from the camera and given to the DuMix input; the output is built
     * with these two values in reverse order.
     */
    private int mPreviewWidth = 1280;
    private int mPreviewHeight = 720;
    /**
     * Selects camera index 1 when true and 0 when false; the title bar camera button flips it.
     */
    private boolean isCameraFront = false;

    /**
     * Set by the first onSurfaceChanged that completes setup and cleared in onDestroy, so setup
     * runs once per controller.
     */
    private boolean mARSetup = false;

    @Override
    public void initView() {
        mRootView = findViewById(com.sylarix.reality.R.id.rootView);
        mModuleTipsView = findViewById(com.sylarix.reality.R.id.bdar_titlebar_tips);

        // initAR must come before initGlSurfaceView: once the renderer is attached, the GL thread
        // may call onSurfaceChanged, which uses mDuMixController.
        initAR();
        initGlSurfaceView();
        initButton();
        initBar();
    }

    private void initBar(){
        setImmerseLayout(mRootView);
    }

    @Override
    protected void setImmerseLayout(View view) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        view.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    /**
     * 获取通知栏高度
     */
    @Override
    protected int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform's status bar dimension by name; if no id is found the height stays
        // 0 and no padding is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private void initAR() {
        arLog(" Step 1 initAR");
        DefaultParams defaultParams = new DefaultParams();
        mDuMixController = DuMixController.getInstance(getApplicationContext(), defaultParams);

        // The controller hands over its input texture here, and the camera is opened straight onto
        // it, so frames start flowing as soon as the texture exists.
        mDuMixController.setStateListener(new DuMixStateListener() {
            @Override
            public void onInputSurfaceTextureAttach(SurfaceTexture inputSurfaceTexture) {
                mCameraTexture = inputSurfaceTexture;
                openCamera(inputSurfaceTexture, false);
            }
        });
    }

    private void initGlSurfaceView() {
        arLog(" Step 2 initGlSurfaceView");
        mGlSurfaceView = findViewById(com.sylarix.reality.R.id.glSurfaceView);
        mGlSurfaceView.setEGLContextClientVersion(2);
        DuMixRenderer renderer = mDuMixRenderer = new DuMixRenderer(this);
        mGlSurfaceView.setRenderer(renderer);
        // Draws only when requestRender is called, which onFrameAvailable does for each effect
        // frame.
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mGlSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consume = false;
                if (mDuMixController != null) {
                    // The controller decides whether it consumes the gesture; after onDestroy
                    // releases the controller, touches are left unconsumed.
                    consume = mDuMixController.onTouch(mGlSurfaceView, event);
                    //开发者如需自定义手势需在这里处理。
                }
                return consume;
            }
        });
    }

    private void initButton() {
        findViewById(com.sylarix.reality.R.id.bdar_titlebar_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the input and the camera are updated, so both use the
                // new side.
                isCameraFront = !isCameraFront;
                if (mDuMixInput != null) {
                    mDuMixInput.setFrontCamera(isCameraFront);
                }
                //切换摄像头
                openCamera(mCameraTexture, true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        arLog(" onResume");
        //打开摄像头
        openCamera(mCameraTexture, false);
        if (mDuMixController != null) {
            mDuMixController.resumeScene();
            mDuMixController.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        arLog(" onPause");
        if (mDuMixController != null) {
            mDuMixController.pauseScene();
            mDuMixController.pause();
        }
        // The camera is released after the controller pauses, and its thread is dropped.
        releaseCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        arLog(" onDestroy");
        releaseCamera();

        if (mDuMixRenderer != null) {
            mDuMixRenderer.release();
            mDuMixRenderer = null;
        }
        if (mDuMixController != null) {
            mDuMixController.release();
            mDuMixController = null;
        }
        // Reset so that a later surface change runs a full setup instead of a resize.
        mARSetup = false;
    }

    @Override
    protected int getLayoutContent() {
        return com.sylarix.reality.R.layout.activity_base;
    }


    /**
     * 打开摄像头
     */
    private void openCamera(SurfaceTexture inputSurfaceTexture, boolean isSwitch) {
        if (cameraHandlerThread == null) {
            cameraHandlerThread = new CameraHandlerThread();
        }
        // Any running preview is stopped first, so the same thread can reopen or switch the camera
        // without two previews running.
        cameraHandlerThread.stopPreview();
        // The display rotation is passed only when opening; a switch reuses the size but gets no
        // rotation.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (isSwitch) {
            cameraHandlerThread.switchCamera(isCameraFront ? 1 : 0, mPreviewWidth, mPreviewHeight);
        } else {
            cameraHandlerThread.openCamera(isCameraFront ? 1 : 0, mPreviewWidth, mPreviewHeight, rotation);
        }
        cameraHandlerThread.setPreviewSurface(inputSurfaceTexture);
        cameraHandlerThread.startPreview();
    }

    private void releaseCamera() {
        if (cameraHandlerThread != null) {
            cameraHandlerThread.stopPreview();
            cameraHandlerThread.releaseCamera();
            cameraHandlerThread.destoryThread();
            // Nulling the field makes the next openCamera create a new thread.
            cameraHandlerThread = null;
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Registered on the effect texture in onSurfaceTextureCreated; each frame schedules one
        // draw on the GL thread.
        mGlSurfaceView.requestRender();
    }

    @Override
    public void onSurfaceTextureCreated(final SurfaceTexture cameraTexture, final SurfaceTexture effectTexture) {
        arLog(" Step 3 onSurfaceTextureCreated");
        mCameraTexture = cameraTexture;
        // The input takes width 1280 and height 720 in that order; the output below receives 720
        // first, then 1280.
        mDuMixInput = new DuMixInput(cameraTexture, mPreviewWidth, mPreviewHeight);
        mDuMixInput.setFrontCamera(isCameraFront);
        mDuMixOutput = new DuMixOutput(effectTexture, mPreviewHeight, mPreviewWidth);
        // From here on, new effect frames drive redraws through onFrameAvailable.
        effectTexture.setOnFrameAvailableListener(this);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        arLog(" Step 4 onSurfaceChanged");
        try {
            if (!mARSetup) {
                // The output takes the real surface size before setup, replacing the preview-based
                // size from its constructor.
                mDuMixOutput.setOutputWidth(width);
                mDuMixOutput.setOutputHeight(height);
                if (mDuMixInput != null && mDuMixOutput != null) {
                    // Setup uses whatever callback setDumixCallback has stored by now; a callback
                    // set afterwards is not passed here.
                    mDuMixController.setup(mDuMixInput, mDuMixOutput, mDuMixCallback);
                }
                // If setup throws, this line is skipped and the catch leaves mARSetup false, so
                // the next onSurfaceChanged tries setup again.
                mARSetup = true;
            } else {
                // Resizes only when the size differs: with the output at 1080 by 1920, a call with
                // 1920 by 1080 calls changeOutputSize, while 1080 by 1920 does nothing.
                if (mDuMixOutput.getOutputWidth() != width || mDuMixOutput.getOutputHeight() != height) {
                    mDuMixController.changeOutputSize(width, height);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected int setBackButtonId() {
        return 0;
    }

    protected void arLog(String log) {
        if (DEBUG) {
            // The tag is the runtime class name, so subclasses log under their own name.
            Log.e(this.getClass().getName(), " ARLog :" + log);
        }
    }

    /**
     * Must be called before the GL surface is first sized, or the callback does not reach
     * controller setup.
     */
    protected void setDumixCallback(DuMixCallback dumixCallback) {
        mDuMixCallback = dumixCallback;
    }

    protected void showModuleTipsView(final String tips) {
        // Posting to the UI thread makes this callable from any thread; without a tips view it
        // does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mModuleTipsView != null) {
                    mModuleTipsView.setText(tips);
                }
            }
        });
    }
}
