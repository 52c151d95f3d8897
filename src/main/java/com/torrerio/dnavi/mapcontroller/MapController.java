/*
 * Drives an indoor FengMap map view as one IMapController that hands out inner controllers for
 * setup, camera and floor control, gestures, positioning, navigation, routes and overlays, all
 * sharing the map, view and manager fields held by the outer class. InitController must run first:
 * it opens the offline map file, and only when the SDK reports success does it build the marker,
 * polygon and POI managers and wire gestures, navigation and location. Position fixes enter
 * through LocationController.onLocationChanged, which hands them to the navigation engine or draws
 * the plain location marker, feeds TrackController and may switch floors. Every floor switch ends
 * in MyOnFMSwitchGroupListener.afterGroupChanged, which fans out to the registered
 * IOperateCallbacks and applies any pending bound. Navigation state is also mirrored into the
 * static FloorId maps, whose flags steer how later fixes are handled.
 */
package com.torrerio.dnavi.mapcontroller;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.a3dnavi.R;
import com.fengmap.android.FMMapSDK;
import com.fengmap.android.analysis.navi.FMNavigationInfo;
import com.fengmap.android.map.FMCameraInfo;
import com.fengmap.android.map.FMGroupInfo;
import com.fengmap.android.map.FMMap;
import com.fengmap.android.map.FMMapCoordZType;
import com.fengmap.android.map.FMMapInfo;
import com.fengmap.android.map.FMMapUpgradeInfo;
import com.fengmap.android.map.FMViewMode;
import com.fengmap.android.map.animator.FMLinearInterpolator;
import com.fengmap.android.map.event.OnFMCameraChangedListener;
import com.fengmap.android.map.event.OnFMMapChangeListener;
import com.fengmap.android.map.event.OnFMMapInitListener;
import com.fengmap.android.map.event.OnFMNodeListener;
import com.fengmap.android.map.event.OnFMSwitchGroupListener;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.geometry.FMScreenCoord;
import com.fengmap.android.map.layer.FMFacilityLayer;
import com.fengmap.android.map.marker.FMFacility;
import com.fengmap.android.map.marker.FMNode;
import com.fengmap.android.utils.FMMath;
import com.iflytek.cloud.SpeechUtility;
import com.calletix.UnityFunctions.EventArBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.torrerio.broadcast.BroadcastManager;
import com.torrerio.data.Point2D;
import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.entity.CountDownGroup;
import com.torrerio.dnavi.entity.CountDownInfo;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.entity.RealHot;
import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.entity.RouteLine;
import com.torrerio.dnavi.entity.TrackType;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.controller.IGestureCallback;
import com.torrerio.dnavi.mapcontroller.controller.IGestureController;
import com.torrerio.dnavi.mapcontroller.controller.IInitCallback;
import com.torrerio.dnavi.mapcontroller.controller.IInitController;
import com.torrerio.dnavi.mapcontroller.controller.ILayerController;
import com.torrerio.dnavi.mapcontroller.controller.ILocationCallback;
import com.torrerio.dnavi.mapcontroller.controller.ILocationController;
import com.torrerio.dnavi.mapcontroller.controller.ILocationSource;
import com.torrerio.dnavi.mapcontroller.controller.IMapTypeController;
import com.torrerio.dnavi.mapcontroller.controller.INaviCallback;
import com.torrerio.dnavi.mapcontroller.controller.INaviController;
import com.torrerio.dnavi.mapcontroller.controller.IOperateCallback;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.controller.IOverlayCheck;
import com.torrerio.dnavi.mapcontroller.controller.IOverlayController;
import com.torrerio.dnavi.mapcontroller.controller.IPunchCardCallback;
import com.torrerio.dnavi.mapcontroller.controller.IPunchCardController;
import com.torrerio.dnavi.mapcontroller.controller.IRouteController;
import com.torrerio.dnavi.mapcontroller.controller.ISearchCallback;
import com.torrerio.dnavi.mapcontroller.controller.ISearchController;
import com.torrerio.dnavi.mapcontroller.controller.ITrackCallback;
import com.torrerio.dnavi.mapcontroller.controller.ITrackController;
import com.torrerio.dnavi.mapcontroller.controller.IUnInitController;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleFloorCallback;
import com.torrerio.dnavi.mapcontroller.fengmapdata.FengMapData;
import com.torrerio.dnavi.mapcontroller.mapview.FMNaviError;
import com.torrerio.dnavi.mapcontroller.mapview.FMNaviPro;
import com.torrerio.dnavi.mapcontroller.mapview.FloorListView;
import com.torrerio.dnavi.mapcontroller.mapview.MyMapView;
import com.torrerio.dnavi.mapcontroller.mapview.NaviMapView3;
import com.torrerio.dnavi.mapcontroller.mapview.NaviRouteUtil;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.mapcontroller.mapview.RouteResult;
import com.torrerio.dnavi.mapcontroller.overlay.FMMarkerManager;
import com.torrerio.dnavi.mapcontroller.overlay.IFMMarkerManager;
import com.torrerio.dnavi.mapcontroller.overlay.PolygonMarkerManager;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMWindowMarker;
import com.torrerio.dnavi.poi.PoiManager;
import com.torrerio.eventbus.bean.ChangedFloorBean;
import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.searrch.LayerData;
import com.torrerio.searrch.MapTypeUtil;
import com.torrerio.utils.ConvertUtils;
import com.torrerio.utils.LogHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Each inner controller is created once in the constructor. They reach the map only through mFMMap
 * and the other outer fields, which stay null until InitController.initMapView and its
 * load-success callback fill them, so calling most controller methods before the map has loaded
 * touches null fields.
 */
public class MapController implements IMapController {

    /**
     * Tag shared by Log and LogHandler output from every inner controller.
     */
    public static final String TAG = "MapController";

    /**
     * Host that supplies the context and all views looked up in initMapView; fixed for the
     * lifetime of this controller.
     */
    private final IInitMapView mView;

    private Context mContext;
    /**
     * Last ruler value in meters computed by onMapScaleChanged. Starting at 1 means the first
     * computed value, which is always at least 2, counts as a change.
     */
    private Integer isBig = 1;
    private View mMapControlsContainer;   // 在导航的时候不显示的控件隐藏根base_map_bar的显示而隐藏
    /**
     * Container whose bounds define the usable part of the map. Centering and bound fitting
     * convert through it so targets land in this area rather than in the full map view, and a size
     * change of it recenters the map.
     */
    private View mMapVisibleContainer;
    /**
     * The three floor pickers are handled alike; each receives this controller once the map has
     * loaded.
     */
    private FloorListView mFloorListView;
    private FloorListView mFloorListView2;
    private FloorListView mFloorListView3;
    /**
     * The three scale labels always receive the same meter text from onMapScaleChanged.
     */
    private TextView mScaleTextView;
    private TextView scaleTextView2;
    private TextView scaleTextView3;
    /**
     * Heat-map helper built on load from the map and its info; setRealHotData and clearHRealHot go
     * through it.
     */
    private MapTypeUtil mMapTypeUtil;
    private FMMapInfo mFMMapInfo;
    /**
     * Window-marker manager created on load success; location, navigation and tap handling all
     * draw through it, so they depend on a finished load.
     */
    private FMMarkerManager mFMMarkerManager;
    private PolygonMarkerManager mPolygonMarkerManager;
    private MyMapView mFMMapView;       //fengmapView自定义类
    private FMMap mFMMap;               //map
    private ISearchCallback mSearchCallback;
    private TextView mDebugView;
    /**
     * Created at the end of onLoadMapSuccess; overlay setters and route changes refresh POIs
     * through it.
     */
    private PoiManager mPoiManager;
    /**
     * Navigation panel found in initMapView; receives progress, start, arrival and back-key
     * events.
     */
    private NaviMapView3 mNaviMapView3;
    /**
     * Looked up from mainActivity each time navigation starts or stops, then hidden or shown.
     */
    private View mBtnExplain;
    private String mElementName;        //外部传进来的终点名称,以免反复接收
    /**
     * Set by casting the context during load success, so navigation start and stop assume the
     * context is a MainActivity.
     */
    private MainActivity mainActivity;
    /**
     * Popup inflated from floor_bg during load success, shown while navigating and dismissed when
     * navigation stops.
     */
    private PopupWindow popupWindow;
    private View inflate;
    /**
     * Marker held only through getMarker and setMarker; navigation start and stop use the marker
     * stored in MyApplication.
     */
    private FMWindowMarker marker;

    /**
     * Listeners for floor, angle, level, scale and bounds changes. The list lives on the outer
     * class and is deduplicated on add, so a callback registered twice is called once.
     */
    private final List<IOperateCallback> mOperateCallbacks = new ArrayList<>();
    /**
     * Gesture listeners live on the outer class, so mGesture, which getGesture returns to clients,
     * and mGestureController, whose initMap wires the view, dispatch to the same list even though
     * they are separate instances.
     */
    private final List<IGestureCallback> mGestureCallbacks = new ArrayList<>();
    private final IInitController mInit;
    private final IUnInitController mUnInit;
    private final IOperateController mOperate;
    private final IGestureController mGesture;
    /**
     * Location, track and navigation controllers are typed as their concrete classes so this class
     * can call their package-level helpers such as initMap, onLocationChanged and
     * mStartNavigation2.
     */
    private final LocationController mLocation;
    private final TrackController mTrack;
    private final IPunchCardController mPunchCard;
    private final ISearchController mSearch;
    private final NaviController mNavi;
    private final IRouteController mRoute;
    private final IMapTypeController mMapType;
    private final ILayerController mLayer;
    private final IOverlayController mOverlay;
    private final GestureController mGestureController;
    /**
     * The four callbacks are set through the inner controllers' setters and may stay null; each
     * use in this class checks for null first.
     */
    private ITrackCallback mTrackCallback;
    private IPunchCardCallback mPunchCardCallback;
    private ILocationCallback mLocationCallback;
    private INaviCallback mNaviCallback;

    /**
     * Set to true by closeMap.
     */
    private boolean mDestroyed = false;

    // 定位楼层与当前楼层不一致的连续计数
    private int locationCount = 0;

    /**
     * Builds every controller up front but touches no map state. Because mLocation2 is static,
     * each new MapController replaces the LocationController that getLocation2 returns, and that
     * instance is distinct from mLocation, so fixes sent to one do not update the other's last
     * location.
     */
    public MapController(IInitMapView view, Context context) {
        mView = view;
        mInit = new InitController();
        mUnInit = new UnInitController();
        mOperate = new OperateController();
        mGesture = new GestureController();
        mLocation = new LocationController();
        mLocation2 = new LocationController();
        mTrack = new TrackController();
        mPunchCard = new PunchCardController();
        mSearch = new SearchController();
        mNavi = new NaviController();
        mRoute = new RouteController();
        mMapType = new MapTypeController();
        mLayer = new LayerController();
        mOverlay = new OverlayController();
        mGestureController = new GestureController();
        // initMapView reassigns this from the same view once the map is being set up.
        mContext = mView.getContext();
    }

