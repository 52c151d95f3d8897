/*
 * A GLSurfaceView that draws an AR measuring tool on its GL thread. Each frame it draws the camera
 * image and hit-tests the screen centre against detected planes to place an aim anchor. When a
 * queued tap is waiting, it stores that anchor as a point. Stored points are paired in order into
 * segments labelled with their length in metres, and an odd last point is joined to the aim anchor
 * as a segment in progress. The anchor list, tap queue and tap event come from a RulerController,
 * and both threads synchronize on the shared list. A callback must be set before frames render,
 * because frames call it without a null check.
 */
package com.torrerio.ar.arruler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/***
 * <p>
 * 显示ArRuler的Glsurfaceview
 */
public class RulerView extends GLSurfaceView {
    private static final String TAG = RulerView.class.getSimpleName();
    private Context context;
    private Session session;
    /**
     * Written on the GL thread in drawPointPicture and read through isHitTest from other threads,
     * hence volatile.
     */
    private volatile boolean hasPlane = false;
    private DisplayRotationHelper displayRotationHelper;
    private BackgroundRenderer backgroundRenderer;
    private AnchorRenderer anchorRenderer;
    private PointRenderer pointRenderer;
    private TextRenderer textRenderer;
    private LineRenderer lineRenderer;
    private RulerController controller;

    private TapHelper tapHelper;  // 手指点击事件
    private List<Anchor> anchors; //点集合
    private Point screenSize; //手机屏幕size
    private MotionEvent tapEvent; //手机触摸事件
    /**
     * Volatile for the same reason: getTrackingState may be called off the GL thread.
     */
    private volatile TrackingState trackingState; //当前tracking状态
    /**
     * The newest aim anchor, replaced on every in-polygon plane hit. A tap keeps it by adding it
     * to anchors.
     */
    private Anchor currentAnchor; //当前手指触摸点

    private ArRulerCallBack callBack;


    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // The context must be an Activity; anything else fails this cast with a ClassCastException
        // during construction.
        controller = new RulerController((Activity) context);

        // These setters copy the controller's references, so the view and the controller share the
        // same list, queue and event instances.
        setPoint(controller.getScreenSize());
        setTapHelper(controller.getTapHelper());
        setAnchorList(controller.getAnchors());
        setMotionEvent(controller.getTapEvent());

        // 设置 glsurfaceview的版本号
        setEGLContextClientVersion(2);

        // 暂停时保留 EGL 上下文
        setPreserveEGLContextOnPause(true);

        // 配置 RGBA 各 8 位颜色缓冲和 16 位深度缓冲
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        // Created here, before the renderer is set, because onSurfaceChanged and onDrawFrame use
        // it without a null check.
        displayRotationHelper = new DisplayRotationHelper(getContext());

        // 配置 渲染器 这部分由本类完成定制：  void onSurfaceCreated  void onSurfaceChanged   void onDrawFrame(GL10 gl)
        setRenderer(renderer);

