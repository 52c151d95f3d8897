/*
 * Turns geographic points into AR anchors placed relative to the camera. A Handler timer sets
 * needsUpdate every refreshInterval ms, and processFrame, called from ARLayerView's scene updates,
 * re-places nodes only when that flag is set. For each point within its priority distance it
 * computes a bearing and distance from the current position, converts them to x and z offsets,
 * detaches the old anchor and creates a new one. naviNodes are route pieces that alignRoutePieces
 * then turns toward the next point. markerNodes are tappable markers that may carry an attached
 * node toggled on tap, and suspension blocks all of this unless forceRefresh is set for one pass.
 */
package com.torrerio.ar.arlayer;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;

import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.ux.TransformableNode;
import com.torrerio.data.Point2D;

import java.util.ArrayList;
import java.util.Iterator;

class LocationScene {
    public Activity activity;
    private Session session;
    /**
     * Float.MAX_VALUE, so the distance clamp used during placement has no effect at this value.
     */
    private float maxDistance = 3.4028235E38F;
    /**
     * Filled by ARLayerView during a rebuild and emptied by clearNodes. Each entry holds the
     * LocationNode currently anchoring it, or null.
     */
    public ArrayList<LocationData> naviNodes = new ArrayList();
    public ArrayList<LocationData> markerNodes = new ArrayList();
    public ArrayList<LocationData> pendingNodes = new ArrayList();
    /**
     * Milliseconds between timer ticks that allow a reposition. ARLayerView can change it through
     * setRefreshInterval.
     */
    private int refreshInterval = 200;
    private int maxRange = 10000000;
    private boolean sceneReady = false;
    private boolean unusedFlagD = false;
    private int bearingAdjustment = 0;
    private String tag = "LocationScene";
    /**
     * Starts true so the first processed frame places nodes without waiting for a tick.
     */
    private boolean needsUpdate = true;
    private boolean unusedFlagF = false;
    private boolean unusedFlagG = false;
    /**
     * Handler() binds to the constructing thread's Looper, so ticks run on that thread and
     * construction needs a thread with a Looper.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself after every run, forming a repeating tick chain until stopRefresh removes it.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            LocationScene.this.needsUpdate = true;
            LocationScene.this.handler.postDelayed(this, LocationScene.this.refreshInterval);
        }
    };
    private boolean unusedFlagH = false;
    /**
     * When true, timer-driven passes skip placement. Only a pass with forceRefresh set still runs.
     */
    private boolean suspended = false;
    private Node rootNode = null;
    private TransformableNode transformableNode = null;
    /**
     * Vertical offset for marker anchors, added to the point's altitude.
     */
    public float defaultHeight = -1.2F;
    private float initialHeight = 0.0F;
    private float heightOffset = 0.0F;
    private boolean initialHeightSet = false;
    public Point2D origin = new Point2D();
    public Point2D defaultLocation = new Point2D(116.51221, 39.991883);
    private boolean initialPoseSet = false;
    private Pose initialPose = null;
    private Camera camera = null;
    private Point2D currentPosition = new Point2D(0.0D, 0.0D);
    private int renderRange = 2147483647;
    private LocationScene.OnARObjectSelectListener selectListener = null;
    /**
     * Set by ARLayerView for one pass and cleared at the end of that pass.
     */
    public boolean forceRefresh = false;
    public boolean unusedPublicFlag = false;
    private boolean useForwardBearing = false;
    private boolean unusedFlagM = false;
    private boolean unusedFlagN = false;
    private Renderable renderable = null;

    private Node parentNode = null;
    public float unusedHeight = -1.6F;
    Node sceneNode = null;
    private CompassTracker compassTracker;
    private LocationManager2 orientationTracker;
    private boolean compassReady = false;
    public ArSceneView sceneView;