    public FMWindowMarker getMarker() {
        return marker;
    }

    public void setMarker(FMWindowMarker marker) {
        this.marker = marker;
    }

    @Override
    public PoiManager getPoiManager() {
        return mPoiManager;
    }

    public FMMarkerManager getFMMarkerManager() {
        return mFMMarkerManager;
    }


    /**
     * Static second LocationController, overwritten by every constructor call and separate from
     * the instance returned by getLocation.
     */
    public static LocationController mLocation2;


    public static ILocationController getLocation2() {
        return mLocation2;
    }

    /**
     * Static value reported by NaviController.isARLicenseValid; setLicensePath sets it to true.
     */
    private static boolean mARLicenseValid = false;

    /**
     * Initialises the map SDK and the speech utility with the given context, then marks the AR
     * license valid; it returns true on every call. Must run before any map view is created, since
     * the SDK is initialised here.
     */
    public static boolean setLicensePath(Context context, String licensePath) {

        FMMapSDK.init(context);

        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");

        try {
            mARLicenseValid = true;
        } catch (Exception e) {
            //todo 抛出给上层处理 应该做下异常处理
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Handles each navigation progress update: the panel gets it first, the position is logged, a
     * pending re-plan is announced, and the navigation marker is moved.
     */
    private void showNaviProgress(FMNavigationInfo naviInfo) {

        mNaviMapView3.onNaviProc(naviInfo);
        float angle = naviInfo.getAngle();
        FMGeoCoord position = naviInfo.getPosition();
        PathNode node = PointUtils.FMGeoCoord2PathNode(position);
        FMMapCoord coord = position.getCoord();

        Point2D point2D = new Point2D(coord.x, coord.y);

        System.out.println("---MapController---onNaviProc---更新导航中的位置信息" + node.getFloorId() + ":" + node.getPoint2D().getX() + "," + node.getPoint2D().getY());
        LogHandler.writeFile(TAG, "---onNaviProc---更新导航中的位置信息" + node.getFloorId() + ":" + node.getPoint2D().getX() + "," + node.getPoint2D().getY());
        System.out.println("------------MapController------------onLocationChanged-------0---->" + node + "------->" + angle);

        // Flag "5" is read and then reset to false, so the re-plan announcement is spoken once for
        // each time something sets the flag true. get unboxes the stored Boolean, so the flag must
        // already be present.
        Boolean rerouted = FloorId.mFlags.get("5");
        if (rerouted) {
            mNaviMapView3.mTTSManager.speak("您已偏离路线已为您重新规划路线");

        }
        FloorId.mFlags.put("5", false);
        // The marker moves only when the stored last location is on the floor the map currently
        // shows; for example a last fix on floor 2 while floor 1 is in view leaves the marker
        // unchanged, whatever floor naviInfo reports.
        int floorId = getLocation().getLastLocation().getFloorId();
        int currentFloorId = mOperate.getCurrentFloorId();
        if (floorId == currentFloorId) {

            mFMMarkerManager.setNaviMarker(coord, angle, mOperate.getCurrentFloorId());
        }

    }


    @Override
    public IInitController getInit() {
        return mInit;
    }

    @Override
    public IUnInitController getUnInit() {
        return mUnInit;
    }

    @Override
    public IOperateController getOperate() {
        return mOperate;
    }

    @Override
    public IGestureController getGesture() {
        return mGesture;
    }

    @Override
    public ILocationController getLocation() {
        return mLocation;
    }

    @Override
    public ITrackController getTrack() {
        return mTrack;
    }

    @Override
    public IPunchCardController getPunchCard() {
        return mPunchCard;
    }

    @Override
    public ISearchController getSearch() {
        return mSearch;
    }

    @Override
    public INaviController getNavi() {
        return mNavi;
    }

    @Override
    public IRouteController getRoute() {
        return mRoute;
    }

    @Override
    public IMapTypeController getMapType() {
        return mMapType;
    }

    @Override
    public ILayerController getLayer() {
        return mLayer;
    }

    @Override
    public IOverlayController getOverlay() {
        return mOverlay;
    }

    @Override
    public IFMMarkerManager getMarkerManager() {
        return mFMMarkerManager;
    }

    @Override
    public void refresh() {
        mFMMap.updateMap();
    }

    @Override
    public PolygonMarkerManager getPolygonMarkerManager() {
        return mPolygonMarkerManager;
    }

    public static void startNavigation1() {
    }

    public IMapController getIMapController() {
        return this;
    }

    /**
     * Receives position fixes, keeps the most recent one and its angle, and routes each fix either
     * to navigation or to the plain location marker. While navigating it also checks whether the
     * user has left both route floors and re-plans from there.
     */
    class LocationController implements ILocationController {
        ILocationSource mLocationSource;
        private boolean isInVenue;


        /**
         * Starts as floor 0 at (0,0) and is replaced only by non-null nodes, so getLastLocation
         * always returns a node.
         */
        private PathNode mLastLocation = new PathNode(0, 0d, 0d);
        private float mLastAngle = 0f;
        /**
         * Route helper that updates punch progress on recommended tours and carries the navigation
         * status set on arrival.
         */
        NaviRouteUtil mNaviRouteUtil = new NaviRouteUtil();
        /**
         * Registered through the operate callbacks after unconsumed fixes. When any floor change
         * happens while automatic floor following is off, it zeroes locationCount so the countdown
         * to re-enabling auto-floor starts over.
         */
        private final SimpleFloorCallback mFloorResetCallback = new SimpleFloorCallback() {
            @Override
            public void onCurrentFloorId(int floorId) {

                if (!MyApplication.getInstance().isAutoFloor()) {
                    locationCount = 0;
                }

            }
        };

        public ElementInfo getFinalMElementInfo() {
            return mNaviRouteUtil.getFinalMElementInfo();
        }


        public void setNavigationStatus(boolean MNavigationStatus) {
            mNaviRouteUtil.setNavigationStatus(MNavigationStatus);
        }


        /**
         * Hands this MapController to the location simulator and the route helper; runs inside the
         * map's load-success callback.
         */
        public void initMap(FMMap map) {
            SimulateLocation.getInstance().setMapController(MapController.this);
            mNaviRouteUtil.setMapController(MapController.this);
        }


        @Override
        public void setLocationSource(ILocationSource source) {
            mLocationSource = source;
        }

        @Override
        public ILocationSource getLocationSource() {
            return mLocationSource;
        }

        @Override
        public void setLocationCallback(ILocationCallback locationCallback) {
            mLocationCallback = locationCallback;
        }

        /**
         * Entry point for every fix. Flag "4" in FloorId.mFlags is set true by a successful
         * startNavigation or mStartNavigation2 and false by stopNavigation; while it is false the
         * fix goes straight to initDingWei. While it is true, the floor of the stored last
         * location, not of the new node, is compared with the start and end floors recorded when
         * navigation began.
         */
        @Override
        public void onLocationChanged(PathNode node, float angle) {

            Log.d(TAG, "onLocationChanged location :  " + node);

            if (FloorId.mFlags.get("4") == false) {
                initDingWei(node, angle);

            } else {
                //第一步判断当前楼层id，第二步判断起点终点楼层里面有没有当前楼层，第三步如果有 按照正常导航走如果没有起点改为当前楼层

                PathNode mEnd = FloorId.mNaviend.get("end");
                PathNode mStart = FloorId.mNavistart.get("start");
                int floorId = getLocation().getLastLocation().getFloorId();
                int endId = mEnd.getFloorId();
                int startId = mStart.getFloorId();

                // Example: a route from floor 1 to floor 3 with the last fix on floor 3 or floor 1
                // takes the normal path; a last fix on floor 2 falls through to the re-plan
                // branch.
                if (endId == floorId) {
                    initDingWei(node, angle);

                } else if (startId == floorId) {
                    initDingWei(node, angle);

                } else {
                    // Off both route floors: flag "11" is cleared, the map focus moves to the last
                    // location's floor, that location becomes the new start in FloorId.mNavistart,
                    // flag "15" is set and guidance restarts through mStartNavigation2 with the
                    // stored end. The new node itself is not applied on this path.
                    FloorId.mFlags.put("11", false);
                    PathNode lastLocation = getLocation().getLastLocation();
                    getOperate().setCurrentFloorId(floorId);
                    FloorId.mNavistart.put("start", lastLocation);
                    FloorId.mFlags.put("15", true);

                    mNavi.mStartNavigation2(lastLocation, mEnd);

                }

            }

        }

        /**
         * Applies one fix. Null nodes and nodes without coordinates are dropped without touching
         * any state. Otherwise the last location and angle are stored first, because navigation
         * and later marker redraws read them, and then tracking, the AR event, navigation or
         * marker handling and the external callback run in that order.
         */
        private void initDingWei(PathNode node, float angle) {


            Log.d(TAG, "initDingWei location :  " + node + " angle " + angle);
            if (node != null && node.hasCoor()) {

                // During a recommended route tour each fix also advances punch-card progress in
                // the route helper.
                if (MyApplication.getInstance().isInRecommonRouteTour()) {
                    mNaviRouteUtil.updatePunch(node, angle);
                }
                // Flag "11" goes true on each applied fix and false when the re-plan branch in
                // onLocationChanged runs.
                FloorId.mFlags.put("11", true);
                mLastLocation.equals(node);
                mLastAngle = angle;
                mLastLocation = node;
                mTrack.onLocationChanged(node);

                // Publishes the position on the default EventBus as the text "[x,y]" with type 2.
                EventBus.getDefault().post(new EventArBean("[" + node.getPoint2D().getX() + "," + node.getPoint2D().getY() + "]", 2));

                //导航
                if (mNavi.onLocationChanged(mLastLocation, mLastAngle) == false) {
                    // Reached only when navigation did not consume the fix, either because no
                    // guidance is running or because the engine returned false; the plain location
                    // marker is drawn for the floor in view.
                    int floorID = getOperate().getCurrentFloorId();
                    //更新 marker图
                    mFMMarkerManager.setLocationMarker(node, angle,
                            floorID);
                    //判断marker点的楼层与当前楼层不对，就自动切换楼层
                    if (floorID != node.getFloorId()) {
                        // Auto-floor acts once: it is switched off before the animated switch, so
                        // later mismatching fixes only count up instead of switching again.
                        if (MyApplication.getInstance().isAutoFloor()) {
                            //自动切换楼层
                            MyApplication.getInstance().setAutoFloor(false);

                            getOperate().setCurrentFloorIdAnimate(mLastLocation.getFloorId());

                            locationCount = 0;
                        } else {
                            // Counts mismatching fixes while auto-floor is off; when the count
                            // exceeds 30, auto-floor is re-enabled and the count reset, so the
                            // following mismatching fix switches floors again. Any floor change
                            // meanwhile resets the count through mFloorResetCallback.
                            locationCount++;
                            System.out.println("------------MapController------------onLocationChanged-------2--locationCount-->" + locationCount);

                            if (locationCount > 30) {
                                MyApplication.getInstance().setAutoFloor(true);
                                locationCount = 0;
                            }

                        }
                    }

                    // Registration repeats on every unconsumed fix, but addOperateChangedCallback
                    // skips an instance already listed, so the reset callback is held once.
                    mOperate.addOperateChangedCallback(mFloorResetCallback);
                }

                // The external listener sees every applied fix, whether or not navigation consumed
                // it.
                if (mLocationCallback != null) {
                    mLocationCallback.onLocationChanged(node);
                }
            }
        }

        /**
         * Starting and stopping do nothing while no location source has been set.
         */
        @Override
        public void startLocation() {
            if (mLocationSource != null) {
                mLocationSource.start();
            }
        }

        @Override
        public void stopLocation() {
            if (mLocationSource != null) {
                mLocationSource.stop();
            }
        }

        @Override
        public PathNode getLastLocation() {
            return mLastLocation;
        }

        @Override
        public float getLastAngle() {
            return mLastAngle;
        }

        /**
         * True only when the last location's point lies inside the full map extent from
         * getMapMaxBound; a missing extent counts as outside.
         */
        @Override
        public boolean isInVenue() {
            GeoBound mapMaxBound = mOperate.getMapMaxBound();
            Point2D point2D = mLastLocation != null ? mLastLocation.getPoint2D() : null;
            return mapMaxBound != null && point2D != null && mapMaxBound.contains(point2D);
        }
    }

    /**
     * 手势
     */
    class GestureController implements IGestureController {


        /**
         * Attaches one shared node listener to the facility layer of every floor, skipping floors
         * without one, then hooks drag and tap events of the map view. Floor ids come from mFMMap
         * rather than the map argument, so mFMMap must already be set.
         */
        public void initMap(FMMap map) {
            int[] mapGroupIds = mFMMap.getMapGroupIds();
            int groupMax = mapGroupIds != null ? mapGroupIds.length : 0;
            FMNodeListener listener = new FMNodeListener();
            for (int i = 0; i < groupMax; i++) {
                FMFacilityLayer facilityLayer = map.getFMLayerProxy().getFMFacilityLayer(mapGroupIds[i]);
                if (null != facilityLayer) {
                    facilityLayer.setOnFMNodeListener(listener);
                }
            }

            // Drags go to every registered gesture callback in registration order.
            mFMMapView.setOnGestureMoveMapListener(new MyMapView.OnGestureMoveMapListener() {
                @Override
                public void onGestureMoveMap() {
                    System.out.println("---900---onGestureMoveMap---手势移动地图触发---");
                    for (IGestureCallback callback : mGestureCallbacks) {
                        callback.onGestureMoveMap();
                    }
                }
            });

            // Window-marker taps: the down handler gives the pressed marker its touch-down state
            // but returns false so the view keeps processing the gesture, while the up handler
            // consumes the event only when the release lands on a marker.
            mFMMapView.setOnGestureTapUpMapListener(new MyMapView.OnGestureClickMapListener() {
                @Override
                public boolean onGestureClickDownMap(MotionEvent motionEvent) {
                    System.out.println("---909------onGestureClickDownMap---手势点击地图按下---");
                    FMWindowMarker pressedMarker = mFMMarkerManager.getClickedMarker(motionEvent);
                    if (pressedMarker != null) {
                        mFMMarkerManager.onMarkerTouchDown(pressedMarker);
                    }
                    return false;
                }

                @Override
                public boolean onGestureClickUpMap(MotionEvent motionEvent) {
                    System.out.println("---919------onGestureClickUpMap---手势点击地图松开---");
                    FMWindowMarker clickedMarker = mFMMarkerManager.getClickedMarker(motionEvent);
                    if (null != clickedMarker) {
                        mFMMarkerManager.onMarkerTouchUp(clickedMarker);
                        return true; //消耗事件
                    }
                    return false;
                }
            });
        }

        @Override
        public void addGestureCallback(IGestureCallback callback) {
            System.out.println("---932---");
            // Null and already-registered callbacks are ignored, so adding the same listener twice
            // still delivers each event once.
            if (callback == null) {
                return;
            } else if (!mGestureCallbacks.contains(callback)) {
                mGestureCallbacks.add(callback);
            }
        }

        @Override
        public void removeGestureCallback(IGestureCallback callback) {
            System.out.println("---942---");
            // Null is ignored; removing an unregistered callback leaves the list unchanged.
            if (callback == null) {
                return;
            }
            mGestureCallbacks.remove(callback);
        }

        @Override
        public void onGestureSelectedNodes(List<PoiNode> nodes) {
            System.out.println("---951---");
            // Fans the selected POIs out to all listeners in registration order; the facility node
            // listener calls it on each accepted tap.
            for (IGestureCallback callback : mGestureCallbacks) {
                callback.onGestureSelectedNodes(nodes);
            }
        }

        /**
         * Turns a tapped facility into a one-element PoiNode list carrying its name, type and
         * floor position.
         */
        class FMNodeListener implements OnFMNodeListener {

            @Override
            public boolean onClick(FMNode node) {
                System.out.println("---954---");
                if (node == null) {
                    return false;
                }
                // Taps are ignored, and left unconsumed, while guidance is running.
                if (mNavi.isNavigating()) {
                    return false;
                }
                // The cast assumes every node delivered by a facility layer is an FMFacility.
                FMFacility fmFacility = (FMFacility) node;
                int groupId = fmFacility.getGroupId();
                FMMapCoord coord = fmFacility.getPosition();
                // The facility's group id becomes the floor id of the resulting path node.
                PathNode fmNode = PointUtils.FMGeoCoord2PathNode(groupId, coord.x, coord.y);
                PoiNode PoiNode = new PoiNode();
                PoiNode.elementName = fmFacility.getName();
                // The facility type is stored as its decimal string.
                PoiNode.elementType = String.valueOf(fmFacility.getFacilityType());
                PoiNode.setPathNode(fmNode);
                fmFacility.getFacilityType();
                PoiNode[] nodes = new PoiNode[1];
                nodes[0] = PoiNode;
                MapLog.printElement("GestureController-=-=-=983-=-=-=", PoiNode);
                List<PoiNode> poiNodes = Arrays.asList(nodes);
                onGestureSelectedNodes(poiNodes);
                // Returning true consumes the tap once listeners have been told.
                return true;
            }

            @Override
            public boolean onLongPress(FMNode node) {
                System.out.println("---986---");
                return false;
            }
        }
    }

    /**
     * 操作
     */
    public class OperateController implements IOperateController {

        /**
         * Zoom bounds matching the 18 and 22 floors applied by getMapMinScale and getMapMaxScale;
         * the map levels built on them run from 1 to 10.
         */
        final double kMinScale = 18.0;
        final double kMaxScale = 22.0;
        final boolean MAP_CENTER_IN_VISIBLE = true;

        @Override
        public void addOperateChangedCallback(IOperateCallback callback) {
            // Null and already-registered callbacks are ignored.
            if (callback == null) {
                return;
            }
            if (!mOperateCallbacks.contains(callback)) {
                mOperateCallbacks.add(callback);
            }
        }

        @Override
        public void removeOperateChangedCallback(IOperateCallback callback) {
            if (callback == null) {
                return;
            }
            mOperateCallbacks.remove(callback);
        }

        /**
         * Also publishes the map's group info list to MyApplication on every call; the ids come
         * back in the order the SDK loaded the floors.
         */
        @Override
        public int[] getFloorIds() {
            //默认楼层从地图文件加载进SDK中的顺序
            ArrayList<FMGroupInfo> groups = mFMMap.getFMMapInfo().getGroups();
            MyApplication.getInstance().setGroups(groups);

            return mFMMap.getMapGroupIds();
        }

        @Override
        public void setSingleFloorMode() {
            // Shows only the focused floor by passing a one-element group list with focus index 0.
            int[] mapGroupIds = new int[]{mFMMap.getFocusGroupId()};
            mFMMap.setMultiDisplay(mapGroupIds, 0, mOnFMSwitchGroupListener);
        }

        @Override
        public void setMultiFloorMode() {
            // 所有切换的楼层
            int[] mapGroupIds = mFMMap.getMapGroupIds();
            // 当前聚焦楼层
            int focusGroupId = mFMMap.getFocusGroupId();

            // Finds the focused id's index so focus stays put, e.g. ids {1,2,3} with focus 2 gives
            // index 1. If the focused id is absent, the index stays 0 and the first floor gets
            // focus.
            int groupMax = mapGroupIds != null ? mapGroupIds.length : 0;
            int focusIndex = 0;
            for (int i = 0; i < groupMax; i++) {
                if (mapGroupIds[i] == focusGroupId) {
                    focusIndex = i;
                }
            }
            mFMMap.setMultiDisplay(mapGroupIds, focusIndex, mOnFMSwitchGroupListener);
        }

        @Override
        public boolean isSingleMode() {
            // True only when exactly one floor is displayed; null display ids count as not single.
            int[] displayGroupIds = mFMMap.getDisplayGroupIds();
            return displayGroupIds != null && displayGroupIds.length == 1;
        }


        @Override
        public int getCurrentFloorId() {
            return mFMMap.getFocusGroupId();
        }

        @Override
        public void setCurrentFloorId(int floorId) {

            System.out.println("---------MapController-----------setCurrentFloorId---------手动切换楼层了setAutoFloor---------floorId-------->" + (mFMMap.getFocusGroupId() != floorId));
            // Switches focus only when the floor differs, so asking for the floor already shown
            // starts no switch and triggers no afterGroupChanged from this call.
            if (mFMMap.getFocusGroupId() != floorId) {

                mFMMap.setFocusByGroupId(floorId, mOnFMSwitchGroupListener);
            }
        }

        @Override
        public void setCurrentFloorIdAnimate(int floorId) {
            // Always requests an animated, linearly interpolated switch, even to the current
            // floor.
            mFMMap.setFocusByGroupIdAnimated(floorId, new FMLinearInterpolator(), mOnFMSwitchGroupListener);
        }

        @Override
        public PathNode getCenterNode() {
            int focusGroupId = mFMMap.getFocusGroupId();
            FMMapCoord mapCenter = mFMMap.getMapCenter();
            // Returns the map center on the focused floor, or floor 0 at (0,0) while the SDK
            // reports no center.
            if (mapCenter == null) {
                return new PathNode(0, 0d, 0d);
            } else {
                return PointUtils.FMGeoCoord2PathNode(focusGroupId, mapCenter.x, mapCenter.y);
            }

        }

        @Override
        public void setCenterNode(PathNode node) {
            // Places the node at the center of the visible container, not of the whole map view:
            // the helper derives which map center makes the node appear there from the current map
            // bound. Nodes without coordinates are ignored, and the floor is switched before the
            // center is set.
            if (node != null && node.hasCoor()) {
                node.getPoint2D();
                //根据中心点坐标，计算中点可视位置对应的坐标
                Point2D fmVisCenter = MapVisibleUtils.visibleCenter2map(getMapBound(), node.getPoint2D(), mFMMapView, mMapVisibleContainer);
                setCurrentFloorId(node.getFloorId());
                mFMMap.setMapCenter(PointUtils.Point2FMMapCoord(fmVisCenter));
            }
        }

        @Override
        public void setCenterNodeAnimate(PathNode node, long time) {
            if (node != null && node.hasCoor()) {
                // Animates only when time is non-zero and the node is on the focused floor; a zero
                // time or another floor falls back to the instant setCenterNode. time selects the
                // branch but is not passed on as a duration, so analyseRoute's 30 pans on the
                // current floor and jumps across floors.
                if (time != 0 && !(node.getFloorId() != getCurrentFloorId())) {
                    node.getPoint2D();
                    //根据中心点坐标，计算中点可视位置对应的坐标

                    Point2D fmVisCenter = MapVisibleUtils.visibleCenter2map(getMapBound(), node.getPoint2D(), mFMMapView, mMapVisibleContainer);
                    setCurrentFloorId(node.getFloorId());

                    FMMapCoord fmMapCoord = PointUtils.Point2FMMapCoord(fmVisCenter);
                    System.out.println("---------MapController-------setCenterNodeAnimate-----111111111-------->" + fmMapCoord);

                    mFMMap.moveToCenter(fmMapCoord, true);
                } else {
                    setCenterNode(node);
                }
            }
        }

        @Override
        public void setCenterNodeAnimate(FMGeoCoord coord) {
            // Switches to the coordinate's floor, then pans to the raw map coordinate without the
            // visible-area correction that the PathNode overload applies.
            setCurrentFloorId(PointUtils.FMGeoCoord2PathNode(coord).getFloorId());
            FMMapCoord mapCoord = coord.getCoord();
            System.out.println("---------MapController-------setCenterNodeAnimate-----222222222222-------->" + mapCoord);

            mFMMap.moveToCenter(mapCoord, true);
        }

        @Override
        public int getMapLevel() {
            System.out.println("---MapController---getMapLevel is called .====== ");
            // Level of the current zoom scale, computed by the overload below.
            return getMapLevel(getMapScale());
        }

        @Override
        public int getMapLevel(double scale) {
            System.out.println("---MapController---getMapLevel is called . scale---" + scale);
            // 地图放大级别：级别范围(1-10)最小级别1为不放大，最大级别10为放大
            double mapMinScale = getMapMinScale();

            double mapMaxScale = getMapMaxScale();

            //10级：放大系数最大 动态调整
            double mapStep = (mapMaxScale - mapMinScale) / (getMapMaxLevel() - getMapMinLevel());
            if (scale >= mapMaxScale) {
                return getMapMaxLevel();
            } else if (scale <= mapMinScale) {
                return getMapMinLevel();
            } else {
                System.out.println("----MapController------getMapLevel---地图等级范围---min-->" + mapMinScale + "---max-->" + mapMaxScale + "---step--->" + mapStep + "----scale--->" + scale + "------>" + (int) ((scale - mapMinScale) / mapStep + getMapMinLevel() + 0.5));
                int level = (int) ((scale - mapMinScale) / mapStep + getMapMinLevel() + 0.5);

                return (level);
            }
        }

        @Override
        public double getMapScale(int level) {
            System.out.println("---MapController---getMapScale is called . level---" + level);

            //10级：放大系数最大 动态调整
            // 地图放大级别：级别范围(1-10)
            double mapMinScale = getMapMinScale();
            double mapMaxScale = getMapMaxScale();

            double mapStep = (mapMaxScale - mapMinScale) / (getMapMaxLevel() - getMapMinLevel());

            System.out.println("----MapController------getMapScale---min-->" + mapMinScale + "---max-->" + mapMaxScale + "---step--->" + mapStep + "----->" + mapMinScale + mapStep * (level - getMapMinLevel()));

            return (mapMinScale + (mapStep * (level - getMapMinLevel())));
        }

        @Override
        public double getMapMinScale() {
            // Lower scale bound, not below 18 whatever range the SDK reports; the current zoom
            // level is read only for the log line.
            float[] range = mFMMap.getZoomLevelRange();
            double zoomLevel = mFMMap.getZoomLevel();
            System.out.println("----MapController------getMapMinScale---地图等级范围---min-->" + range[0] + "---max-->" + range[1] + "--Math.max-->" + Math.max(range[0], 18.000000) + "----scale--->" + zoomLevel);
            return Math.max(range[0], 18.000000);
        }

        @Override
        public double getMapMaxScale() {
            // Upper scale bound, not below 22 whatever range the SDK reports.
            float[] range = mFMMap.getZoomLevelRange();
            double max = Math.max(range[1], 22.000000);
            return max;
        }

        @Override
        public double getMapScale() {
            return mFMMap.getZoomLevel();
        }

        /**
         * 小级别
         *
         * @return
         */
        @Override
        public boolean isSmallLevel() {
            // Small covers levels 1 to 3, middle 4 to 6 and big 7 to 10; since getMapLevel clamps
            // to 1 to 10, exactly one of the three holds at a time.
            System.out.println("---MapController---isSmallLevel---is called.");
            // 是否为小级别
            return getMapLevel() <= 3;
        }

        /**
         * 中间级别
         *
         * @return
         */
        @Override
        public boolean isMiddleLevel() {
            System.out.println("---MapController---isMiddleLevel---is called.");
            // 是否为中间级别
            return getMapLevel() > 3 && getMapLevel() <= 6;
        }

        /**
         * 大级别
         *
         * @return
         */
        @Override
        public boolean isBigLevel() {
            System.out.println("---MapController---isBigLevel---is called.");
            // 是否为大级别
            return getMapLevel() > 6;
        }

        @Override
        public void setMapScale(double scale) {
            // Passes the scale to the SDK as a float with animation enabled.
            mFMMap.setZoomLevel((float) scale, true);
        }

        /**
         * 该方法参数为地图等级，范围为1-10。
         *
         * @param mapLevel
         */
        @Override
        public void setMapLevel(int mapLevel) {
            // Converts through getMapScale, so the scale requested here maps back to the same
            // level through getMapLevel(double) for any level from 1 to 10.
            System.out.println("----MapController------setMapLevel----->" + mapLevel);

            setMapScale(getMapScale(mapLevel));
        }

        @Override
        public int getMapMaxLevel() {
            return 10;
        }

        @Override
        public int getMapMinLevel() {
            return 1;
        }

        @Override
        public float getRulerRatio() {
            return mFMMap.getRulerRatio();
        }

        @Override
        public void setMapViewEntire() {
            setMapBound(getMapMaxBound(), false);
        }

        @Override
        public void zoomIn() {
            mFMMap.zoomIn();
        }

        @Override
        public void zoomOut() {
            mFMMap.zoomOut();
        }

        @Override
        public GeoBound getMapMaxBound() {
            // Bound spanning the map file's minimum and maximum corners, converted through
            // PointUtils and rebuilt on each call.
            double minX = mFMMap.getFMMapInfo().getMinX();
            double minY = mFMMap.getFMMapInfo().getMinY();
            double maxX = mFMMap.getFMMapInfo().getMaxX();
            double maxY = mFMMap.getFMMapInfo().getMaxY();
            GeoBound geoBound = new GeoBound();
            geoBound.union(PointUtils.FMGeoCoord2Point(new FMMapCoord(minX, minY)));
            geoBound.union(PointUtils.FMGeoCoord2Point(new FMMapCoord(maxX, maxY)));
            return geoBound;
        }

        @Override
        public GeoBound getMapBound() {
            // Approximate visible extent: a box of the estimated spans centered on the current map
            // center of the focused floor.
            double widthGeo = mapLongitudeSpan();
            double heightGeo = mapLatitudeSpan();

            //根据中心点坐标，计算中点可视位置对应的坐标
            PathNode targetCenterNode = getCenterNode();

            return new GeoBound(targetCenterNode.getPoint2D(), widthGeo, heightGeo);
        }

        @Override
        public void setMapBound(GeoBound bound, boolean zoom) {
            // Null bounds are ignored. The bound is first converted so that it fits the visible
            // container; only when zoom is true is the map fitted to the converted corners. The
            // view mode is then set again to its current 2D or 3D value.
            if (bound == null) {
                return;
            }
            System.out.println("---MapController---setMapBound---is called isZoo ."
                    + zoom + " == " + bound.toString());
            //设置的bound在可视区域中，转化为地图参数的定位
            GeoBound targetBound = MapVisibleUtils.visibleBound2Map(bound, mFMMapView, mMapVisibleContainer);

            if (zoom) {
                Point2D minPoint = targetBound.getMin();
                Point2D maxPoint = targetBound.getMax();

                ArrayList<FMMapCoord> coords = new ArrayList<>();
                coords.add(PointUtils.Point2FMMapCoord(minPoint));
                coords.add(PointUtils.Point2FMMapCoord(maxPoint));

                System.out.println("MapController 当前地图模式------：" + mFMMap.getCurrentFMViewMode());
                mFMMap.setFitView(coords);

            }
            System.out.println("MapController 当前地图模式======：" + mFMMap.getCurrentFMViewMode());
            if (mFMMap.getCurrentFMViewMode() == FMViewMode.FMVIEW_MODE_2D) {
                mFMMap.setFMViewMode(FMViewMode.FMVIEW_MODE_2D);
            } else if (mFMMap.getCurrentFMViewMode() == FMViewMode.FMVIEW_MODE_3D) {
                mFMMap.setFMViewMode(FMViewMode.FMVIEW_MODE_3D);
            }

        }

        /**
         * Bound waiting for a floor switch to finish; set by setMapBound(int, GeoBound) and
         * consumed once by afterGroupChanged.
         */
        private GeoBound mChangeBound;


        @Override
        public void setMapBound(int floorId, GeoBound bound) {
            // On another floor the bound is parked and the floor switched, and afterGroupChanged
            // applies it 50 ms after the switch; on the same floor it is applied at once without
            // zooming.
            Log.d(TAG, "MapController setMapBound ====== : " + (getCurrentFloorId() != floorId));
            if (getCurrentFloorId() != floorId) {
                mChangeBound = bound;
                this.setCurrentFloorId(floorId);
            } else {
                setMapBound(bound, false);
            }
        }


        @Override
        public float getRotateAngle() {
            return mFMMap.getRotateAngle();
        }

        @Override
        public void setRotateAngle(float angle) {
            mFMMap.setRotateAngle(angle);
        }

        @Override
        public float getTiltAngle() {
            return mFMMap.getTiltAngle();
        }

        @Override
        public void setTiltAngle(float angle) {
            mFMMap.setTiltAngle(angle);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back is consumed only while navigating, where the navigation panel handles it; other
            // keys, and back outside navigation, stay with the caller.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mNavi.isNavigating()) {
                    mNaviMapView3.onProcessBackEvent();
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public PointF geoPoint2ScreenPoint(Point2D geoPoint) {
            // Projects a point assumed to be on the focused floor into screen pixels; null input
            // gives null.
            if (geoPoint == null) {
                return null;
            }

            FMGeoCoord geoCoord = PointUtils.PathNode2FMGeoCoord(getCurrentFloorId(), geoPoint.getX(), geoPoint.getY());
            FMScreenCoord screenCoord = mFMMap.toFMScreenCoord(geoCoord.getGroupId(), FMMapCoordZType.MAPCOORDZ_MODEL, geoCoord.getCoord());
            return new PointF(screenCoord.x, screenCoord.y);
        }

        @Override
        public Point2D screenPoint2GeoPoint(PointF screenPoint) {
            // Reverse projection onto the focused floor; null input gives null.
            if (screenPoint == null) {
                return null;
            }

            FMScreenCoord screenCoord = new FMScreenCoord(screenPoint.x, screenPoint.y);
            FMMapCoord coord = mFMMap.toFMMapCoord(getCurrentFloorId(), screenCoord);
            PathNode startNode = PointUtils.FMGeoCoord2PathNode(getCurrentFloorId(), coord.x, coord.y);
            return startNode.getPoint2D();
        }

        @Override
        public double calculateDistance(PathNode node1, PathNode node2) {
            // Straight-line distance between the nodes' map coordinates via FMMath.length; floor
            // ids play no part, which is why TrackController compares floors itself. Returns 0
            // when either node is null or lacks coordinates, the same value two equal points give.
            double distance = 0;
            if (node1 == null || node2 == null || !node1.hasCoor() || !node2.hasCoor()) {
                return distance;
            }
            FMGeoCoord startGeoCoord = PointUtils.PathNode2FMGeoCoord(node1);
            FMGeoCoord endGeoCoord = PointUtils.PathNode2FMGeoCoord(node2);
            distance = FMMath.length(startGeoCoord.getCoord(), endGeoCoord.getCoord());
            Log.d(TAG, "calculateDistance" + distance + " node1: " + node1 + " node2  " + node2);
            return distance;
        }

        @Override
        public double calculateDistance(FMGeoCoord geoCoord1, FMGeoCoord geoCoord2) {
            // Same distance for SDK coordinates; 0 when either is null.
            if (geoCoord1 == null || geoCoord2 == null) {
                return 0;
            }
            return FMMath.length(geoCoord1.getCoord(), geoCoord2.getCoord());
        }

        public double mapLongitudeSpan() {// 经纬度的跨度
            // Estimates the view width in degrees as 360 over 256·2^(scale−1) units, scaled by
            // pixel width over density. Example: scale 20 gives 360/2^27 ≈ 2.68e-6 per unit, so a
            // 1080 px wide view at density 3 spans about 9.7e-4.
            double lengthPerPixel = 360 / Math.pow(2, getMapScale() - 1 + 8);
            double widthGeo = mFMMapView.getWidth() * lengthPerPixel / mContext.getResources().getDisplayMetrics().density;
            return widthGeo;
        }

        public double mapLatitudeSpan() {
            // Same estimate for the view height, using 180 degrees.
            double lengthPerPixel = 180 / Math.pow(2, getMapScale() - 1 + 8);
            double heightGeo = mFMMapView.getHeight() * lengthPerPixel / mContext.getResources().getDisplayMetrics().density;
            return heightGeo;
        }

        /**
         * One listener instance is passed to every floor-changing SDK call in this controller, so
         * all switches end in the same afterGroupChanged.
         */
        OnFMSwitchGroupListener mOnFMSwitchGroupListener = new MyOnFMSwitchGroupListener();

        class MyOnFMSwitchGroupListener implements OnFMSwitchGroupListener {

            @Override
            public void beforeGroupChanged() {
                System.out.println("--------MapController-------MyOnFMSwitchGroupListener-------beforeGroupChanged--------->");
            }

            @Override
            public void afterGroupChanged() {
                System.out.println("--------MapController-------MyOnFMSwitchGroupListener-------afterGroupChanged--------->");
                // Runs after any floor switch. Order: redraw the location marker for the new
                // floor, notify the operate callbacks (including those of navigation and
                // location), apply a parked bound, save the floor id in preferences under
                // "changeFloorId", then post a ChangedFloorBean.
                int floorId = getCurrentFloorId();

                onChangedFloor(floorId);

                // 自定义回调
                for (IOperateCallback callback : mOperateCallbacks) {
                    callback.onCurrentFloorId(floorId);
                }

                // 当前楼层插值的延时设置

                setBoundDelay(floorId);

                PreferencesUtils.putInt(mainActivity, "changeFloorId", floorId);

                EventBus.getDefault().post(new ChangedFloorBean("changeFloor", floorId));

            }

            private void setBoundDelay(int currentFloorId) {
                System.out.println("--------MapController-------MyOnFMSwitchGroupListener-------setBoundDelay--------->");

                // The bound is copied to a final local before mChangeBound is cleared, so the task
                // run 50 ms later on mHandler still has it while a new bound can be parked
                // meanwhile.
                if (mChangeBound != null) {
                    final GeoBound changeBound = mChangeBound;
                    mHandler.postDelayed(() -> {
                        setMapBound(changeBound, false);

                    }, 50);
                    mChangeBound = null;
                }
            }

            private void onChangedFloor(int floor) {
                System.out.println("--------MapController-------MyOnFMSwitchGroupListener-------onChangedFloor--------->" + floor);

                LayerData instance = LayerData.getInstance();

                if (!mNavi.isNavigating()) {
                    PathNode nowlastLocation = getLocation().getLastLocation();
                }
                // Passes the last location and angle with the new floor to the marker manager,
                // whether or not guidance is running.
                mFMMarkerManager.setLocationMarker(getLocation().getLastLocation(), getLocation().getLastAngle(), floor);
            }
        }
    }

    /**
     * 初始化
     */
    class InitController implements IInitController {
        @Override
        public void initMapView(final IInitCallback callback) {
            // Looks up the views, registers the load listener, exports the map data, then opens
            // the offline map file; all map-dependent managers are built only inside
            // onMapInitSuccess. An exception from openMapByPath is reported through onInitFailure.
            System.out.println("---MapController---initMapView被调用");
            mFloorListView = mView.findFloorListView();
            mFloorListView2 = mView.findFloorListView2();
            mFloorListView3 = mView.findFloorListView3();

            mScaleTextView = mView.findScaleTextView();
            scaleTextView2 = mView.findScaleTextView2();
            scaleTextView3 = mView.findScaleTextView3();

            mMapControlsContainer = mView.findMapControlsContainer();
            mMapVisibleContainer = mView.findMapVisibleContainer();
            mNaviMapView3 = mView.findNaviControlsContainer();

            mContext = mView.getContext();
            mFMMapView = (MyMapView) mView.findFengMapView();
            mFMMap = mFMMapView.getFMMap();

            mFMMap.setOnFMMapInitListener(new OnFMMapInitListener() {
                @Override
                public void onMapInitSuccess(String s) {
                    System.out.println("---MapController---mFMMap.setOnFMMapInitListener---onMapInitSuccess被调用");
                    // Order matters here: the marker manager must exist before onLoadMapSuccess,
                    // which replays the last location and can draw a marker, and before
                    // callback.onInitSuccess, after which callers may use any controller. The
                    // stored 2D or 3D choice is applied last and overrides the 2D default set in
                    // onLoadMapSuccess.
                    String themePath = FengMapData.getThemeFile(mContext);
                    mFMMap.loadThemeByPath(themePath);
                    // mGestureController, not mGesture, is wired to the view; both share the outer
                    // gesture callback list.
                    mGestureController.initMap(mFMMap);
                    mNavi.initMap(mFMMap);
                    mLocation.initMap(mFMMap);

                    mFMMap.hiddenCompass();

                    mFMMapInfo = mFMMap.getFMMapInfo();

                    // The cast throws unless the context is a MainActivity.
                    mainActivity = (MainActivity) mContext;

                    // Built here because it needs both the loaded map and its info.
                    mMapTypeUtil = new MapTypeUtil(mFMMap, mFMMapInfo);
                    mFloorListView.setMapController(MapController.this);
                    mFloorListView2.setMapController(MapController.this);
                    mFloorListView3.setMapController(MapController.this);
                    mNaviMapView3.setMapController(MapController.this);
                    // Route lines, the floor pickers and the navigation panel get this controller
                    // only after load.
                    RouteLineManager.getInstance().initRouteLineManager(MapController.this);
                    mFMMarkerManager = new FMMarkerManager(mContext, MapController.this, mFMMapView);
                    mPolygonMarkerManager = new PolygonMarkerManager(mContext, MapController.this, mFMMap);
                    onLoadMapSuccess();

                    callback.onInitSuccess();

                    LayerData layerData = LayerData.getInstance();
                    if (layerData.mMapType == LayerData.MapType.MapType_2D) {
                        mMapType.setMapType2D();
                    } else if (layerData.mMapType == LayerData.MapType.MapType_3D) {
                        mMapType.setMapType3D();
                    }
                }

                @Override
                public void onMapInitFailure(String s, int i) {

                    System.out.println("---MapController---mFMMap.setOnFMMapInitListener---onMapInitFailure被调用" + s + "," + i);
                    // SDK failure goes straight to the caller; none of the managers are built.
                    callback.onInitFailure();
                }

                @Override
                public boolean onUpgrade(FMMapUpgradeInfo info) {
                    System.out.println("---MapController---mFMMap.setOnFMMapInitListener---onUpgrade被调用" + info.toString());

                    // Returns false for every upgrade notice.
                    return false;
                }
            });

            FengMapData.export(mContext, false);

            String fileFullPath = FengMapData.getMapFile(mContext);
            // 加载离线地图数据
            try {

                System.out.println("---MapController---openMapByPath被调用" + fileFullPath);
                mFMMap.openMapByPath(fileFullPath);


            } catch (Exception e) {

                System.out.println("---MapController---openMapByPath发生错误：" + e.getMessage());
                e.printStackTrace();
                // A throwing openMapByPath is turned into onInitFailure for the caller.
                callback.onInitFailure();
            }
            System.out.println("---MapController---openMapByPath被调用完毕");
            System.out.println("---MapController---initMapView被执行");



        }

        public boolean openMap(String fMapPath) {
            return true;
        }

        private void setDebugInfo() {
        }

        /**
         * Last level, scale and parameter key seen by onMapScaleChanged; the -1 and empty starts
         * make the first change report both level and scale.
         */
        double mLastScale = -1;
        int mLastLevel = -1;
        String mLastFMMapParams = "";

        @Override
        public void initCallback() {
            // Hooks map-change events: the rotation angle reaches the operate callbacks at once,
            // while scale, level, bounds and ruler handling are posted to mHandler and run later
            // on its looper. Must be called after initMapView has set mFMMap.
            mFMMap.setOnFMMapChangeListener(new OnFMMapChangeListener() {
                @Override
                public void onMapChange(FMMap fmMap) {
                    float angle = mOperate.getRotateAngle();
                    for (IOperateCallback callback : mOperateCallbacks) {
                        callback.onMapAngleChange(angle);
                    }
                    mHandler.post(new Runnable() {
                        public void run() {
                            onMapScaleChanged();
                        }
                    });
                }
            });

            mFMMap.setOnFMCameraChangedListener(new OnFMCameraChangedListener() {
                @Override
                public void onCameraChanged(FMCameraInfo cameraInfo) {
                }
            });
        }

        private void onLoadMapSuccess() {

            // Final setup after load: builds the navigation popup, sets the zoom range to
            // [max(min, 18), max(max, 22)], starts at the lower bound in 2D facing north, replays
            // the stored location and creates the PoiManager.
            inflate = LayoutInflater.from(mContext).inflate(R.layout.floor_bg, null);
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
            System.out.println("---MapController---onLoadMapSuccess is called .");
            mFMMap.setZoomLevelRange((float) mOperate.getMapMinScale(), (float) mOperate.getMapMaxScale());

            //默认缩放级别
            mFMMap.setZoomLevel((float) mOperate.getMapMinScale(), true);
            //默认视角模式
            mFMMap.setFMViewMode(FMViewMode.FMVIEW_MODE_2D);
            mFMMap.resetCompassToNorth();

            //显示模拟定位点信息
            SimulateLocation.getInstance().showLine(mFMMarkerManager, Logger.isDebugMapEnable());
            //显示手机本身定位点信息
            mLocation.onLocationChanged(mLocation.mLastLocation, mLocation.mLastAngle);

            // The PoiManager exists only from here on, so overlay setters and navigation calls
            // that use it require a finished load.
            mPoiManager = new PoiManager(mContext, MapController.this);

            // When the visible container changes size (pure moves are ignored), the current map
            // bound is mapped through the old and new geometry and the map recentered on the
            // resulting bound's center on the focused floor.
            mMapVisibleContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // 判断地图可视区域是不是发生改变
                    if (bottom - top == oldBottom - oldTop &&
                            right - left == oldRight - oldLeft) {
                        return;
                    }
                    // 可视区域改变设置中心位置
                    GeoBound mapBound = mOperate.getMapBound();
                    GeoBound geoBound = MapVisibleUtils.mapBound2Visible(mapBound, mFMMapView, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                    PathNode centerNode = new PathNode(mOperate.getCurrentFloorId(), geoBound.getCenter());
                    mOperate.setCenterNode(centerNode);
                }
            });
        }

        private void onMapScaleChanged() {

            // A key of floor, scale and center to six decimals, e.g.
            // "1-20.000000-12.345678-45.678901", skips runs where nothing moved. Past that, level
            // and scale listeners fire only on change and bounds listeners on every call.
            int floorId = mFMMap.getFocusGroupId();
            // 地图比例尺
            double scale = mFMMap.getZoomLevel();
            // 屏幕中心点
            FMMapCoord coord = mFMMap.getMapCenter();
            String fMMapParams = String.format("%d-%.6f-%.6f-%.6f", floorId, scale, coord.x, coord.y);
            if (TextUtils.equals(mLastFMMapParams, fMMapParams)) {
                return;
            }
            mLastFMMapParams = fMMapParams;

            // 地图放大级别：级别范围(1-10)最小级别1为不放大，最大级别10为放大
            int mapLevel = mOperate.getMapLevel();
            System.out.println("----地图动态变化---MapController-----onMapScaleChanged---scale---->" + scale + "--level------>" + mapLevel);

            if (mLastLevel != mapLevel) {
                mLastLevel = mapLevel;
                for (IOperateCallback callback : mOperateCallbacks) {
                    callback.onMapLevelChange(mapLevel);
                }
            }
            if (mLastScale != scale) {
                mLastScale = scale;
                for (IOperateCallback callback : mOperateCallbacks) {
                    callback.onMapScaleChange(scale);
                }
            }

            for (IOperateCallback operateCallback : mOperateCallbacks) {
                operateCallback.onMapBoundsChange(mOperate.getMapBound());
            }

            // Ruler label in meters: the ruler ratio over 100, rounded, with anything below 2
            // shown as 2. A ratio of 350 gives round(3.5) = 4, "4米"; a ratio of 120 gives 1, shown
            // as 2.
            int i = Math.round(mFMMap.getRulerRatio() / 100);
            i = i > 1 ? i : 2;
            mScaleTextView.setText(i + "米");
            scaleTextView2.setText(i + "米");
            scaleTextView3.setText(i + "米");
            // 上下楼变气泡
            if (isBig != i) {
                // When the label changes to 2, FloorId.isBig holds 2 and a route is selected in
                // MyApplication, showBubbleNail(2) runs on the route line manager.
                isBig = i;
                if (i == 2) {

                    Integer bigState = FloorId.isBig.get("isBig");
                    if (bigState != null) {
                        if (bigState == 2) {
                            RouteInfo routeInfo = MyApplication.getInstance().getSelectedRouteInfo();
                            if (routeInfo != null) {
                                RouteLineManager.getInstance().showBubbleNail(2);
                            }
                        }
                    }
                }
            }

            setDebugInfo();
        }

    }

    /**
     * 图层
     */
    class LayerController implements ILayerController {
        @Override
        public void showElementHeat(boolean show) {
            // Refreshes the POI overlays through OverlayController.update.
            mOverlay.update();
        }

        @Override
        public void showPassengerHeat(boolean show) {

        }
    }

    /**
     * 地图类型
     */
    class MapTypeController implements IMapTypeController {
        @Override
        public void setMapType2D() {
            // View-mode switches; onMapInitSuccess applies the stored LayerData choice through
            // these.
            mFMMap.setFMViewMode(FMViewMode.FMVIEW_MODE_2D);
        }

        @Override
        public void setMapType3D() {
            mFMMap.setFMViewMode(FMViewMode.FMVIEW_MODE_3D);
        }
    }

    /**
     * 路线
     */
    class RouteController implements IRouteController {
        @Override
        public boolean showRoute(RouteLine route) {
            // Refuses to draw a route while guidance runs; otherwise the route line manager's
            // result is returned.
            if (mNavi.isNavigating()) {
                return false;
            }
            return RouteLineManager.getInstance().show(route);
        }

        @Override
        public void hideRoute(String prompt) {
            // prompt appears only in the log line.
            Log.d(TAG, "-----RouteLineManager------hide hideRoute: " + prompt);
            RouteLineManager.getInstance().hide();
        }
    }

    /**
     * 导航
     */
    class NaviController implements INaviController {
        /**
         * Owns the navigation engine wrapper and the last planned route; mCallback is created in
         * initMap and handed to each engine init.
         */
        FMNaviPro mFMNaviPro = new FMNaviPro();
        FMNaviCallback mCallback;
        /**
         * Set by analyseRoute and cleared by clearRoute; hasRoute and the floor callback
         * registered in initMap depend on it.
         */
        RouteResult mRouteResult;

        void initMap(FMMap map) {
            mCallback = new FMNaviCallback(MapController.this);
            mOperate.addOperateChangedCallback(new SimpleFloorCallback() {
                @Override
                public void onCurrentFloorId(int floorId) {
                    // When the floor changes and a planned route has a bound on the new floor, the
                    // rotation is reset to 0 and the map fitted to that floor's part of the route.
                    if (mRouteResult != null) {
                        GeoBound geoBound = mRouteResult.getFloorBound(floorId);
                        if (geoBound != null) {
                            mOperate.setRotateAngle(0);
                            mOperate.setMapBound(floorId, geoBound);
                        }
                    }
                }
            });
        }


        @Override
        public boolean analyseRoute(PathNode startNode, PathNode endNode) {
            // Plans a route for preview without starting guidance; the engine is re-initialised on
            // every call. On success markers are hidden and the result stored; with a valid start
            // bound only the rotation resets, otherwise the view pans to the start node.
            if (startNode == null || endNode == null) {
                return false;
            }
            if (!startNode.hasCoor() || !endNode.hasCoor()) {
                return false;
            }
            System.out.println("----MapController----------analyseRoute------------->");
            mFMNaviPro.init(mContext, mFMMap, mCallback);

            System.out.println("------RouteLineManager------analyseRoute------1111-->");
            if (mFMNaviPro.analyseRoute(startNode, endNode, mOperate.getMapScale())) {
                mFMMarkerManager.hideAll();
                System.out.println("------RouteLineManager------analyseRoute------222-->");
                mRouteResult = getRouteResult(startNode, endNode);
                GeoBound bound = mRouteResult.getStartBound();

                Log.d(TAG, "analyseRoute: " + (bound != null && bound.isValid()));
                if (bound != null && bound.isValid()) {
                    mOperate.setRotateAngle(0);
                } else {
                    mOperate.setCenterNodeAnimate(startNode, 30);
                }
                System.out.println("----MapController----------analyseRoute---------else----->" + getOperate().getCenterNode());

                //设置完毕路线，立即刷新方便获取跳楼点
                mPoiManager.updateIfNeed();

                // POIs are refreshed before returning so they reflect the new route.
                return true;
            }
            return false;
        }

        @Override
        public void clearRoute() {

            // Drops a planned route if there is one; POIs are refreshed only when guidance is not
            // running.
            System.out.println("----MapController----------clearRoute----------->" + hasRoute() + "---------->" + isNavigating());
            if (hasRoute()) {
                mFMNaviPro.clearRoute();
                mRouteResult = null;
            }
            if (!isNavigating()) {

                mPoiManager.updateIfNeed();
            }
        }

        @Override
        public boolean hasRoute() {
            return mRouteResult != null;
        }

        @Override
        public void setNaviCallback(INaviCallback callback) {
            mNaviCallback = callback;
        }

        @Override
        public boolean startNavigation(PathNode startNode, PathNode endNode, String name) {
            // Flag "15" is cleared and the destination name saved first, so onResetNavi can later
            // restart with the same name.
            FloorId.mFlags.put("15", false);

            //先拿出来以免被覆盖
            mElementName = name;

            Boolean aBoolean = FloorId.mFlags.get(11);
            if (aBoolean != null) {
                Boolean isPositioning = FloorId.mFlags.get(11);
            }

            // Any previewed route is cleared before the input checks, even if they then fail.
            clearRoute();

            // A null or coordinate-less endpoint, or a planning failure below, shows the same
            // centered toast and returns false.
            if (startNode == null || endNode == null) {

                View toast_view = View.inflate(mContext, R.layout.toast_view1, null);
                TextView mToast_Text = toast_view.findViewById(R.id.mToast_Text);
                mToast_Text.setText("手机蓝牙信号弱，位置更新可能延迟");
                Toast toast = new Toast(mContext);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(toast_view);
                toast.show();
                return false;
            }
            if (!startNode.hasCoor() || !endNode.hasCoor()) {
                View toast_view = View.inflate(mContext, R.layout.toast_view1, null);
                TextView mToast_Text = toast_view.findViewById(R.id.mToast_Text);
                mToast_Text.setText("手机蓝牙信号弱，位置更新可能延迟");
                Toast toast = new Toast(mContext);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(toast_view);
                toast.show();
                return false;
            }

            System.out.println("----MapController----------startNavigation------开始导航------->start:"
                    + startNode.getFloorId() + ":" + startNode.getPoint2D().getX() + "," + startNode.getPoint2D().getY()
                    + ";end:" + endNode.getFloorId() + ":" + endNode.getPoint2D().getX() + "," + endNode.getPoint2D().getY());
            LogHandler.writeFile(TAG, "---startNavigation------开始导航------->start:"
                    + startNode.getFloorId() + ":" + startNode.getPoint2D().getX() + "," + startNode.getPoint2D().getY()
                    + ";end:" + endNode.getFloorId() + ":" + endNode.getPoint2D().getX() + "," + endNode.getPoint2D().getY());

            mFMNaviPro.init(mContext, mFMMap, mCallback);
            if (mFMNaviPro.naviTo(startNode, endNode, mOperate.getMapScale())) {
                // On success the UI enters navigation mode: explain button hidden, start and end
                // recorded in FloorId for the off-floor check in LocationController, flag "4" set
                // so later fixes take that check, popup shown at x 0 and y offset 300, markers and
                // preview route hidden, a scan broadcast sent, navigation panel shown.
                mBtnExplain = mainActivity.findViewById(R.id.btn_explain);
                mBtnExplain.setVisibility(View.GONE);
                FloorId.mNavistart.put("start", startNode);
                FloorId.mNaviend.put("end", endNode);
                FloorId.mFlags.put("4", true);
                popupWindow.showAtLocation(mainActivity.getWindow().getDecorView(), Gravity.LEFT, 0, 300);

                mFMMarkerManager.hideAll();


                mRoute.hideRoute("2222222");
                //  发送蓝牙信号
                BroadcastManager.sendBroadcast("com.checkBluetoothValid.sendBroadcastScan", null);

                if (mMapControlsContainer != null) {
                    mMapControlsContainer.setVisibility(View.INVISIBLE);
                }
                mNaviMapView3.setVisibility(View.VISIBLE);
                mNaviMapView3.setLayoutVisibility(true);
                System.out.println("----MapController----------startNavigation------------室内导航信息提示框显示");
                LogHandler.writeFile(TAG, "-------startNavigation------------室内导航信息提示框显示");

                // The panel gets a fresh result built from the engine; mRouteResult stays null
                // after clearRoute, so hasRoute reports false during guidance started here.
                mNaviMapView3.onNaviStart(getRouteResult(startNode, endNode), name);

                if (mNaviCallback != null) {
                    mNaviCallback.onStarNavigation();
                }
                mPoiManager.updateIfNeed();

                System.out.println("----MapController----------startNavigation------------启动导航成功");
                LogHandler.writeFile(TAG, "-------startNavigation------------启动导航成功");
                // The window marker stored in MyApplication gets the selected circle icon;
                // stopNavigation switches it back.
                FMWindowMarker marker = MyApplication.getInstance().getMarker();

                if (marker != null) {
                    View view = marker.getView();
                    ImageView is_blue_flag = view.findViewById(R.id.iv_blue_flag);
                    is_blue_flag.setImageResource(R.mipmap.ic_route_circle_select);
                }


                return true;
            }
            // Planning failed: same toast as for bad input.
            View toast_view = View.inflate(mContext, R.layout.toast_view1, null);
            TextView mToast_Text = toast_view.findViewById(R.id.mToast_Text);
            mToast_Text.setText("手机蓝牙信号弱，位置更新可能延迟");
            Toast toast = new Toast(mContext);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toast_view);
            toast.show();
            System.out.println("----MapController----------startNavigation------------导航规划失败");
            LogHandler.writeFile(TAG, "-------startNavigation------------导航规划失败");

            return false;
        }

        /**
         * Re-planning variant used when the user leaves the route floors: sets flag "15", keeps
         * mElementName and the stored end, and skips the toast, the FloorId start and end writes
         * (the caller records the start), the panel's onNaviStart and the marker icon update.
         */
        public boolean mStartNavigation2(PathNode startNode, PathNode endNode) {
            FloorId.mFlags.put("15", true);

            clearRoute();
            if (startNode == null || endNode == null) {

                return false;
            }
            if (!startNode.hasCoor() || !endNode.hasCoor()) {

                return false;
            }

            System.out.println("----MapController----------startNavigation------开始导航------->start:"
                    + startNode.getFloorId() + ":" + startNode.getPoint2D().getX() + "," + startNode.getPoint2D().getY()
                    + ";end:" + endNode.getFloorId() + ":" + endNode.getPoint2D().getX() + "," + endNode.getPoint2D().getY());
            LogHandler.writeFile(TAG, "---startNavigation------开始导航------->start:"
                    + startNode.getFloorId() + ":" + startNode.getPoint2D().getX() + "," + startNode.getPoint2D().getY()
                    + ";end:" + endNode.getFloorId() + ":" + endNode.getPoint2D().getX() + "," + endNode.getPoint2D().getY());

            mFMNaviPro.init(mContext, mFMMap, mCallback);
            if (mFMNaviPro.naviTo(startNode, endNode, mOperate.getMapScale())) {
                mBtnExplain = mainActivity.findViewById(R.id.btn_explain);
                mBtnExplain.setVisibility(View.GONE);
                FloorId.mFlags.put("4", true);
                popupWindow.showAtLocation(mainActivity.getWindow().getDecorView(), Gravity.LEFT, 0, 300);

                mFMMarkerManager.hideAll();


                mRoute.hideRoute("333333");
                //  发送蓝牙信号
                BroadcastManager.sendBroadcast("com.checkBluetoothValid.sendBroadcastScan", null);

                if (mMapControlsContainer != null) {
                    mMapControlsContainer.setVisibility(View.INVISIBLE);
                }
                mNaviMapView3.setVisibility(View.VISIBLE);
                mNaviMapView3.setLayoutVisibility(true);
                System.out.println("----MapController----------startNavigation------------室内导航信息提示框显示");
                LogHandler.writeFile(TAG, "-------startNavigation------------室内导航信息提示框显示");

                if (mNaviCallback != null) {
                    mNaviCallback.onStarNavigation();
                }
                mPoiManager.updateIfNeed();

                System.out.println("----MapController----------startNavigation------------启动导航成功");
                LogHandler.writeFile(TAG, "-------startNavigation------------启动导航成功");
                return true;
            }
            System.out.println("----MapController----------startNavigation------------导航规划失败");
            LogHandler.writeFile(TAG, "-------startNavigation------------导航规划失败");

            return false;
        }


        @Override
        public RouteResult getRouteResult() {
            return mRouteResult;
        }

        RouteResult getRouteResult(PathNode start, PathNode end) {
            // Snapshot of the engine's state from the last analyseRoute or naviTo; time is derived
            // from the distance by ConvertUtils.getTimeByWalk.
            RouteResult result = new RouteResult();
            result.start = start;
            result.end = end;
            result.distance = mFMNaviPro.getTotalDistance();
            result.time = ConvertUtils.getTimeByWalk(result.distance);
            result.points = mFMNaviPro.getNaviPoints();
            result.setResults(mFMNaviPro.getNaviResult());
            return result;
        }

        @Override
        public void stopNavigation(boolean arrived) {
            // Ends guidance and restores the browse UI. arrived true also marks the route helper's
            // navigation status, enters recommended-tour mode and tells the panel about arrival
            // before the engine stops. Flag "4" is cleared so later fixes go straight to
            // initDingWei.
            if (arrived) {
                mLocation.setNavigationStatus(true);
                MyApplication.getInstance().setInRecommonRouteTour(true);
            }
            mBtnExplain = mainActivity.findViewById(R.id.btn_explain);
            mBtnExplain.setVisibility(View.VISIBLE);
            FloorId.mFlags.put("4", false);

            popupWindow.dismiss();


            System.out.println("---MapController---stopNavigation---is called . auto ---" + arrived);
            LogHandler.writeFile(TAG, "---stopNavigation---is called . auto ---" + arrived);
            if (arrived) {
                //抵达目的地

                mNaviMapView3.onNaviArrived();
            }
            mFMNaviPro.stopNavi();

            if (mMapControlsContainer != null) {
                mMapControlsContainer.setVisibility(View.VISIBLE);
            }

            mNaviMapView3.setVisibility(View.GONE);
            mNaviMapView3.setLayoutVisibility(false);

            if (mNaviCallback != null) {
                mNaviCallback.onStopNavigation(arrived);
            }
            // The spoken end message plays on every stop, arrived or not.
            mNaviMapView3.mTTSManager.speak("导航结束");

            // Markers return for the focused floor and the plain location marker is redrawn from
            // the last fix.
            mFMMarkerManager.showAll(mOperate.getCurrentFloorId());

            mFMMarkerManager.setLocationMarker(mLocation.getLastLocation(), mLocation.getLastAngle(), mOperate.getCurrentFloorId());
            mPoiManager.updateIfNeed();
            // The stored window marker's icon is reset and the marker cleared from MyApplication.
            FMWindowMarker lastmarker = MyApplication.getInstance().getMarker();

            if (lastmarker != null) {
                View view = lastmarker.getView();
                ImageView is_blue_flag = view.findViewById(R.id.iv_blue_flag);
                is_blue_flag.setImageResource(R.mipmap.ic_route_circle);

            }
            MyApplication.getInstance().setMarker(null);
        }

        @Override
        public void setFollowPosition(boolean follow) {
            // Follow settings are applied, and read back as true, only while the engine is
            // navigating; otherwise setters do nothing and getters return false.
            if (mFMNaviPro.isNavigating()) {
                mFMNaviPro.setFollowPosition(follow);
            }
        }

        @Override
        public boolean isFollowPosition() {
            if (mFMNaviPro.isNavigating()) {
                return mFMNaviPro.isFollowPosition();
            }
            return false;
        }

        @Override
        public void setFollowAngle(boolean follow) {
            if (mFMNaviPro.isNavigating()) {
                mFMNaviPro.setFollowAngle(follow);
            }
        }

        @Override
        public boolean isFollowAngle() {
            if (mFMNaviPro.isNavigating()) {
                return mFMNaviPro.isFollowAngle();
            }
            return false;
        }

        @Override
        public boolean isARLicenseValid() {
            return mARLicenseValid;
        }

        @Override
        public boolean isNavigating() {
            return mFMNaviPro.isNavigating();
        }

        @Override
        public int getLastErrorCode() {
            return mFMNaviPro.getLastErrorCode();
        }

        @NotNull
        @Override
        public String getLastError() {
            return FMNaviError.fromCode(mFMNaviPro.getLastErrorCode());
        }

        @Override
        public void onNaviProc(FMNavigationInfo naviInfo) {
            showNaviProgress(naviInfo);
        }

        @Override
        public void onResetNavi(PathNode node, FMNavigationInfo info) {
            // Re-plans from node to the engine's current end, reusing the saved destination name.
            // Success needs both startNavigation and the route line manager's reset markers; then
            // info is replayed as progress so the panel and marker update at once, and otherwise
            // onNaviError(0) is called.
            PathNode end = PointUtils.FMGeoCoord2PathNode(mFMNaviPro.mEnd);
            if (!startNavigation(node, end, mElementName)) {
                System.out.println("---MapController---onResetNavi---重新规划导航失败。");
                onNaviError(0);
            } else if (RouteLineManager.getInstance().addMarkersResetNaviPath(node, end)) {

                onNaviProc(info);
                System.out.println("---MapController---onResetNavi- --重新规划导航成功。");
            } else {
                System.out.println("---MapController---onResetNavi---重新规划导航失败。");

                onNaviError(0);
            }
        }

        @Override
        public void onNaviError(int errorCount) {
        }

        boolean onLocationChanged(PathNode node, float angle) {
            //必须导航中才可以使用

            System.out.println("=================naviHandled=========3=======>" + mFMNaviPro.isNavigating());

            // Gives the fix to the engine while navigating and returns whether it handled it;
            // false otherwise, which makes initDingWei draw the plain location marker.
            if (mFMNaviPro.isNavigating()) return mFMNaviPro.onLocationChanged(node, angle);

            return false;
        }
    }

