/*
 * Hosts an AR camera view that places navigation route pieces and tappable objects at geographic
 * coordinates around the user. Construction runs a license check, creates the scene view and opens
 * the AR session, and only then builds the LocationScene. This order matters because LocationScene
 * reads that session in its constructor. drawNaviRoutes stores its data and marks it dirty, and
 * the next scene update rebuilds every node in LocationScene from the route points and the
 * arObjects list. Later tracked frames let LocationScene reposition those nodes, and taps come
 * back through setupSelectListener as ARObject selections.
 */
package com.torrerio.ar.arlayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.torrerio.ar.SuperMapLicenseChecker;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be built with an Activity context, because LocationScene creation and the session helpers
 * cast the context to Activity.
 */
public class ARLayerView extends RelativeLayout {
    private boolean installRequested;
    private Context context;
    private ArSceneView arSceneView;
    private boolean positionLocked = false;
    private LocationScene locationScene;
    /**
     * Defaults to Integer.MAX_VALUE. setOnlyRenderWhenWithin stores it here and copies it into
     * LocationScene.
     */
    private int onlyRenderWhenWithin = 2147483647;

    /**
     * Set by drawNaviRoutes and cleared after the update listener rebuilds the nodes, so each
     * route change leads to one rebuild.
     */
    private boolean routesDirty = false;
    private ArrayList<Point3D> naviRoutePoints = new ArrayList<Point3D>();
    private ModelRenderable routeRenderable = null;
    private ModelRenderable endRenderable = null;
    private ModelRenderable unusedRenderable = null;
    private ArrayList<Point2D> extraPoints = null;
    /**
     * Stays false until the first successful drawNaviRoutes call. Until then the update listener
     * returns at once, so neither arObjects nor camera frames reach LocationScene.
     */
    private boolean routesReady = false;
    private Point2D currentPosition = new Point2D(116.51221, 39.991883);
    private int refreshInterval = 1000;
    private ARObjectSelectListener objectSelectListener = null;
    /**
     * Objects placed as markers. Their IDs are matched against the ID reported when a marker is
     * tapped.
     */
    private List<ARObject> arObjects = new ArrayList<ARObject>();
    private Session session = null;


    public ARLayerView(Context context) {
        super(context);
        this.context = context;
        SuperMapLicenseChecker.checkSuperMapLicense(context);
        this.createArSceneView();
        // Runs while locationScene is still null, so this call only creates and resumes the
        // session. LocationScene is created next and takes that session from arSceneView.
        this.onResume();
        createLocationScene();
        addUpdateListener();
        setupSelectListener();
    }

