/*
 * Hosts a full-size GLSurfaceView that runs an ARCore session and measures a polyline of points
 * placed on detected planes. Each frame, onDrawFrame hit-tests a fixed tap at the screen centre
 * and keeps one cursor anchor at the first plane hit. On that frame it turns a pending addPoint
 * request into a measured anchor, then recomputes three lengths: camera to hit, the whole
 * polyline, and last point to hit. Each length is pushed to OnLengthChangedListener only when it
 * differs from the last value reported. Setup and tracking states go to
 * OnRuntimeStatusChangedListener. addPoint, startMeasure and stopMeasure only set flags that the
 * GL thread reads on its next frame, and the host must forward onPause and onResume to this view.
 */
package com.torrerio.ar.highprecision;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.ar.core.Anchor;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.PointCloud;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.torrerio.ar.arruler.BackgroundRenderer;
import com.torrerio.ar.arruler.DisplayRotationHelper;
import com.torrerio.ar.gather.PointCloudRenderer;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 高精度测量视图，用于在 AR 场景中测量长度。
 */
public class ARMeasureView extends RelativeLayout {
    private static final String TAG = ARMeasureView.class.getSimpleName();
    /**
     * Passed negated to requestInstall, so ARCore installation is requested only on the first
     * onResume; it is set when requestInstall answers INSTALL_REQUESTED.
     */
    private boolean installRequested;
    /**
     * Null until onResume creates it; while null, onDrawFrame only clears the screen and returns.
     */
    private Session session;

    private AlertDialog errorDialog;
    private final BackgroundRenderer backgroundRenderer = new BackgroundRenderer();
    private final ObjectRenderer objectRenderer = new ObjectRenderer();
    private final ObjectRenderer shadowRenderer = new ObjectRenderer();
    // 不同种类旗帜渲染器
    private ObjectRendererWithMtl flagRedRenderer = new ObjectRendererWithMtl("flag2/1.obj");
    /**
     * The cross model is drawn at the cursor anchor; the pin model is the alternative marker that
     * setFlagType can put into flagRenderer.
     */
    private ObjectRendererWithMtl crossRenderer = new ObjectRendererWithMtl("obj/cross.obj");
    private ObjectRendererWithMtl pinBowlingRenderer = new ObjectRendererWithMtl("obj/pin_bowling.obj");
    //默认使用红色旗帜
    private ObjectRendererWithMtl flagRenderer = flagRedRenderer;
    private final ObjectRenderer pointRenderer = new ObjectRenderer();
    private final ObjectRenderer lineRenderer = new ObjectRenderer();
    private final ObjectRenderer labelRenderer = new ObjectRenderer();
    // 追踪平面的渲染器。
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    // 显示点云的渲染器。
    private final PointCloudRenderer pointCloudRenderer = new PointCloudRenderer();
    /**
     * Created by createGlSurfaceView and added by init as the only child, filling this layout.
     */
    private GLSurfaceView surfaceView;
    /**
     * When true, onDrawFrame still runs the hit test, length callbacks and point cloud, but
     * returns before planes, markers and segments.
     */
    private boolean hidden;
    // 临时矩阵大小已经被分配。
    private final float[] modelMatrix = new float[16];
    // 当前命中点的锚点。
    private final ArrayList<Anchor> anchors = new ArrayList<>();
    private final float markerHalfSize = 0.003f;
    // Synthetic tap at the screen center, used for hit testing on every frame.
    MotionEvent pendingTap;
    private boolean initialized;
    // These are set to true when the plane object is found, and then subsequent showed.
    // This prevents repeats of the same messages.
    private boolean planeFound;

    /**
     * Renderer call backs.
     */
    private GLSurfaceView.Renderer renderer;
    private Context context;
    /**
     * When lastDrawState equals drawStateSentinel, onDrawFrame returns before drawing planes,
     * markers and segments; the two start out different.
     */
    private int lastDrawState = -1;
    private int drawStateSentinel = 102;


    /**
     * Pose of the anchor currently being drawn.
     */
    private Pose anchorPose;