    /**
     * 搜索
     */
    class SearchController implements ISearchController {
        /**
         * Group consulted by searchElement; null until setElementCoorGroup is called.
         */
        ElementCoorGroup mGroup;

        @Override
        public void setSearchCallback(ISearchCallback callback) {
            mSearchCallback = callback;
        }

        @Override
        public void setElementCoorGroup(ElementCoorGroup group) {
            mGroup = group;
        }

        @Override
        public ElementCoor searchElementFromGeometryId(int geometryId) {
            return null;
        }

        @Override
        public ElementCoor searchElement(ElementType type, String elementName) {
            // Null when no group is set; otherwise the group's lookup by type and name decides.
            if (mGroup == null) {
                return null;
            }
            return mGroup.find(type, elementName);
        }

        @Override
        public void searchKeywork(String key) {

        }

        @Override
        public void searchCategory(String category) {

        }
    }

    /**
     * 模拟打卡
     */
    class PunchCardController implements IPunchCardController {
        RouteInfo mRouteInfo;

        @Override
        public void setPunchCardCallback(IPunchCardCallback callback) {
            mPunchCardCallback = callback;
        }

        @Override
        public void setPunchStart(RouteInfo routeInfo) {
            mRouteInfo = routeInfo;
        }

        @Override
        public void setPunchStop() {
            mRouteInfo = null;
        }