    public LocationScene(Activity activity, ArSceneView sceneView) {
        this.activity = activity;
        // The session is read once here, so the scene view must already have one; ARLayerView
        // resumes it before constructing this.
        this.session = sceneView.getSession();
        this.sceneView = sceneView;
        this.startRefresh();
        this.orientationTracker = new LocationManager2(activity, this);
        this.compassTracker = new CompassTracker(activity);
        this.compassTracker.start();
        this.rootNode = this.createRootNode();
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    private Node createRootNode() {
        this.rootNode = new Node();
        this.rootNode.setParent(this.sceneView.getScene());
        return this.rootNode;
    }

    public int getRefreshInterval() {
        return this.refreshInterval;
    }

    public void setRefreshInterval(int interval) {
        this.refreshInterval = interval;
        // Removing pending callbacks before restarting keeps a single tick chain. Without it the
        // old chain would keep running at the old period beside the new one.
        this.stopRefresh();
        this.startRefresh();
    }

    public void clearNodes() {
        Iterator iterator = this.naviNodes.iterator();

        LocationData data;
        while (iterator.hasNext()) {
            data = (LocationData) iterator.next();
            // Each anchor is detached so ARCore stops tracking it and its node is disabled.
            // Entries that were never placed have a null node and are simply dropped with the
            // list.
            if (data.locationNode != null) {
                data.locationNode.getAnchor().detach();
                data.locationNode.setEnabled(false);
                data.locationNode = null;
            }
        }

        this.naviNodes.clear();
        iterator = this.markerNodes.iterator();

        while (iterator.hasNext()) {
            data = (LocationData) iterator.next();
            if (data.locationNode != null) {
                data.locationNode.getAnchor().detach();
                data.locationNode.setEnabled(false);
                data.locationNode = null;
            }
        }

        this.markerNodes.clear();
    }

    public void onFrame(Frame frame) {
        this.processFrame(frame);
    }

    public void requestUpdate() {
        this.needsUpdate = true;
    }

    /**
     * Does nothing until a frame has supplied a camera.
     */
    public void updateInitialPose() {
        if (this.camera != null) {
            this.initialPose = this.camera.getPose();
        }

    }

    public void setCurrentPosition(Point2D position) {
        this.currentPosition = position;
        this.updateInitialPose();
    }

    public Point2D getCurrentPosition() {
        return this.currentPosition;
    }

    public void setRenderRange(int range) {
        this.renderRange = range;
    }

    public void setSelectListener(LocationScene.OnARObjectSelectListener listener) {
        this.selectListener = listener;
    }

    public void setUseForwardBearing(boolean useForwardBearing) {
        this.useForwardBearing = useForwardBearing;
    }

    private void processFrame(Frame frame) {
        this.camera = frame.getCamera();

        // The first frame's camera pose is recorded even when no update is due.
        if (!this.initialPoseSet) {
            this.initialPose = this.camera.getPose();
            this.initialPoseSet = true;
        }

        // Between timer ticks the method stops here, so anchors are re-created at most once per
        // refresh interval unless requestUpdate is called.
        if (!this.needsUpdate) {
            return;
        }

        // Record the initial camera height first, afterwards track the offset from it
        if (!this.initialHeightSet) {
            this.initialHeight = frame.getCamera().getDisplayOrientedPose().ty();
            this.initialHeightSet = true;
        } else {
            // The offset is measured from the height seen on the first update; an initial 1.4 and
            // a current 1.6 give 0.2.
            this.heightOffset = frame.getCamera().getDisplayOrientedPose().ty() - this.initialHeight;
        }
        // Reset so the next update waits for the refresh timer
        this.needsUpdate = false;
        if (!this.suspended || this.forceRefresh) {
            // 导航路线部分：在摄像机前放置导航路线的点。
            for (int i = 0; i < this.naviNodes.size(); ++i) {
                // 算出渲染对象与当前位置的距离
                try {
                    // Points farther than their priority distance are skipped entirely, so an
                    // anchor placed for them earlier stays where it was.
                    LocationData data = this.naviNodes.get(i);
                    double distance;
                    // calculateDistance is used only after ARLayerView found every route point
                    // inside its coordinate box. Otherwise the planar formula applies.
                    if (this.useForwardBearing) {
                        distance = GeoUtils.calculateDistance(data.longitude, this.getCurrentPosition().getY(), data.latitude, this.getCurrentPosition().getX(), 0.0D, 0.0D);
                    } else {
                        distance = GeoUtils.calculatePlanarDistance(data.longitude, this.getCurrentPosition().getY(), data.latitude, this.getCurrentPosition().getX(), 0.0D, 0.0D);
                    }

                    // 判断当前目标点与当前位置之间的距离如果不大于数据中指定的显示区域，则进行绘制。
                    if (!(distance > data.getPriority())) {
                        // 计算该点的方位角。
                        double bearing = (GeoUtils.calculateBearing(this.getCurrentPosition().getY(), this.getCurrentPosition().getX(), data.longitude, data.latitude) + this.bearingAdjustment + 360.0F) % 360.0F;
                        // Adding 360 before the modulo keeps the result non-negative for adjusted
                        // bearings down to -360. A bearing of -30 with adjustment 0 gives 330, and
                        // 350 with adjustment 20 gives 10; flooring then drops the fraction.
                        bearing = Math.floor(bearing);
                        // The distance is clamped and negated, so bearing 0 puts the point
                        // distance metres along -Z. For example, 10 m at bearing 90 gives offsetX
                        // 10 and offsetZ about 0.
                        double negatedDistance = -Math.min(distance, this.maxDistance);
                        double angle = Math.toRadians(bearing);
                        float offsetZ = (float) (negatedDistance * Math.cos(angle));
                        float offsetX = (float) (-(negatedDistance * Math.sin(angle)));

                        // The previous anchor is detached before a new one is made, so each entry
                        // holds at most one anchor and ARCore is not left tracking stale ones.
                        if (data.locationNode != null && data.locationNode.getAnchor() != null) {
                            data.locationNode.getAnchor().detach();
                            data.locationNode.setAnchor(null);
                            data.locationNode.setEnabled(false);
                            data.locationNode = null;
                        }

                        // Composing two translations adds them, so the anchor sits at the camera's
                        // x and z plus the offset, at the point's altitude minus 2. The camera's
                        // own height is not used.
                        Pose offsetPose = Pose.makeTranslation(offsetX, -2, offsetZ);
                        Pose basePose = Pose.makeTranslation(
                                frame.getCamera().getPose().getTranslation()[0],
                                (float) data.altitude + 0,
                                frame.getCamera().getPose().getTranslation()[2]);
                        Anchor anchor = this.session.createAnchor(basePose.compose(offsetPose).extractTranslation());
                        data.locationNode = new LocationNode(anchor, data, this);
                        // 设置节点的父节点
                        data.locationNode.setParent(this.sceneView.getScene());
                        // The renderable node built by ARLayerView moves to each new anchor node
                        // rather than being recreated.
                        data.locationNode.addChild(this.naviNodes.get(i).sceneNode);
                        if (data.getListener() != null) {
                            data.locationNode.setListener(data.getListener());
                        }
                    }
                } catch (Exception e) {
                    // 打印异常错误信息
                    e.printStackTrace();
                }
            }
            // Runs after all route anchors have been re-created so each piece faces the next
            // piece's new position.
            alignRoutePieces();

            // POI、三维造型、视频部分：距离在指定范围内则渲染出点
            this.placeMarkers(frame);

            // Cleared here so the next pass obeys the suspended flag again.
            this.forceRefresh = false;

            System.gc();
        }
    }


    private void placeMarkers(Frame frame) {
        for (int i = 0; i < this.markerNodes.size(); ++i) {
            try {
                // Markers always use the planar distance, rounded to whole metres before the
                // priority test. With a priority of 12, a distance of 12.4 passes while 12.6 does
                // not.
                LocationData data = this.markerNodes.get(i);
                // 根据数据中的点经纬度信息计算该点与当前位置的距离
                int distance = (int) Math.round(GeoUtils.calculatePlanarDistance(data.longitude, this.getCurrentPosition().getY(), data.latitude, this.getCurrentPosition().getX(), 0.0D, 0.0D));
                // 判断当前目标点与当前位置之间的距离如果不大于数据中指定的显示区域，则进行绘制。
                if (distance <= data.getPriority()) {
                    // 计算该点的方位角。
                    float bearing = (GeoUtils.calculateBearing(this.getCurrentPosition().getY(), this.getCurrentPosition().getX(), data.longitude, data.latitude));
                    if (this.compassReady) {
                        this.compassTracker.getBearing();
                    }
                    double bearing2 = (bearing + this.bearingAdjustment + 360.0F) % 360.0F;
                    bearing2 = Math.floor(bearing2);
                    float offsetZ;
                    double negatedDistance = -Math.min(distance, this.maxDistance);
                    double angle = Math.toRadians(bearing2);
                    offsetZ = (float) (negatedDistance * Math.cos(angle));
                    float offsetX = (float) (-(negatedDistance * Math.sin(angle)));
                    // Marker anchors are built like route anchors, but use defaultHeight instead
                    // of -2 as the vertical offset and take x and z from the display-oriented
                    // camera pose.
                    if (data.locationNode != null && data.locationNode.getAnchor() != null) {
                        data.locationNode.getAnchor().detach();
                        data.locationNode.setAnchor(null);
                        data.locationNode.setEnabled(false);
                        data.locationNode = null;
                    }

                    // 根据offsetX和offsetY 计算得出相对于0点的姿态
                    Pose offsetPose = Pose.makeTranslation(offsetX, this.defaultHeight, offsetZ);
                    // 姿态
                    Pose basePose = Pose.makeTranslation(
                            frame.getCamera().getDisplayOrientedPose().tx(),
                            (float) data.altitude + 0,
                            frame.getCamera().getDisplayOrientedPose().tz());
                    // 通过锚点的姿态来显示场景物体。
                    Anchor anchor = this.session.createAnchor(basePose.extractTranslation().compose(offsetPose).extractTranslation());
                    // 设置姿态
                    data.locationNode = new LocationNode(anchor, data, this);
                    // 设置父节点
                    data.locationNode.setParent(this.sceneView.getScene());

                    data.locationNode.addChild(this.markerNodes.get(i).sceneNode);
                    // The node recorded through setParent is moved under this marker's anchor.
                    // That entry's longitude, altitude and latitude serve as a local x, y, z
                    // offset.
                    if (data.hasParent) {
                        // placedBefore is true when the node already hung under an anchor from an
                        // earlier pass. Only a first placement hides it, so re-anchoring keeps
                        // whatever visibility a tap chose.
                        boolean placedBefore = data.getParent().sceneNode.getParent() instanceof LocationNode;
                        data.getParent().sceneNode.setParent(data.locationNode);
                        data.getParent().sceneNode.setLocalPosition(new Vector3((float) (data.getParent().longitude), (float) data.getParent().altitude, (float) data.getParent().latitude));
                        if (!placedBefore) {
                            data.getParent().sceneNode.setEnabled(false);
                        }
                    }

                    // The tap reports the entry's timestamp, which ARLayerView matches against
                    // ARObject IDs, and then flips the attached node's visibility.
                    data.locationNode.setOnTapListener(new Node.OnTapListener() {
                        @Override
                        public void onTap(HitTestResult result, MotionEvent event) {
                            System.out.println("come in onTap:");
                            if (LocationScene.this.selectListener != null) {
                                LocationScene.this.selectListener.OnARObjectSelect(data.getTimestamp());
                            }

                            if (data.hasParent) {
                                if (data.getParent().sceneNode.isEnabled()) {
                                    data.getParent().sceneNode.setEnabled(false);
                                } else {
                                    data.getParent().sceneNode.setEnabled(true);
                                }
                            }

                        }
                    });
                    if (data.getListener() != null) {
                        data.locationNode.setListener(data.getListener());
                    }
                }
            } catch (Exception e){
                // 打印异常错误信息
                e.printStackTrace();
            }
        }

    }

    private void alignRoutePieces() {
        // The last node has no successor and is never rotated. A pair whose entry has no
        // LocationNode throws here and is skipped by the catch.
        for (int i = 0; i < naviNodes.size() - 1; i++) {
            try {
                // Get the positions of the current and next nodes
                Vector3 currentPosition = naviNodes.get(i).locationNode.getWorldPosition();
                Vector3 nextPosition = naviNodes.get(i + 1).locationNode.getWorldPosition();

                // Flatten both positions onto the ground plane

                currentPosition.y = 0;
                // Zeroing y makes the rotation a pure turn about the vertical axis, so height
                // differences do not tilt the pieces.
                nextPosition.y = 0;


                // lookRotation aims along the vector from the next point to the current one. The
                // result is then turned a further -90 degrees about y through q2 before being
                // applied.
                Quaternion direction = Quaternion.lookRotation(Vector3.subtract(currentPosition, nextPosition).normalized(), Vector3.up());
                Quaternion q1 = Quaternion.eulerAngles(new Vector3(-90, 0, 0));
                Quaternion q2 = Quaternion.eulerAngles(new Vector3(0, -90, 0));
                direction = Quaternion.multiply(direction, q2);

                // 使路线中的渲染对象朝向下一个点。
                naviNodes.get(i).sceneNode.setWorldRotation(direction);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public int getBearingAdjustment() {
        return this.bearingAdjustment;
    }

    public void setBearingAdjustment(int adjustment) {
        this.bearingAdjustment = adjustment;
        this.needsUpdate = true;
    }

    /**
     * Resuming switches from orientationTracker to the compass, and onPause does the reverse.
     */
    public void onResume() {
        this.compassTracker.start();
        this.orientationTracker.stop();
    }

    public void onPause() {
        this.compassTracker.stop();
        this.orientationTracker.start();
    }

    /**
     * Runs one tick synchronously, which sets needsUpdate and schedules the next tick.
     */
    void startRefresh() {
        this.refreshRunnable.run();
    }

    void stopRefresh() {
        this.handler.removeCallbacks(this.refreshRunnable);
    }


    /**
     * Receives the timestamp of the tapped marker's data.
     */
    public interface OnARObjectSelectListener {
        void OnARObjectSelect(long id);
    }
}