    private Point2D origin = new Point2D(0, 0);
    private Pose lastPose = null;
    /*
     * Offset applied to the anchor pose before drawing the cross.
     */
    private final Pose translationOffset = Pose.makeTranslation(0, 0, 0);
    /**
     * Rotated by the cursor anchor's pose each frame; the x and z components of the result give
     * the heading angle through atan2.
     */
    private final float[] upVector = new float[]{0.0f, 0.5f, -1.0f};
    /**
     * Scratch buffers that getAnchorPose fills before building a new Pose; they are only touched
     * from onDrawFrame.
     */
    @SuppressWarnings("FieldCanBeLocal")
    /**
     * Buffers for copying an anchor's position and orientation.
     */
    private final float[] translationBuffer = new float[3];
    private final float[] rotationBuffer = new float[4];

    /**
     * Filled by onSurfaceChanged; drawSegment scales the vertical thickness of each segment by
     * their ratio.
     */
    private int viewWidth = 0, viewHeight = 0;
    @SuppressWarnings("FieldCanBeLocal")

    private SegmentRenderer segmentRenderer = null;

    /**
     * These four values are the arguments of the MotionEvent.obtain call that builds pendingTap:
     * an ACTION_DOWN event stamped with the construction time.
     */
    long downTime = SystemClock.uptimeMillis();
    long eventTime = SystemClock.uptimeMillis();
    int action = MotionEvent.ACTION_DOWN;
    int metaState = 0;
    /**
     * Updated with every frame and supplies the offset pose that moves the cross away from the
     * cursor anchor; onResume starts it and onPause stops it.
     */
    private AnchorPoseHelper anchorPoseHelper;
    private DisplayRotationHelper displayRotationHelper;

    /**
     * Points the user added, in order; they form the polyline that is drawn, the source of the
     * total and last-segment lengths, and the output of getTotalPoints.
     */
    private final ArrayList<Anchor> measuredAnchors = new ArrayList<Anchor>();
    /**
     * Set by addPoint and cleared by the GL thread once it has turned the request into a measured
     * anchor.
     */
    private boolean addPointRequested = false;
    /**
     * When false, a plane hit removes the cursor anchor without creating a new one, and the
     * current length is no longer reported.
     */
    private boolean measuring = true;
    /**
     * The point cloud is drawn only while this is true.
     */
    private boolean showPointCloud = false;

    DecimalFormat lengthFormat = new DecimalFormat("0.0000");
    private float[] anchorPoseBuffer = new float[7];
    private float[] startPosBuffer = new float[3];
    private float[] endPosBuffer = new float[3];

    /**
     * Last values reported to the listener. They start at -0.0f, which Java's != treats as equal
     * to 0.0f, so a first result of exactly 0, such as the total length with fewer than two
     * points, raises no callback.
     */
    private float currentLength = -0.0f;
    private float totalLength = -0.0f;
    private float lastSegmentLength = -0.0f;
    /**
     * The latest plane hit and camera seen on the GL thread; getCurrentLength and
     * getLastSegmentLength read them.
     */
    private HitResult hitResult;
    private Camera camera;

    /**
     * 当前长度变化监听器。默认为空。只有手动调用setOnLengthChangedListener才有效。
     */
    private OnLengthChangedListener lengthListener = null;

    /**
     * AR运行时状态监听器类。记录运行状态便于前端决策。
     */
    private OnRuntimeStatusChangedListener statusListener = null;

    /**
     * 旗帜种类枚举
     */
    public enum FlagType {
        /**
         * 红色旗帜
         */
        RED_FLAG, PIN_BOWLING
    }

    /**
     * ARView运行时状态枚举，方便开发者在ARView启动时处理事件。
     *
     */
    public enum RuntimeStatus {
        /**
         * 初始化失败
         */
        INITIAL_FAILED,
        /**
         * 搜索平面中
         */
        SEARCHING_SURFACES,
        /**
         * 搜索平面成功
         */
        SEARCHING_SURFACES_SUCCEED,
        /**
         * 跟踪中断
         */
        RUNTIME_TRACKING_PAUSED,
        /**
         * 跟踪停止
         */
        RUNTIME_TRACKING_STOPPED,
    }

    /**
     * onResume runs before any listener can be attached, so INITIAL_FAILED or SEARCHING_SURFACES
     * notices raised during construction reach nobody.
     */
    public ARMeasureView(Context context) {
        super(context);
        this.context = context;
        init();
        onResume();
    }