        @Override
        public void punchCard(RouteInfo routeInfo, ElementInfo elementInfo) {
            // Forwards only when a callback is registered and both arguments are non-null;
            // otherwise nothing happens.
            if (mPunchCardCallback != null) {
                if (routeInfo == null || elementInfo == null) {
                    return;
                }
                System.out.println("-----------PunchCardController---打卡-------punchCard------->" + routeInfo.toString() + "----elementInfo---->" + elementInfo.toString());
                mPunchCardCallback.onPunchCard(routeInfo, elementInfo);
            }
        }
    }

    /**
     * 主动外界设置的轨迹
     */
    class TrackController implements ITrackController {
        // The elements whose range held the last location, by element id.
        private final Map<String, ElementCoor> mInRange = new LinkedHashMap<>();
        /**
         * Tracking is off until startTrack; while off, fixes are ignored.
         */
        private boolean mTracking;

        @Override
        public void setTrackCallBack(ITrackCallback callback) {
            mTrackCallback = callback;
        }

        @Override
        public void startTrack() {
            mTracking = true;
        }

        @Override
        public void stopTrack() {
            mTracking = false;
            // Clearing the in-range set makes the next startTrack report every element the user is
            // already inside as entering.
            mInRange.clear();
        }

        /**
         * While tracking, a location that enters or leaves the range of a map element (the range
         * of its mapScale, on its floor) is reported through trackChanged.
         */
        void onLocationChanged(PathNode node) {
            // Each fix rebuilds the set of elements on the fix's floor within their range and
            // diffs it with the previous set: new ids are reported as entering first, then missing
            // ids as leaving. Example with one element of range 5: distances 10, 3, 3, 8 give
            // nothing, entering, nothing, leaving.
            ElementCoorGroup group = mOverlay.getElementCoorGroup();
            // With tracking off or no map data, the previous set is kept unchanged.
            if (!mTracking || group == null) {
                return;
            }
            Map<String, ElementCoor> inRange = new LinkedHashMap<>();
            for (ElementCoor coor : group.getValidElementList()) {
                // A distance exactly equal to the range counts as inside.
                if (coor.getFloorId() == node.getFloorId() && mOperate.calculateDistance(node, coor.getPathNode()) <= coor.getRange()) {
                    inRange.put(coor.elementId, coor);
                }
            }
            for (ElementCoor coor : inRange.values()) {
                if (!mInRange.containsKey(coor.elementId)) {
                    trackChanged(TrackType.entering, new ElementInfo(coor));
                }
            }
            for (ElementCoor coor : mInRange.values()) {
                if (!inRange.containsKey(coor.elementId)) {
                    trackChanged(TrackType.leaving, new ElementInfo(coor));
                }
            }
            // Replacing the contents keeps the same map instance as the remembered state.
            mInRange.clear();
            mInRange.putAll(inRange);
        }