        // 配置 渲染模式 连续渲染
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }


    /**
     * 添加新的量算线
     */
    public void addRuler() {
        controller.addRuler();
    }

    /**
     * 删除上一步的量算线
     */
    public void deleteRuler() {
        // Runs on the caller's thread. The controller locks the anchor list, so this cannot race
        // the frame loop.
        controller.deleteRuler();
    }

    @Override
    public void onResume() {
        if (controller != null)
            controller.onResume();
        super.onResume();
        // displayRotationHelper is created in init(), before the first onResume.
        if (displayRotationHelper != null)
            displayRotationHelper.onResume();
    }

    @Override
    public void onPause() {
        // Reverse order of onResume: the GL thread first, then the session.
        super.onPause();
        if (controller != null)
            controller.onPause();
        if (displayRotationHelper != null)
            displayRotationHelper.onPause();
    }


    /**
     * GLSurfaceView has no destroy callback, so the host must call this itself to release the
     * shared session.
     */
    public void onDestroy() {
        if (controller != null)
            controller.onDestroy();
    }

    /**
     * Stores the reference, not a copy, so later changes made through the controller are visible
     * here.
     */
    public void setAnchorList(List<Anchor> anchors) {
        this.anchors = anchors;
    }

    /**
     * 绘制点的贴图
     *
     * @param frame
     * @param viewmtx
     * @param prjmtx
     */
    public void drawPointPicture(Frame frame, float[] viewmtx, float[] prjmtx) {
        Anchor anchor = null;
        // 查看有没有 碰撞结果
        for (HitResult hit : frame.hitTest(tapEvent)) {
            Trackable trackable = hit.getTrackable();
            // Check if any plane was hit, and if it was hit inside the plane polygon
            if (trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(hit.getHitPose())) {
                // Locked because deleteRuler may be removing anchors on the UI thread at the same
                // moment.
                synchronized (anchors) {
                    // The replaced aim anchor is released unless a tap kept it as a point.
                    if (currentAnchor != null && !anchors.contains(currentAnchor)) {
                        currentAnchor.detach();
                    }
                }
                anchor = hit.createAnchor();
                currentAnchor = anchor;
            }
        }
        if (anchor != null) {
            // Converts the pose into a 4x4 model matrix so the reticle is drawn at the hit point.
            float[] mAnchorMatrix = new float[16];
            anchor.getPose().toMatrix(mAnchorMatrix, 0);
            anchorRenderer.update(mAnchorMatrix, viewmtx, prjmtx);
            anchorRenderer.draw();
            Log.e(TAG,Arrays.toString(anchor.getPose().getTranslation()));
        }
        // False when no in-polygon plane was hit this frame, which makes onDrawFrame skip all
        // point and segment drawing.
        hasPlane = anchor != null;
        // The prompt is shown exactly when no plane was hit and hidden otherwise, so it toggles
        // frame by frame.
        callBack.showPrompt(anchor==null,"find plane to measure");

    }

    /**
     * Pairs consecutive anchors. With size 4, i takes the values 1 and 3, drawing segments 0–1 and
     * 2–3. The caller always passes an even size.
     */
    private void drawSegments(int size, float[] viewmtx, float[] prjmtx, Pose camera) {
        for (int i = 1; i < size; i += 2) {
            Pose point0 = anchors.get(i - 1).getPose();
            Pose point1 = anchors.get(i).getPose();
            // Completed segments always use END and show their length label.
            drawSegment(Config.DrawState.END, point0.getTranslation(), point1.getTranslation(), viewmtx, prjmtx, true, camera);
        }
    }


    /**
     * 绘制直线
     */
    private void drawSegment(@Config.DrawState int drawState, float[] start, float[] end,
                             float[] viewmtx, float[] prjmtx, boolean showText, Pose camera) {
        // 绘制线段
        lineRenderer.update(viewmtx, prjmtx, start, end);
        lineRenderer.draw(drawState);

        // 绘制文本
        if (showText) {
            double dy = start[1] - end[1];
            double dx = start[0] - end[0];
            double dz = start[2] - end[2];
            // Straight-line distance in ARCore world units, which are metres. For example, start
            // (0,0,0) and end (0.3,0,0.4) give 0.5, labelled "0.50m".
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // DecimalFormat follows the default locale, so the decimal separator may be a comma.
            String t = new DecimalFormat("0.00").format(len) + "m";
            // Only the label is skipped when the midpoint is behind the camera; the line itself
            // was already drawn.
            if (isVisibleFromCamera(start, end, camera)) {
                textRenderer.update(start, end, viewmtx, prjmtx, t, 1);
                textRenderer.draw();
            }
        }
    }

    /**
     * 判断点是否在相机视野内
     *
     * @param start
     * @param end
     * @param camera
     * @return
     */
    private boolean isVisibleFromCamera(float[] start, float[] end, Pose camera) {
        float[] midpoint = {(end[0] + start[0]) / 2, (end[1] + start[1]) / 2, (end[2] + start[2]) / 2};
        // A homogeneous point one metre along the camera's local negative Z axis, which is its
        // viewing direction. w is 1, so the multiply below applies translation.
        float[] cameraPosition = {0.0f, 0.0f, -1.0f, 1f};
        float[] cameraFrontMatrix = new float[16];
        camera.toMatrix(cameraFrontMatrix, 0);
        // The camera pose matrix moves that point into world space, giving a world point straight
        // ahead of the camera.
        Matrix.multiplyMV(cameraPosition, 0, cameraFrontMatrix, 0, cameraPosition, 0);
        // True when the midpoint and that point, both taken as vectors from the camera, have
        // a positive dot product.
        float[] toPoint = {midpoint[0] - camera.tx(), midpoint[1] - camera.ty(), midpoint[2] - camera.tz()};
        float[] front = {cameraPosition[0] - camera.tx(), cameraPosition[1] - camera.ty(), cameraPosition[2] - camera.tz()};
        // A positive dot product means the midpoint lies in the half-space in front of the camera.
        // Field of view is ignored, so an off-screen point ahead still counts as visible.
        return VectorUtils.dotProduct(toPoint, front) > 0;
    }

    public void setPoint(Point screenSize) {
        this.screenSize = screenSize;
    }

    public void setMotionEvent(MotionEvent tapEvent) {
        this.tapEvent = tapEvent;
    }

    public void setTapHelper(TapHelper tapHelper) {
        this.tapHelper = tapHelper;
    }

    public void setArRulerCallBack(ArRulerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Null until the first frame with a session reaches the tracking check.
     */
    public TrackingState getTrackingState() {
        return trackingState;
    }

    public boolean isHitTest() {
        return hasPlane;
    }

    private GLSurfaceView.Renderer renderer = new Renderer() {
        // onSurfaceCreated() : 实现 surface 的创建以及重建。准备所有 需要在 本次 surface 中进行 渲染 的对象
        @Override
        public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
            // 设置 OpenGL 背景颜色清除值 并 不是 立即执行 gl 指令，这里只是设置状态机参数。参数 范围 0-1
            GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);

            // All renderers are built here so their GL resources are created on the GL thread with
            // a live context. A recreated surface rebuilds all of them.
            backgroundRenderer = new BackgroundRenderer();
            anchorRenderer = new AnchorRenderer();
            pointRenderer = new PointRenderer();
            textRenderer = new TextRenderer();
            lineRenderer = new LineRenderer();

            // 背景绘制器 创建
            backgroundRenderer.createOnGlThread(getContext());
            anchorRenderer .createOnGlThread(getContext());
            pointRenderer.createOnGlThread(getContext());
            textRenderer.createOnGlThread(getContext());
            lineRenderer.createOnGlThread(getContext());

            // The session is fetched only once the surface exists. Until then onDrawFrame clears
            // the screen and returns.
            session = SessionManager.getInstance().getSession(getContext());
        }

        // onSurfaceChanged() : 在 surface 大小改变、状态改变的时候 执行的动作，也包括 初始化 时候的第一次设置 大小
        @Override
        public void onSurfaceChanged(GL10 gl10, int width, int height) {
            // Passes the new size to the rotation helper so that updateSessionIfNeeded can update
            // the session's display geometry on a later frame.
            displayRotationHelper.onSurfaceChanged(width, height);
            GLES20.glViewport(0, 0,width,height); //使用的撑满屏
        }

        // onDrawFrame() : 每帧绘制时执行的事件
        @Override
        public void onDrawFrame(GL10 gl10) {
            // clear screen to notify driver it should not load any pixels from previous frame.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            if (session == null) {
                return;
            }
            // 每帧更新 session 的显示旋转信息
            displayRotationHelper.updateSessionIfNeeded(session);
            try {
                // Must come before update so ARCore writes the camera image into the background
                // renderer's texture.
                session.setCameraTextureName(backgroundRenderer.getTextureId());

                // 更新 ARCore 的 session
                Frame frame = session.update();

                // 背景渲染器 接收 最新的 图像帧
                backgroundRenderer.draw(frame);

                final Camera camera = frame.getCamera(); //获取相机对象

                final float[] viewmtx = new float[16]; //视图变换矩阵。由 camera 更新
                final float[] prjmtx = new float[16]; //projection矩阵：由 camera 更新
                camera.getViewMatrix(viewmtx, 0);
                // Near plane 0.1 m and far plane 10 m, so anything closer or farther than that
                // range is clipped.
                camera.getProjectionMatrix(prjmtx, 0, 0.1f, 10);

                // 判断当前是否正在追踪任何东西
                trackingState = camera.getTrackingState();
                // While not tracking, only the camera image is drawn, the prompt stays up, and
                // queued taps stay queued.
                if (trackingState != TrackingState.TRACKING) {
                    callBack.showPrompt(true,"Lost tracking...");
                    return;
                }

                //绘制锚点
                drawPointPicture(frame, viewmtx, prjmtx);

                // Without a plane hit this frame, no points or segments are drawn and the tap
                // queue is not polled.
                if (!hasPlane) {
                    return;
                }

                synchronized (anchors) {
                    // At most one queued tap is consumed per frame.
                    if (tapHelper.poll() != null) {
                        // 最多保留 10 个点，即 5 条直线
                        if (anchors.size() >= 10) {
                            anchors.remove(0).detach();
                            anchors.remove(0).detach();
                        }
                        //记录新点击的点
                        if (currentAnchor != null) {
                            anchors.add(currentAnchor);
                        }
                    }

                    int size = anchors.size();
                    // An odd count means the last point still waits for its partner.
                    boolean prepare = size % 2 != 0;
                    if (size % 2 != 0) {
                        // Trims to an even count, so the loop and drawSegments skip the unpaired
                        // last point, which is drawn separately below.
                        size = size - 1;
                    }
                    for (int i = 0; i < size; i++) {
                        Anchor anchor = anchors.get(i);
                        float[] mAnchorMatrix = anchor.getPose().getTranslation();
                        // 注意这里参数分量的顺序
                        pointRenderer.update(mAnchorMatrix, viewmtx, prjmtx);
                        // Paired points are drawn with argument 1, while the pending point below
                        // uses 0.
                        pointRenderer.draw(1);
                    }

                    drawSegments(size, viewmtx, prjmtx, camera.getPose());

                    // currentAnchor is non-null here because hasPlane was true, which means
                    // drawPointPicture set it this frame. The in-progress segment therefore
                    // follows the aim point live.
                    if (prepare) {
                        Anchor anchor = anchors.get(anchors.size() - 1);
                        pointRenderer.update(anchor.getPose().getTranslation(), viewmtx, prjmtx);
                        pointRenderer.draw(0);
                        drawSegment(Config.DrawState.DOING, anchor.getPose().getTranslation(),
                                currentAnchor.getPose().getTranslation(), viewmtx, prjmtx, true, camera.getPose());
                    }
                }

            } catch (CameraNotAvailableException e) {
                // A frame where the camera is unavailable is skipped after printing the stack
                // trace, and the next frame tries again.
                e.printStackTrace();
            }
        }
    };
}