    /**
     * createRendererCallbacks must run before createGlSurfaceView, because that method hands the
     * renderer field to setRenderer and the field must already be assigned.
     */
    private void init() {
        displayRotationHelper = new DisplayRotationHelper(context);
        anchorPoseHelper = new AnchorPoseHelper(context, displayRotationHelper);

        // The centre comes from the full display metrics, not from this view's size. For example,
        // a 1080x2340 display puts the tap at (540, 1170).
        pendingTap = MotionEvent.obtain(downTime, eventTime, action, getResources().getDisplayMetrics().widthPixels / 2, getResources().getDisplayMetrics().heightPixels / 2, metaState);
        createRendererCallbacks();
        createGlSurfaceView();
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(layoutParam);
        this.addView(surfaceView);
    }

    /**
     * Same set-up as the single-argument constructor, with attributes passed to RelativeLayout.
     */
    public ARMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        onResume();
    }

    /**
     * Requests an OpenGL ES 2 context with 8 bits per colour and alpha, a 16-bit depth buffer and
     * no stencil. The context is kept across pauses so textures created in onSurfaceCreated can be
     * reused, and continuous mode runs onDrawFrame every frame without waiting for input.
     */
    private void createGlSurfaceView() {
        surfaceView = new GLSurfaceView(context);
        surfaceView.setPreserveEGLContextOnPause(true);
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0); // Alpha used for plane blending.
        surfaceView.setRenderer(renderer);
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * 复制锚点当前的位姿
     */
    private Pose getAnchorPose(Anchor anchor) {
        // Reads the anchor's current translation and rotation into the shared buffers and builds a
        // new Pose from them; segment drawing uses this for each measured point.
        Pose currentPose = anchor.getPose();
        currentPose.getTranslation(translationBuffer, 0);
        currentPose.getRotationQuaternion(rotationBuffer, 0);
        return new Pose(translationBuffer, rotationBuffer);
    }

    /**
     * 画一个线段
     */
    private void drawSegment(Pose startPose, Pose endPose, float[] cameraView, float[] cameraPerspective) {
        // Builds a box between the two poses: x and z are shifted by plus or minus lineWidth, and
        // y by b = lineWidth * viewWidth / viewHeight. On a 1080x1920 surface, b = 0.002 * 1080 /
        // 1920 = 0.001125.
        float lineWidth = 0.002f;

        float s = lineWidth / (float) viewHeight;
        float b = s * viewWidth;

        // Vertices 0-3 form the upper quad at y + b and vertices 4-7 form the lower quad at y - b;
        // within each quad the first two vertices sit at the start pose and the last two at the
        // end pose.
        float ps[] = new float[]{
                // Define first quadrilateral:
                startPose.tx() - lineWidth, startPose.ty() + b, startPose.tz() - lineWidth, // coordinates of vertex 0
                startPose.tx() + lineWidth, startPose.ty() + b, startPose.tz() + lineWidth, // coordinates of vertex 1
                endPose.tx() + lineWidth, endPose.ty() + b, endPose.tz() + lineWidth, // coordinates of vertex 2
                endPose.tx() - lineWidth, endPose.ty() + b, endPose.tz() - lineWidth, // coordinates of vertex 3

                startPose.tx() - lineWidth, startPose.ty() - b, startPose.tz() - lineWidth, // coordinates of vertex 0
                startPose.tx() + lineWidth, startPose.ty() - b, startPose.tz() + lineWidth, // coordinates of vertex 1
                endPose.tx() + lineWidth, endPose.ty() - b, endPose.tz() + lineWidth, // coordinates of vertex 2
                endPose.tx() - lineWidth, endPose.ty() - b, endPose.tz() - lineWidth, // coordinates of vertex 3
        };

        segmentRenderer.setVertices(
         	ps[0], ps[1], ps[2],
         	ps[3], ps[4], ps[5],
         	ps[6], ps[7], ps[8],
         	ps[9], ps[10], ps[11],

        	ps[12], ps[13], ps[14],
        	ps[15], ps[16], ps[17],
        	ps[18], ps[19], ps[20],
        	ps[21], ps[22], ps[23]);
        // Renders with the view and projection matrices of the current frame, so it must be called
        // from onDrawFrame after segmentRenderer has been created.
        segmentRenderer.draw(cameraView, cameraPerspective);
    }

    /**
     * Sums the distances between consecutive anchors. For example, four anchors give d(a0,a1) +
     * d(a1,a2) + d(a2,a3); an empty list or a single anchor gives 0.
     */
    private float getPathLength(ArrayList<Anchor> anchors) {
        if (anchors.size() <= 1) {
            return 0;
        }

        float accumulatedDistance = 0;
        // Reads each anchor's live pose, so the total follows ARCore's refinements of anchor
        // positions from frame to frame.
        Pose lastPose = anchors.get(0).getPose();
        Pose thisPose = null;

        for (int i = 1; i < anchors.size(); ++i) {
            thisPose = anchors.get(i).getPose();
            accumulatedDistance += distanceBetween(lastPose, thisPose);
            lastPose = thisPose;
        }

        return accumulatedDistance;
    }//getPathLength()

    /**
     * Returns 0 if either pose is null; otherwise it copies both translations into the shared
     * position buffers and passes them to VectorMath.distance.
     */
    private float distanceBetween(Pose pose1, Pose pose2) {
        if (pose1 == null || pose2 == null) {
            return 0;
        }

        pose1.getTranslation(startPosBuffer, 0);
        pose2.getTranslation(endPosBuffer, 0);

        return VectorMath.distance(startPosBuffer, endPosBuffer);
    }

    private void createRendererCallbacks() {
        // All three callbacks run on the GLSurfaceView render thread; onSurfaceCreated and
        // onSurfaceChanged run before the first onDrawFrame.
        renderer = new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                // Clear screen to notify driver it should not load any pixels from previous frame.
                GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);

                // Create the texture and pass it to ARCore session to be filled during update().
                backgroundRenderer.createOnGlThread(context);

                // All model loads share one try block, so an IOException from one of them skips
                // every later statement in it, including the creation of segmentRenderer.
                try {
                    pointCloudRenderer.createOnGlThread(context);
                    // 普通预制点文件
                    crossRenderer.createOnGlThread(context);
                    pinBowlingRenderer.createOnGlThread(context);
                    //旗帜
                    flagRedRenderer.createOnGlThread(context);
                    // Line
                    segmentRenderer = new SegmentRenderer();
                } catch (IOException e) {
                    Log.e(TAG, "Failed to read obj file");
                }
                // The plane texture has its own try block, so a failure here does not affect the
                // models loaded above.
                try {
                    planeRenderer.createOnGlThread(context, "obj/plane.png");
                } catch (IOException e) {
                    Log.e(TAG, "Failed to read plane texture");
                }
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                // Passes the new size on so updateSessionIfNeeded can adjust the session's display
                // geometry on the next frame; the size is also kept for drawSegment.
                displayRotationHelper.onSurfaceChanged(width, height);
                GLES20.glViewport(0, 0, width, height);
                viewWidth = width;
                viewHeight = height;
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                // Clear screen to notify driver it should not load any pixels from previous frame.
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

                // Nothing but the clear happens until onResume has created a session.
                if (session == null) {
                    return;
                }
                // Notify ARCore session that the view size changed so that the perspective matrix and
                // the video background can be properly adjusted.
                displayRotationHelper.updateSessionIfNeeded(session);

                try {
                    // The texture name is set before update so ARCore writes the camera image into
                    // the texture that backgroundRenderer draws.
                    session.setCameraTextureName(backgroundRenderer.getTextureId());

                    // Obtain the current frame from ARSession. When the configuration is set to
                    // UpdateMode.BLOCKING (it is by default), this will throttle the rendering to the
                    // camera framerate.
                    Frame frame = session.update();
                    Camera camera = frame.getCamera();

                    // Kept for getCurrentLength, which measures from this camera's pose.
                    ARMeasureView.this.camera = camera;

                    // Updated once per frame before the cross is placed with its offset pose.
                    anchorPoseHelper.update(frame);
                    // Draw background.
                    backgroundRenderer.draw(frame);


                    MotionEvent tap = pendingTap;
                    // PAUSED and STOPPED notices are sent on every frame while the state lasts,
                    // not only when it changes.
                    if (camera.getTrackingState() == TrackingState.PAUSED) {
                        if (statusListener != null) {
                            statusListener.onRuntimeNotice(RuntimeStatus.RUNTIME_TRACKING_PAUSED, "lost tracking...");
                        }
                    }
                    if (camera.getTrackingState() == TrackingState.STOPPED) {
                        if (statusListener != null) {
                            statusListener.onRuntimeNotice(RuntimeStatus.RUNTIME_TRACKING_STOPPED, "stop tracking.");
                        }
                    }

                    // 主要是获取相交点信息。
                    if (tap != null && camera.getTrackingState() == TrackingState.TRACKING) {
                        // Hits come from ARCore's hit test at the fixed centre tap; the loop stops
                        // at the first plane hit inside the plane's polygon.
                        for (HitResult hit : frame.hitTest(tap)) {
                            // Check if any plane was hit, and if it was hit inside the plane polygon
                            Trackable trackable = hit.getTrackable();
                            // Only the first hit inside a plane's extents is used.
                            if ((trackable instanceof Plane
                                    && ((Plane) trackable).isPoseInExtents(hit.getHitPose()))) {
                                // Keep a single anchor for the current hit point.
                                if (anchors.size() > 0) {
                                    // anchors holds at most one entry, the cursor; it is detached
                                    // so ARCore stops tracking it, then removed before a
                                    // replacement is added.
                                    anchors.get(0).detach();
                                    anchors.remove(0);
                                }


                                // Adding an Anchor tells ARCore that it should track this position in
                                // space. This anchor is created on the Plane to place the 3d model
                                // in the correct position relative both to the world and to the plane.
                                if (measuring) {
                                    // When not measuring, the old cursor has already been removed
                                    // and no new one is made, so the cursor disappears on the next
                                    // plane hit.
                                    anchors.add(hit.createAnchor());
                                }

                                // A pending request is used only on a frame with a valid plane hit
                                // while measuring; until then it waits, and repeated addPoint
                                // calls in the meantime still add just one point.
                                if (measuring && addPointRequested) {
                                    measuredAnchors.add(hit.createAnchor());
                                    addPointRequested = false;
                                }
                                // Stored before the length getters run, since getCurrentLength and
                                // getLastSegmentLength read it.
                                ARMeasureView.this.hitResult = hit;

                                // Each stored length is updated only when a listener is set;
                                // without one, the old value stays and nothing is reported.
                                if (ARMeasureView.this.currentLength != getCurrentLength()
                                        && getLengthListener() != null
                                        && measuring) {
                                    ARMeasureView.this.currentLength = getCurrentLength();
                                    getLengthListener().onCurrentLengthChanged(ARMeasureView.this.currentLength);
                                }

                                // The total does not depend on the hit, so in practice it changes
                                // only when a point is added or the anchors are refined; undo and
                                // clearAll show up here on the next frame with a plane hit.
                                if (ARMeasureView.this.totalLength != getTotalLength()
                                        && getLengthListener() != null) {
                                    ARMeasureView.this.totalLength = getTotalLength();
                                    getLengthListener().onTotalLengthChanged(ARMeasureView.this.totalLength);
                                }

                                // This is measured from the first point on, as the rubber
                                // segment is drawn.
                                if (ARMeasureView.this.lastSegmentLength != getLastSegmentLength()
                                        && getLengthListener() != null) {
                                    // Zero is returned while there are no measured points, so with
                                    // the -0.0f start value nothing is reported before the first
                                    // point.
                                    ARMeasureView.this.lastSegmentLength = getLastSegmentLength();
                                    getLengthListener().onCurrentToLastPntDstChanged(ARMeasureView.this.lastSegmentLength);
                                }

                                // Only the first valid plane hit is used on each frame.
                                break;
                            }
                        }
                    }


                    // If not tracking, don't draw 3d objects.
                    if (camera.getTrackingState() == TrackingState.PAUSED) {
                        // Only the PAUSED state skips the 3D drawing; other states continue to the
                        // drawing below.
                        return;
                    }

                    // Get projection matrix.
                    float[] projmtx = new float[16];
                    // The near and far clip planes are 0.1 and 100000 in ARCore's metre units.
                    camera.getProjectionMatrix(projmtx, 0, 0.1f, 100000.0f);

                    // Get camera matrix and draw.
                    float[] viewmtx = new float[16];
                    camera.getViewMatrix(viewmtx, 0);


                    // Compute lighting from average intensity of the image.
                    final float lightIntensity = frame.getLightEstimate().getPixelIntensity();
                    // The plane search stops once notifyPlaneFound has set planeFound, and only an
                    // upward-facing horizontal plane that is being tracked counts.
                    if (!planeFound) {
                        for (Plane plane : session.getAllTrackables(Plane.class)) {
                            if (plane.getType() == Plane.Type.HORIZONTAL_UPWARD_FACING
                                    && plane.getTrackingState() == TrackingState.TRACKING) {
                                notifyPlaneFound();
                                break;
                            }
                        }
                    }

                    // The point cloud is drawn before the hidden and draw-state checks, so it
                    // still appears when those cut the frame short.
                    if (showPointCloud) {
                        // Visualize tracked points.
                        PointCloud pointCloud = frame.acquirePointCloud();
                        pointCloudRenderer.update(pointCloud);
                        pointCloudRenderer.draw(viewmtx, projmtx);
                    }

                    if (hidden) {
                        return;
                    }
                    // This check and the hidden check above leave the background and point cloud
                    // on screen but skip planes, markers and segments.
                    if (lastDrawState == drawStateSentinel) {
                        return;
                    }


                    // Visualize planes.
                    planeRenderer.drawPlanes(
                            session.getAllTrackables(Plane.class), camera.getDisplayOrientedPose(), projmtx);

                    // Draw cross.
                    for (Anchor anchor : anchors) {
                        // Anchors that are not currently tracked are left out of this frame rather
                        // than drawn at a stale pose.
                        if (anchor.getTrackingState() != TrackingState.TRACKING) {
                            continue;
                        }

                        // Get the current pose of an Anchor in world space. The Anchor pose is updated
                        // during calls to session.update() as ARCore refines its estimate of the world.
                        anchor.getPose().toMatrix(modelMatrix, 0);

                        // Update and draw the model and its shadow.
                        if (flagRenderer != null) {
                            // The flag is drawn at the cursor anchor's full pose with a fixed
                            // scale of 0.0025.
                            flagRenderer.updateModelMatrix(modelMatrix, 0.0025f);
                            flagRenderer.draw(viewmtx, projmtx, lightIntensity);
                        }

                        // Also kept in a field so the heading calculation below can rotate
                        // upVector by this pose.
                        ARMeasureView.this.anchorPose = anchor.getPose();

                        // translationOffset is a zero translation, so p1 is the anchor's position
                        // with the rotation dropped.
                        Pose p1 = ARMeasureView.this.anchorPose.compose(translationOffset).extractTranslation();
                        // Correct for this anchorPoseHelper.getOffsetPose()
                        Pose p2 = p1.compose(anchorPoseHelper.getOffsetPose());
                        // Get the x/z
                        float[] v = new float[3];
                        anchorPose.rotateVector(upVector, 0, v, 0);

                        // The heading angle comes from the rotated vector's z and x. For example,
                        // v = (1, y, 0) gives 0, and v = (0, y, 1) gives about 1.5708 radians.
                        float radians = (float) Math.atan2(v[2], v[0]);

                        // rotation
                        p1.compose(QuaternionHelper.axisAngle(1, -radians));

                        // The cross is placed at p2, the anchor position moved by the helper's
                        // offset pose.
                        p2.toMatrix(modelMatrix, 0);

                        crossRenderer.updateModelMatrix(modelMatrix, 0.025f);
                        crossRenderer.draw(viewmtx, projmtx, lightIntensity);
                    }
                    // 测量点绘制
                    for (Anchor anchor : measuredAnchors) {
                        // Measured points that are not being tracked get no flag on this frame,
                        // but the segment loop below still uses their poses.
                        if (anchor.getTrackingState() != TrackingState.TRACKING) {
                            continue;
                        }

                        // Get the current pose of an Anchor in world space. The Anchor pose is updated
                        // during calls to session.update() as ARCore refines its estimate of the world.
                        anchor.getPose().toMatrix(modelMatrix, 0);

                        // Update and draw the model and its shadow.
                        if (flagRenderer != null) {
                            // Every tracked measured point gets the same flag model and scale as
                            // the cursor.
                            flagRenderer.updateModelMatrix(modelMatrix, 0.0025f);
                            flagRenderer.draw(viewmtx, projmtx, lightIntensity);
                        }
                    }

                    // Draws a segment between each pair of consecutive points. For example, three
                    // points give two segments: p0-p1 and p1-p2.
                    if (measuredAnchors.size() > 1) {
                        // Do a by two traversal
                        Pose startSegmentPose = getAnchorPose(measuredAnchors.get(0));

                        for (int m = 1; m < measuredAnchors.size(); ++m) {
                            Pose endSegmentPose = getAnchorPose(measuredAnchors.get(m));
                            // Draw cylinder
                            drawSegment(startSegmentPose, endSegmentPose, viewmtx, projmtx);
                            startSegmentPose = endSegmentPose;
                        }
                    }

                    // 最后几个点和中心的线。draw a rubber segment.
                    if (anchors.size() > 0 && measuredAnchors.size() > 0) {
                        // The rubber segment runs from the last measured point to the cursor, so
                        // it follows the centre hit until the next point is added.
                        Pose startSegmentPose = measuredAnchors.get(measuredAnchors.size() - 1).getPose();
                        Pose endSegmentPose = anchors.get(0).getPose();

                        drawSegment(startSegmentPose, endSegmentPose, viewmtx, projmtx);
                    }
                } catch (Throwable t) {
                    // Avoid crashing the application due to unhandled exceptions.
                    Log.e(TAG, "Exception on the OpenGL thread", t);
                }
            }

        };
    }

    /**
     * Sends nothing once a plane has been found or when no listener is set.
     */
    private void notifySearchingSurfaces() {
        if (!planeFound && statusListener != null) {
            statusListener.onRuntimeNotice(RuntimeStatus.SEARCHING_SURFACES, "Searching for surfaces...");
        }
    }

    /**
     * planeFound is set only when a listener exists; without one, onDrawFrame keeps scanning
     * planes on every frame.
     */
    private void notifyPlaneFound() {
        if (!planeFound && statusListener != null) {
            planeFound = true;
            statusListener.onRuntimeNotice(RuntimeStatus.SEARCHING_SURFACES_SUCCEED, "Searching surfaces succeed.");
        }
    }

    /**
     * Does nothing before a session exists. The GL view is paused before the session, so
     * onDrawFrame no longer calls update on the session once it is paused.
     */
    public void onPause() {
        if (session != null) {
            anchorPoseHelper.stop();
            displayRotationHelper.onPause();
            surfaceView.onPause();
            session.pause();
        }
    }

    /**
     * Creates the session on the first successful call and resumes it on every call. It also
     * restarts the GL view, rotation helper and anchor pose helper, even when the session could
     * not be created.
     */
    public void onResume() {
        if (session == null) {
            Exception exception = null;
            String message = null;
            try {
                // The context is cast to Activity inside the try, so a context that is not an
                // Activity ends up in the generic catch as "This device does not support AR".
                switch (ArCoreApk.getInstance().requestInstall((Activity) context, !installRequested)) {
                    case INSTALL_REQUESTED:
                        // The next onResume passes false to requestInstall, so the install prompt
                        // is not requested again.
                        installRequested = true;
                        return;
                    case INSTALLED:
                        break;
                }
                // Create the session.
                session = new Session((Activity) context);
            } catch (UnavailableArcoreNotInstalledException
                    | UnavailableUserDeclinedInstallationException e) {
                message = "Please install ARCore";
                exception = e;
            } catch (UnavailableApkTooOldException e) {
                message = "Please update ARCore";
                exception = e;
            } catch (UnavailableSdkTooOldException e) {
                message = "Please update this app";
                exception = e;
            } catch (Exception e) {
                message = "This device does not support AR";
                exception = e;
            }

            // The early return happens only when a status listener is set. Otherwise execution
            // continues with session still null, and onDrawFrame then draws nothing.
            if (message != null) {
                if (statusListener != null) {
                    statusListener.onRuntimeNotice(RuntimeStatus.INITIAL_FAILED, message);
                    Log.e(TAG, "Exception creating session", exception);
                    return;
                }
            }
        }
        if (session != null) {

            try {
                // A CameraNotAvailableException is only printed; the GL view and helpers below are
                // still resumed.
                session.resume();
            } catch (CameraNotAvailableException e) {
                e.printStackTrace();
            }

        }

        // This notice is skipped once a plane has been found, so a resume after a pause does not
        // repeat it.
        notifySearchingSurfaces();
        surfaceView.onResume();
        displayRotationHelper.onResume();
        anchorPoseHelper.start();
    }

    /**
     * Places the model on the middle of camera view.
     */
    public void addPoint() {
        // The point is added by the GL thread on the next frame that has a plane hit while
        // measuring.
        placeAnchor();
    }

    /**
     * measure start.
     */
    public void startMeasure() {
        // Turns cursor anchors and current-length reporting back on from the next frame.
        setMeasuring(true);
    }

    /**
     * measure stop.
     */
    public void stopMeasure() {
        // Existing measured points stay; only the cursor, new points and current-length reporting
        // stop.
        setMeasuring(false);
    }

    private void placeAnchor() {

        // A request that is already pending is left as it is, so it still becomes a single point.
        if (!isAddPointRequested()) {
            setAddPointRequested(true);
        }
    }

    private void setAddPointRequested(boolean addPointRequested) {
        this.addPointRequested = addPointRequested;
    }

    private boolean isAddPointRequested() {
        return addPointRequested;

    }


    private void setMeasuring(boolean measuring) {
        this.measuring = measuring;
    }

    /**
     * 当前长度
     */
    private float getCurrentLength() {
        // This needs camera and hitResult to be set; it is called only after a hit on the GL
        // thread.
        return distanceBetween(this.camera.getPose(), this.hitResult.getHitPose());
    }

    /**
     * 相邻分段长度
     */
    private float getLastSegmentLength() {
        // This returns 0 with no measured point. Otherwise it measures from the current hit to
        // the last measured point.
        if (this.measuredAnchors.size() < 1) {
            // With no measured points there is nothing to measure from.
            return 0;
        }
        // hitResult must already be set, which holds when this is called from the hit branch of
        // onDrawFrame.
        Pose hitPose = this.hitResult.getHitPose();
        Pose lastPointPose = this.measuredAnchors.get(this.measuredAnchors.size() - 1).getPose();
        return distanceBetween(hitPose, lastPointPose);
    }

    /**
     * 总长度，即所有测量点依次连成的折线长度
     */
    private float getTotalLength() {
        // The polyline through all measured points in the order they were added.
        return getPathLength(this.measuredAnchors);
    }

    /**
     * 返回所有点
     */
    public Point2Ds getTotalPoints() {
        // Returns null when no point has been measured.
        return buildPoints();
    }

    /**
     * 设置旗帜样式
     */
    public void setFlagType(FlagType type) {
        // A null type makes Java's enum switch throw NullPointerException; the default case leaves
        // the current flag model unchanged.
        switch (type) {
            case RED_FLAG:
                this.flagRenderer = flagRedRenderer;
                break;
            case PIN_BOWLING:
                this.flagRenderer = pinBowlingRenderer;
                break;

            default:
                break;
        }
    }

    /**
     * 撤回一个点
     */
    public void undo() {
        // Removes only the most recent point; the drawing reflects it on the next frame, and the
        // length listener hears of it on the next frame with a plane hit.
        if (this.measuredAnchors.size() > 0) {
            this.measuredAnchors.remove(this.measuredAnchors.size() - 1);
        }
    }

    /**
     * 清空所有测量点
     */
    public void clearAll() {
        if (this.measuredAnchors.size() > 0) {
            // Removing the list from itself empties it, and clearing an already empty list changes
            // nothing.
            this.measuredAnchors.removeAll(this.measuredAnchors);
        }
    }

    /**
     * 返回点集对象
     */
    private Point2Ds buildPoints() {
        // An empty list gives null rather than an empty Point2Ds.
        if (this.measuredAnchors.size() == 0) {
            return null;
        }
        Point2Ds points = new Point2Ds();
        for (int i = 0; i < this.measuredAnchors.size(); i++) {
            // Projects each anchor onto the floor plane: x stays as x and z becomes -y. For
            // example, a translation of (1.2, 0.5, -3.0) gives Point2D(1.2, 3.0).
            Point2D point = new Point2D(this.measuredAnchors.get(i).getPose().getTranslation()[0], -this.measuredAnchors.get(i).getPose().getTranslation()[2]);
            points.add(point);
        }
        return points;
    }

    /**
     * OnLengthChangedListener
     */
    public void setOnLengthChangedListener(OnLengthChangedListener lengthListener) {
        // Replaces any earlier listener; passing null stops all length callbacks and also stops
        // updates of the stored last-reported lengths.
        this.lengthListener = lengthListener;
    }

    /**
     * getOnLengthChangedListener
     */
    private OnLengthChangedListener getLengthListener() {
        return this.lengthListener;
    }

    /**
     * Replaces any earlier status listener; notices already raised from the constructor's onResume
     * call are not replayed.
     */
    public void setOnRuntimeStatusChangedLisener(OnRuntimeStatusChangedListener listener) {
        this.statusListener = listener;
    }

    public OnRuntimeStatusChangedListener getOnRuntimeStatusChangedListener() {
        return this.statusListener;
    }



}