        @Override
        public void trackChanged(TrackType trackType, ElementInfo coor) {

            // Events are dropped when no callback is registered.
            if (mTrackCallback != null) {
                mTrackCallback.onTrackChange(trackType, coor);
            }
        }
    }

    /**
     * UnInit Controller
     */
    class UnInitController implements IUnInitController {
        @Override
        public boolean closeMap() {
            // Marks the controller destroyed between Logger start and end calls and returns true
            // on every call.
            Logger.start("closeMap");

            mDestroyed = true;

            Logger.end("closeMap");

            return true;
        }
    }

    /**
     * Filled by mHandler when a message with what 2 arrives.
     */
    private List<CountDownInfo> countDownInfoList = null;

    /**
     * Created with the looper of the thread constructing MapController; besides the two message
     * kinds below it runs the posted scale handling and delayed bound fits.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // Message 1 carries an Integer level that is only logged; message 2 carries a
                    // CountDownInfo list kept in countDownInfoList.
                    int level = (int) msg.obj;
                    System.out.println("=======mLastLevel=======>" + level);
                    break;
                case 2:
                    countDownInfoList = (List<CountDownInfo>) msg.obj;
                    System.out.println("=======countDownInfoList=======>" + countDownInfoList.toString());
                    break;
            }
        }
    };

    /**
     * 覆盖物
     */
    class OverlayController implements IOverlayController{
        /**
         * Map elements last passed to setMapData; TrackController reads them through
         * getElementCoorGroup.
         */
        ElementCoorGroup  mMapData;