    public ARLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        SuperMapLicenseChecker.checkSuperMapLicense(context);
        this.createArSceneView();
        this.onResume();
        createLocationScene();
        addUpdateListener();
        setupSelectListener();
    }

    public ARLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        SuperMapLicenseChecker.checkSuperMapLicense(context);
        this.createArSceneView();
        this.onResume();
        createLocationScene();
        addUpdateListener();
        setupSelectListener();
    }

    public ARLayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        SuperMapLicenseChecker.checkSuperMapLicense(context);
        this.createArSceneView();
        this.onResume();
        createLocationScene();
        addUpdateListener();
        setupSelectListener();
    }

    private void createLocationScene() {
        if (this.locationScene == null) {
            // The cast throws ClassCastException if the view was given a context that is not an
            // Activity.
            this.locationScene = new LocationScene((Activity) this.context, this.arSceneView);
        }

    }

    public int getOnlyRenderWhenWithin() {
        return this.onlyRenderWhenWithin;
    }

    /**
     * Keeps a local copy for the getter and forwards the value to the scene when one exists.
     */
    public void setOnlyRenderWhenWithin(int range) {
        this.onlyRenderWhenWithin = range;
        if (this.locationScene != null) {
            this.locationScene.setRenderRange(range);
        }

    }

    // All points must lie inside the longitude/latitude box checked below
    private boolean isWithinRange(ArrayList<Point3D> points) {
        boolean inRange = false;
        if (points == null) {
            return inRange;
        } else {
            int size = points.size();
            // A null list gives false. An empty list gives true, because inRange is set before a
            // loop that then never runs. For example, points at longitudes 116 and 130 return
            // false at the second point.
            inRange = true;

            for (int i = 0; i < size; ++i) {
                if (this.isLongitudeInRange(((Point3D) points.get(i)).getX()) && this.isLatitudeInRange(((Point3D) points.get(i)).getY())) {
                    inRange = true;
                } else {
                    inRange = false;
                    break;
                }
            }

            return inRange;
        }
    }

    public void drawNaviRoutes(ArrayList<Point3D> routePoints, ModelRenderable routeRenderable, ModelRenderable endRenderable) {
        if (routePoints != null && routeRenderable != null && endRenderable != null) {
            // Every route point must pass the coordinate box for LocationScene to switch route
            // distances to calculateDistance instead of the planar formula. Nothing here ever
            // switches it back.
            if (this.isWithinRange(routePoints)) {
                this.locationScene.setUseForwardBearing(true);
            }

            // The list is kept by reference and only flagged here. Nodes are created on the next
            // scene update, not in this call.
            this.naviRoutePoints = routePoints;
            this.routeRenderable = routeRenderable;
            this.endRenderable = endRenderable;
            this.routesDirty = true;
            this.routesReady = true;
        }
    }

    /**
     * Also makes LocationScene capture the camera pose again, once a frame has supplied a camera.
     */
    public void setCurrentPosition(Point2D position) {
        this.currentPosition = position;
        if (this.locationScene != null) {
            this.locationScene.setCurrentPosition(position);
        }

    }

    public Point2D getCurrentPosition() {
        return this.currentPosition;
    }

    /**
     * Passing true lets timer-driven repositioning run. Passing false locks the position by
     * suspending LocationScene, so anchors stay put until a forced refresh.
     */
    public void setUserPosition(boolean userPosition) {
        this.setPositionLocked(!userPosition);
    }

    public boolean isUserPosition() {
        return !this.isPositionLocked();
    }

    private boolean isPositionLocked() {
        return this.positionLocked;
    }

    private void setPositionLocked(boolean locked) {
        this.positionLocked = locked;
        this.locationScene.setSuspended(this.positionLocked);
    }

    /**
     * Falls back to the local default of 1000 ms only when no LocationScene exists.
     */
    public int getRefreshInterval() {
        return this.locationScene != null ? this.locationScene.getRefreshInterval() : this.refreshInterval;
    }

    /**
     * Forwarding restarts LocationScene's timer with the new period.
     */
    public void setRefreshInterval(int interval) {
        if (this.locationScene != null) {
            this.locationScene.setRefreshInterval(interval);
        }

    }

    public int getBearingAdjustment() {
        return this.locationScene.getBearingAdjustment();
    }

    public void setBearingAdjustment(int adjustment) {
        if (this.locationScene != null) {
            this.locationScene.setBearingAdjustment(adjustment);
        }

    }

    /**
     * Maps a tapped marker's reported ID back to the ARObject. Every object carrying that ID is
     * reported, so duplicates each fire onObjectSelected, and nothing fires while
     * objectSelectListener is null.
     */
    private void setupSelectListener() {
        this.locationScene.setSelectListener(new LocationScene.OnARObjectSelectListener() {
            @Override
            public void OnARObjectSelect(long id) {
                for (int i = 0; i < ARLayerView.this.arObjects.size(); ++i) {
                    if (((ARObject) ARLayerView.this.arObjects.get(i)).getID() == id && ARLayerView.this.objectSelectListener != null) {
                        ARLayerView.this.objectSelectListener.onObjectSelected((ARObject) ARLayerView.this.arObjects.get(i));
                    }
                }

            }
        });
    }

    private void addUpdateListener() {
        this.arSceneView.getScene().addOnUpdateListener(new Scene.OnUpdateListener() {
            @Override
            public void onUpdate(FrameTime frameTime) {
                if (!ARLayerView.this.routesReady) return;
                if (ARLayerView.this.routesDirty) {
                    // Old anchors are detached and both lists emptied first. The child step below
                    // depends on this, since markerNodes index i must be the entry just added for
                    // arObjects index i.
                    ARLayerView.this.locationScene.clearNodes();

                    for (int i = 0; i < ARLayerView.this.arObjects.size(); i++) {
                        Node node = new Node();
                        node.setRenderable(ARLayerView.this.arObjects.get(i).getRenderable());
                        node.setLocalRotation(Quaternion.eulerAngles(ARLayerView.this.arObjects.get(i).getRotation()));
                        node.setLocalScale(ARLayerView.this.arObjects.get(i).getScaleFacor());
                        LocationData locationData = new LocationData(ARLayerView.this.arObjects.get(i).getPosition().getX(), ARLayerView.this.arObjects.get(i).getPosition().getY(), ARLayerView.this.arObjects.get(i).getPosition().getZ(), node, ARLayerView.this.arObjects.get(i).getID());
                        ARLayerView.this.locationScene.markerNodes.add(locationData);
                        // The child's LocationData is stored on the marker through setParent.
                        // LocationScene later hangs the child's node under the marker's anchor and
                        // shows or hides it on tap.
                        if (ARLayerView.this.arObjects.get(i).mFlagHasChild) {
                            Node childNode = new Node();
                            childNode.setRenderable(ARLayerView.this.arObjects.get(i).getChild().getRenderable());
                            childNode.setLocalRotation(Quaternion.eulerAngles(ARLayerView.this.arObjects.get(i).getChild().getRotation()));
                            LocationData childLocationData = new LocationData(ARLayerView.this.arObjects.get(i).getChild().getPosition().getX(), ARLayerView.this.arObjects.get(i).getChild().getPosition().getY(), ARLayerView.this.arObjects.get(i).getChild().getPosition().getZ(), childNode, ARLayerView.this.arObjects.get(i).getChild().getID());
                            ARLayerView.this.locationScene.markerNodes.get(i).setParent(childLocationData);
                        }
                    }

                    for (int i = 0; i < ARLayerView.this.naviRoutePoints.size(); i++) {
                        Node node = new Node();
                        // Every point but the last gets the route piece and the last gets the end
                        // model, so three points give route, route, end.
                        if (i < ARLayerView.this.naviRoutePoints.size() - 1) {
                            node.setRenderable(ARLayerView.this.routeRenderable);
                        } else {
                            node.setRenderable(ARLayerView.this.endRenderable);
                        }

                        LocationData locationData = new LocationData(ARLayerView.this.naviRoutePoints.get(i).getX(), ARLayerView.this.naviRoutePoints.get(i).getY(), ARLayerView.this.naviRoutePoints.get(i).getZ(), node);
                        // An empty listener is attached so LocationScene copies a non-null
                        // listener onto each placed node.
                        locationData.setListener(new LocationNodeListener() {
                            @Override
                            public void onNodeUpdated(LocationNode node) {
                            }
                        });
                        ARLayerView.this.locationScene.naviNodes.add(locationData);
                    }

                    // forceRefresh lets placement run even while suspended, and requestUpdate
                    // bypasses the refresh timer. Together they place the new nodes in this same
                    // update instead of waiting up to one refresh interval.
                    ARLayerView.this.locationScene.forceRefresh = true;
                    ARLayerView.this.locationScene.requestUpdate();
                    ARLayerView.this.locationScene.onFrame(ARLayerView.this.arSceneView.getArFrame());

                    ARLayerView.this.routesDirty = false;
                }

                Frame frame = ARLayerView.this.arSceneView.getArFrame();
                // Per-frame repositioning runs only while the camera is tracking. Frames with no
                // data or with lost tracking leave existing anchors where they are.
                if (frame == null) {
                    return;
                } else if (frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
                    return;
                } else {
                    if (ARLayerView.this.locationScene != null) {
                        ARLayerView.this.locationScene.onFrame(frame);
                    }
                }
            }
        });

    }

    public void onResume() {
        if (this.locationScene != null) {
            this.locationScene.onResume();
        }
        // A session is created only once. If the helper returns null, the method returns before
        // the view is resumed.
        if (this.arSceneView.getSession() == null) {
            try {
                session = ArCoreUtils.createSession((Activity) this.context, this.installRequested);
                if (session == null) {
                    return;
                }

                this.arSceneView.setupSession(session);
            } catch (UnavailableException e) {
                // After an AR-unavailable error is shown, resuming the view below is still
                // attempted.
                ArCoreUtils.showArError((Activity) this.context, e);
            }
        }

        try {
            this.arSceneView.resume();
            // 设置ArSceneView相机画面的渲染优先级。
            this.arSceneView.setCameraStreamRenderPriority(5);
        } catch (CameraNotAvailableException e) {
            ArCoreUtils.logError((Activity) this.context, "Unable to get camera", e);
        }

    }

    private void createArSceneView() {
        // The scene view is added as a child that fills this layout.
        this.arSceneView = new ArSceneView(this.context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(this.arSceneView, params);
    }

    public void onPause() {
        if (this.locationScene != null) {
            this.locationScene.onPause();
        }

        this.arSceneView.pause();
    }

    /**
     * The scene view is destroyed before the session it uses is closed, and the field is cleared
     * so close is not repeated.
     */
    public void onDestory() {
        this.arSceneView.destroy();
        if (this.session != null) {
            this.session.close();
        }
        this.session = null;
        System.gc();
    }

    /**
     * The bounds are exclusive, so a longitude of exactly 74.0 or 125.0 fails.
     */
    private boolean isLongitudeInRange(double longitude) {
        return longitude > 74.0D && longitude < 125.0D;
    }

    private boolean isLatitudeInRange(double latitude) {
        return latitude > 18.0D && latitude < 48.0D;
    }

    /**
     * Receives the ARObject whose ID matched a tapped marker.
     */
    interface ARObjectSelectListener {
        void onObjectSelected(ARObject object);
    }

}