        IOverlayCheck mOverlayCheck;

        @Override
        public void setOverlayCheck(IOverlayCheck overlayCheck) {
            mOverlayCheck = overlayCheck;
        }

        @Override
        public IOverlayCheck getOverlayCheck() {
            return mOverlayCheck;
        }

        @Override
        public void setMapData(ElementCoorGroup group) {
            // Stores the group and hands it to the PoiManager, which is then redrawn; requires a
            // finished load because the PoiManager is created there.
            mMapData = group;
            mPoiManager.setMapData(group);
            mPoiManager.update();
        }

        @Override
        public void setPopularData(ElementCoorGroup coorGroup) {
            // Copies the popularTop list, in group order, into both the name list given to
            // MyApplication and the element list given to the PoiManager; a missing list leaves
            // both empty but still triggers the update.
            List<ElementCoor> popularList = new ArrayList<>();
            List<String> stringList = new ArrayList<>();
            List<ElementCoor> popularTop = coorGroup.getList(ElementType.popularTop);
            if (popularTop != null) {
                for (ElementCoor elementCoor : popularTop) {
                    stringList.add(elementCoor.elementName);
                    popularList.add(elementCoor);
                }
            }
            MyApplication.getInstance().setMessages(stringList);
            MapLog.printGroup("Popular", coorGroup);
            mPoiManager.setPopularData(popularList);
            mPoiManager.update();
        }

        @Override
        public void setTop10ata(ElementCoorGroup coorGroup) {
            // Copies the exhibitsTop list into a new list for the PoiManager and redraws.
            List<ElementCoor> top10List = new ArrayList<>();

            top10List.addAll(coorGroup.getList(ElementType.exhibitsTop));
            for (ElementCoor co : top10List) {
                System.out.println(top10List.size() + "======MapController======setTop10ata=========>" + co.elementName + "------>" + co.elementId + "---->" + co.getmDisplayNo());
            }
            mPoiManager.setTop10Data(top10List);
            mPoiManager.update();
        }

        @Override
        public void setCountDownMapData(CountDownGroup countDownGroup) {
            // A null group is ignored; otherwise exhibit countdowns are followed by activity
            // countdowns, skipping null or empty lists.
            if (countDownGroup == null) {
                return;
            }
            List countDownList = new ArrayList<>();
            List<CountDownInfo> exhibitCountDowns = countDownGroup.getList(ElementType.exhibits);
            List<CountDownInfo> activityCountDowns = countDownGroup.getList(ElementType.activity);

            if (exhibitCountDowns != null && exhibitCountDowns.size() > 0) {
                countDownList.addAll(exhibitCountDowns);
            }
            if (activityCountDowns != null && activityCountDowns.size() > 0) {
                countDownList.addAll(activityCountDowns);
            }

            mPoiManager.setCountDownData(countDownList);

        }


        @Override
        public void setRealHotData(List<RealHot> coorGroup) {


            // The density heat map is drawn on the focused floor only.
            System.out.println("-------MapController------setRealHotData--客流密度------------->" + getOperate().getCurrentFloorId());

            mMapTypeUtil.addHeatMap(getOperate().getCurrentFloorId(), coorGroup);
        }

        @Override
        public void clearHRealHot() {
            System.out.println("-------MapController------clearHRealHot--客流密度------------->");
            // Removes the heat map through the same helper that drew it.
            mMapTypeUtil.clearHeatMap();

        }

        @Override
        public void update() {
            mPoiManager.update();
        }

        @Override
        public void updateIfNeed() {
            mPoiManager.updateIfNeed();
        }

        @Override
        public ElementCoorGroup getElementCoorGroup() {
            return mMapData;
        }

        @Override
        public void removeAllOverlays() {

        }

        @Override
        public void clearElementHeat() {
            mPoiManager.clearElementHeat();
        }

        @Override
        public void goneTop10Marker() {
            mPoiManager.goneTop10Marker();
        }

        @Override
        public void visibilityTop10Marker() {
            mPoiManager.visibilityTop10Marker();
        }

        @Override
        public void gonePopularMarker() {
            // These two check for a missing PoiManager and do nothing before load.
            if (mPoiManager != null) {
                mPoiManager.gonePopularMarker();
            }
        }

        @Override
        public void visibilityPopularMarker() {
            if (mPoiManager != null) {
                mPoiManager.visibilityPopularMarker();
            }
        }

        @Override
        public void hideAllMarker() {
            // Hides all window markers when the marker manager exists.
            if (mFMMarkerManager != null) {
                mFMMarkerManager.hideAll();
            }
        }
    }
}
