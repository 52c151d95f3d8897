/*
 * Places and refreshes exhibit markers on an indoor map and plays element audio from a popup list.
 * Per-floor element lists (cartoon, cluster, popular, top-10) are filled by setMapData,
 * setPopularData and setTop10Data, each of which ends in resetCluster to rebuild a SuperCluster
 * for the current floor. Map scale, bound and floor callbacks drive update(), which shows cartoon
 * markers at level 2 or below and otherwise hands the visible bound to the SuperCluster, whose
 * listener adds and removes window markers. Clicking a cluster zooms in or, at scale 22 and above,
 * opens a bottom popup whose rows play audio through an IMediaPlay. The controller, cluster marker
 * list, SuperCluster and popup are static and shared by all instances.
 */
package com.torrerio.dnavi.poi;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.a3dnavi.R;
import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.marker.FMNode;
import com.torrerio.dnavi.CtrlPoiExhibitSearchListAdapter3;
import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.controls.CtrlLocation;
import com.torrerio.dnavi.controls.CtrlMenu;
import com.torrerio.dnavi.controls.CtrlSearchDetailBase;
import com.torrerio.dnavi.controls.CtrlZoom;
import com.torrerio.dnavi.entity.CountDownInfo;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.FMNaviEngine;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.controller.IOperateCallback;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.controller.IOverlayCheck;
import com.torrerio.dnavi.mapcontroller.mapview.FloorListView;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.mapcontroller.overlay.IFMMarkerManager;
import com.torrerio.dnavi.mapcontroller.overlay.utils.CheckCartoon;
import com.torrerio.dnavi.mapcontroller.overlay.utils.FloorDataUtils;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMCartoonMarker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMClusterMarker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMPoiMarker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMPopularMarker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMTop10Marker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMWindowMarker;
import com.torrerio.dnavi.mediacontroller.AudioController;
import com.torrerio.dnavi.mediacontroller.IMediaPlay;
import com.torrerio.dnavi.mediacontroller.IMediaStatusListener;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.dnavi.uimodule.menu.MenuModule;
import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.imb.appconfig.NaviLib;
import com.torrerio.searrch.LayerData;
import com.torrerio.supercluster.SuperCluster;
import com.torrerio.supercluster.node.MainCluster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiManager {
    /**
     * Tag strings passed to each marker constructor; TAG_CLUSTER is also the Logger tag in
     * onAddClusters.
     */
    private static final String TAG_POI = "poi";
    private static final String TAG_CLUSTER = "cluster";
    private static final String TAG_CARTOON = "cartooon";
    private static final String TAG_POPULAR = "popular";
    private static final String TAG_TOP10 = "top10";

    /**
     * Static so the static clearClusterMarkers can reach the marker manager; each new PoiManager
     * overwrites it, so the most recently constructed instance's controller is the one used.
     */
    private static IMapController mMapController;
    private final IFMMarkerManager mMarkerManager;
    private final Context mContext;
    /**
     * Window markers currently placed by the cluster listener, both cluster-count and
     * single-element markers; the top-10 and popular lists are trimmed against it in
     * onAddClusters.
     */
    private static final List<FMWindowMarker> mClusterMarkers = new ArrayList<>();

    /**
     * Adapter position of the popup row clicked last, -1 before any click; a play click on a
     * different row stops playback and refreshes this row.
     */
    private int mLastPosition = -1;
    /**
     * Play button of the row clicked last; updatePlayingStatus does nothing while it is null.
     */
    private LottieAnimationView mBtnPlay;
    private View contentView;
    /**
     * Replaced on each initPoupWindow call and exposed through getPoupWindow.
     */
    private static PopupWindow popupWindow;
    private CtrlZoom mTrlZoom;
    private TextView mSeleView;
    private CtrlLocation mLocate_current;
    private FloorListView mFloor_list_view2;
    private MainActivity mainActivity;
    /**
     * Matched by element id in loadPoi, so only markers built after setCountDownData see new data.
     */
    private List<CountDownInfo> countDownInfoList;
    /**
     * Element id of the POI that was focused when clusters were last reset; onAddClusters
     * re-focuses a new marker with this id, and update() sets it back to null at its end.
     */
    private String mLastFocusId;
    /**
     * Set by prepare so onPrepared starts playback once; stop and a failed prepare clear it.
     */
    boolean mAutoPlayFlag;
    IMediaPlay<ElementInfo> mMediaPlay;
    MediaStatusCallback mMediaStatusCallback;
    /**
     * Element whose audio hasAudio and prepare use; set by a popup row click.
     */
    private ElementInfo mElementInfo;
    private ElementCoor mElementCoor;

    /**
     * Registers a MapChangedCallback so later scale, bound and floor changes call update and
     * resetCluster; the marker manager is captured once here.
     */
    public PoiManager(Context context, IMapController controller) {
        mContext = context;
        mMapController = controller;
        mMarkerManager = controller.getMarkerManager();
        controller.getOperate().addOperateChangedCallback(new MapChangedCallback());
    }
    /**
     * Overlay presence seen on the last updateIfNeed call; starting false means the first call
     * that sees overlay data runs update.
     */
    private boolean mLastUpdateFlag = false;

    /**
     * Gathers exhibits, movie news, activity and cinema elements (null lists skipped) into one
     * list; FloorDataUtils.set then splits it by floor into mCartoonMap, filtered by CheckCartoon,
     * and mClusterMap, unfiltered. Element types outside this array are never shown.
     */
    public void setMapData(ElementCoorGroup groupData) {
        System.out.println("-----PoiManager-----setMapData------>");
        List<ElementCoor> listCoors = new ArrayList<>();
        ElementType[] elemTypes = {ElementType.exhibits, ElementType.movieNews, ElementType.activity, ElementType.cinema};
        for (ElementType type : elemTypes) {
            if (groupData.getList(type) != null) {
                listCoors.addAll(groupData.getList(type));
            }
        }
        FloorDataUtils<ElementCoor> utils = new FloorDataUtils<>();
        System.out.println("---PoiManager---setMapData---utils---setCartoonMap");
        utils.set(mCartoonMap, listCoors, mMapController, new CheckCartoon());
        System.out.println("---PoiManager---setMapData---utils---setClusterMap");
        utils.set(mClusterMap, listCoors, mMapController,null);
        System.out.println("---PoiManager---resetCluster is called .---100---");
        // Rebuilds clustering so the new lists take effect on the current floor right away.
        resetCluster();
    }

    /**
     * Replaces the per-floor popular map and forgets the tracked popular markers; resetCluster
     * then rebuilds markers, and loadPoi re-tracks any that are still popular.
     */
    public void setPopularData(List<ElementCoor> popularList){
        System.out.println("------PoiManager-----setPopularData-------"+popularList.size());
        FloorDataUtils<ElementCoor> utils = new FloorDataUtils<>();
        System.out.println("---PoiManager---setMapData---utils---setPopularMap");
        utils.set(mPopularMap, popularList, mMapController,null);
        System.out.println("---PoiManager---resetCluster is called .---108---");
        mPopular10Markers.clear();
        resetCluster();
    }

    /**
     * Appends the current floor's previous top-10 entries to the caller's list before storing it,
     * so the list passed in is mutated; e.g. 3 new entries plus 2 old ones give 5 passed to set.
     */
    public void setTop10Data(List<ElementCoor> top10list){
        FloorDataUtils<ElementCoor> utils = new FloorDataUtils<>();
        System.out.println("---PoiManager---setTop10Data is called . "+top10list.size());
        List<ElementCoor> top10old = utils.get(mTop10Map, mMapController.getOperate().getCurrentFloorId());
        if (top10old!=null && top10old.size()>0){
            top10list.addAll(top10old);
        }
        System.out.println("---PoiManager---setMapData---utils---set---Top10Map"+top10list.size());
        utils.set(mTop10Map, top10list, mMapController,null);
        System.out.println("---PoiManager---resetCluster is called .---116---");
        mTop10Markers.clear();
        resetCluster();
    }

    /**
     * Shows every tracked top-10 marker; only markers built since the last clear are affected.
     */
    public void visibilityTop10Marker() {
        if(mTop10Markers!=null && mTop10Markers.size()>0){
            for(FMTop10Marker markerData:mTop10Markers){
                markerData.visibilityTop10Marker();
            }
        }
    }

    /**
     * Hides every tracked top-10 marker; the list is final and never null.
     */
    public void goneTop10Marker(){
        for(FMTop10Marker markerData:mTop10Markers){
            markerData.goneTop10Marker();
        }
    }
    public void gonePopularMarker(){
        if(mPopular10Markers!=null && mPopular10Markers.size()>0){
            for(FMPopularMarker markerData:mPopular10Markers){
                markerData.gonePopularMarker();
            }
        }
    }

    /**
     * Shows every tracked popular marker, the counterpart of gonePopularMarker.
     */
    public void visibilityPopularMarker(){
        if(mPopular10Markers!=null && mPopular10Markers.size()>0){
            for(FMPopularMarker markerData:mPopular10Markers){
                markerData.visibilityPopularMarker();
            }
        }
    }

    /**
     * Stores the reference only; markers already on the map keep whatever countdown they got when
     * loadPoi built them.
     */
    public void setCountDownData(List<CountDownInfo> countDownInfoList){
        this.countDownInfoList = countDownInfoList;
    }

    /**
     * 清除所有热度元素
     */
    public void clearElementHeat(){
        // Only the source map is emptied; popular markers already on the map stay until the next
        // rebuild, when loadPoi no longer finds a popular entry.
        mPopularMap.clear();
    }

    /**
     * Central refresh run on every scale, bound and floor change. It publishes the route line
     * status and floor id. When overlay data is present, it clears cartoon and cluster markers and
     * may return early after switching the route display. Otherwise it builds cartoon markers at
     * level 2 or below, or re-clusters the visible bound at higher levels.
     */
    public void update() {
        // Requires a module registered as "menu" on the PLContainer stack; its route check decides
        // below whether clusters are refreshed.
        MenuModule menuModule = (MenuModule) PLContainer.getStack().findModule("menu");
        boolean tag = menuModule.isRouteChecked();
        int level = mMapController.getOperate().getMapLevel();
        double mapScale = mMapController.getOperate().getMapScale();
        boolean isSmallLevel = mMapController.getOperate().isSmallLevel();
        int curFloorId = mMapController.getOperate().getCurrentFloorId();
        IOverlayCheck check = mMapController.getOverlay().getOverlayCheck();
        System.out.println("------------PoiManager------------update------有无覆盖物-------->" + (check !=null && check.hasOverlayData()));
        // Route line status 2 above scale 19, otherwise 1; e.g. 19.5 gives 2 and 19.0 gives 1.
        if (mapScale > 19) {
            RouteLineManager.getInstance().setCurrentStatus(2) ;
        } else {
            RouteLineManager.getInstance().setCurrentStatus(1);
        }
        FloorId.mFloordId.put("Id", curFloorId);
        // With overlay data present, markers are cleared first. A change of small-level state is
        // recorded in FloorId.mRatio and mLastSmallLevel even when no route is selected.
        if (check!=null && check.hasOverlayData()) {
            clearCartoonMarkers();
            clearClusterMarkers();
            System.out.println("------------PoiManager------------update---清除卡通标注清除聚合标注--------level-->" + level + "---当前地图显示等级--->"+mapScale+"---当前功能菜单--->"+ MyApplication.getInstance().getSelectedMenu() + "isSmallLevel -----> " + isSmallLevel +"mLastSmallLevel ----> " + mLastSmallLevel);
            if(mLastSmallLevel != isSmallLevel ){
                FloorId.mRatio.put("ratio", isSmallLevel );
                mLastSmallLevel = isSmallLevel ;
                // With a selected route, a small-level change switches the route between numbered
                // and bubble display and returns early, skipping marker creation and leaving
                // mLastFocusId untouched.
                if(MyApplication.getInstance().getSelectedRouteInfo()!=null) {
                    if (mLastSmallLevel) {
                        RouteLineManager.getInstance().showNumber();
                        FloorId.isBig.put("isBig", 2);
                    }else  {
                        FloorId.isBig.put("isBig", 1);
                        RouteLineManager.getInstance().showBubbleNail(3);
                    }
                    return;
                }
            }
        }
        System.out.println("level = " + level);
        //两级为小场景
        if (level <= 2) {
            createCartoonMarkers(curFloorId);
        } else {
            boolean mShowWindow = MyApplication.getInstance().isShowWindow();
            // Clusters are skipped only when the route menu is checked and the window is shown;
            // e.g. checked but no window still refreshes clusters.
            boolean mRouteLine = tag && mShowWindow;
            System.out.println("isShowWindow = "+mShowWindow +" isRouteLine =  "+mRouteLine);
            if (!mRouteLine) {
                getSuperCluster(curFloorId, level);
                System.out.println("------------PoiManager------------update-------2---没有选中探知雷达，没有选中推荐路线时------>");
            }

        }
        // From here onAddClusters never matches a focus id, because TextUtils.equals(null, id) is
        // false for a non-null id; focus restore only covers clusters added before this line.
        mLastFocusId = null;
    }

    /**
     * Runs update only when overlay presence flips; e.g. false then true triggers it, while true
     * then true does not.
     */
    public void updateIfNeed() {
        IOverlayCheck check = mMapController.getOverlay().getOverlayCheck();
        boolean overlayFlag = (check !=null && check.hasOverlayData()); // 有无覆盖物
        // The log expression calls findLastFocusId, which also saves the focused element id in the
        // marker manager, so this line has an effect beyond logging.
        System.out.println("------------PoiManager------------updateIfNeed---------findLastFocusId----->"+findLastFocusId()+"---------->"+(overlayFlag!=mLastUpdateFlag));
        if (overlayFlag != mLastUpdateFlag) {
            mLastUpdateFlag = overlayFlag;
            update();
        }
    }

    /**
     * Returns the element id of the focused marker only when it is an FMPoiMarker, which includes
     * the popular and top-10 markers built by loadPoi; cluster or cartoon focus yields null. It
     * also stores the id in the marker manager, where loadPoi reads it to restore focus.
     */
    private String findLastFocusId() {
        FMNode focusMarker = mMarkerManager.getFocusMarker();
        String focusId = null;
        if (focusMarker instanceof FMPoiMarker) {
            ElementCoor coor = ((FMPoiMarker) focusMarker).getData();
            // 保存上次 Marker 点击时的 FocusId
            mMarkerManager.saveElementId(coor.elementId);
            focusId = coor!=null?coor.elementId:null;
        }
        return focusId;
    }

    /**
     * Element lists keyed by floor id and filled through FloorDataUtils.set; a floor with no entry
     * gives null, and the create paths return early on it.
     */
    private final Map<Integer, List<ElementCoor>> mCartoonMap = new HashMap<>();
    private final Map<Integer, List<ElementCoor>> mClusterMap = new HashMap<>();
    private final Map<Integer, List<ElementCoor>> mPopularMap = new HashMap<>();
    private final Map<Integer, List<ElementCoor>> mTop10Map = new HashMap<>();
    private final Map<Integer, List<CountDownInfo>> mCountDownMap = new HashMap<>();
    /**
     * One callback instance per marker kind, shared by every marker of that kind.
     */
    private final CartoonCallback mCartoonCallback = new CartoonCallback();
    private final ClusterCallback mClusterCallback = new ClusterCallback();
    private final PoiCallback mPoiCallback = new PoiCallback();

    /**
     * Cartoon markers now on the map; when it is non-empty, createCartoonMarkers skips rebuilding
     * until clearCartoonMarkers empties it.
     */
    private final List<FMWindowMarker> mCartoonMarkers = new ArrayList<>();
    /**
     * Subsets of the single-element markers added by the cluster listener, kept so their
     * visibility can be toggled in bulk.
     */
    private final List<FMTop10Marker> mTop10Markers = new ArrayList<>();
    private final List<FMPopularMarker> mPopular10Markers = new ArrayList<>();
    /**
     * Clears cluster markers, then builds cartoon markers for the floor only once; elements
     * without a default map image are skipped by loadCartoon.
     */
    private void createCartoonMarkers(int curFloorId) {
        System.out.println("------------PoiManager------------createCartoonMarkers-----1----floorId----->"+curFloorId);
        clearClusterMarkers();
        List<ElementCoor> cartoonList = mCartoonMap.get(curFloorId);
        System.out.println("------------PoiManager------------createCartoonMarkers-----2---floorId----->"+(cartoonList==null));
        if (cartoonList == null) {
            return;
        }
        // Guards against duplicates when update runs repeatedly at low level on one floor; a floor
        // change goes through onCurrentFloorId, which clears cartoons first.
        if (mCartoonMarkers.size()>0) {
            return;
        }
        FMMapView mapView = mMarkerManager.getMapView();
        for (ElementCoor coor : cartoonList) {
            FMCartoonMarker marker = loadCartoon(mapView,coor);
            if (marker != null) {
                mCartoonMarkers.add(marker);
            }
        }
    }

    public void clearCartoonMarkers() {
        System.out.println("------------PoiManager------------update------------clearCartoonMarkers----》");
        // Removes from the map first, then empties the list, so the next createCartoonMarkers
        // rebuilds.
        mMapController.getMarkerManager().removeMarkers(mCartoonMarkers);
        mCartoonMarkers.clear();
    }

    /**
     * Null until resetCluster finds elements on the current floor; while null, getSuperCluster
     * only logs.
     */
    private static SuperCluster mSuperCluster;

    /**
     * 显示聚合元素，即显示展品集合
     * @param floorId
     * @param level
     */
    private void getSuperCluster(int floorId, int level){
        System.out.println("--PoiManager---getSuperCluster---显示聚合元素，即显示展品集合----is called . floorId---"+floorId+",level---"+level);
        clearCartoonMarkers();
        List<ElementCoor> clusterList = mClusterMap.get(floorId);
        if (clusterList == null) {
            System.out.println("--PoiManager---getSuperCluster---显示聚合元素，即显示展品集合----查询到聚合元素数量为零");
            return;
        }

        GeoBound mapBound = mMapController.getOperate().getMapBound();
        double mapScale = mMapController.getOperate().getMapScale();
        // Bound order passed is left, bottom, right, top.
        double[] viewArea = {mapBound.getLeft(),mapBound.getBottom(),mapBound.getRight(),mapBound.getTop()};
        if(mSuperCluster!=null){
            // Scale is rounded to the nearest integer, e.g. 18.6 becomes 19 and 18.4 becomes 18.
            mSuperCluster.mapBoundChanged(viewArea,(int)(mapScale + 0.5));
        }else {
            System.out.println("---PoiManager---getSuperCluster---mSuperCluster---"+mSuperCluster+",viewArea---"+viewArea);
        }
    }

    /**
     * 清除所有的聚合覆盖物
     */
    public static void clearClusterMarkers(){
        System.out.println("------------PoiManager------------update------------clearClusterMarkers---selectedMenu-》"+MyApplication.getInstance().getSelectedMenu());
        MyApplication.getInstance().closeFMNodeInfoWindow();
        mMapController.getMarkerManager().removeMarkers(mClusterMarkers);
        mClusterMarkers.clear();
        if (mSuperCluster != null) {
            mSuperCluster.clearLastCluster();
        }

    }

    /**
     * Captures the focused element id, clears clusters and drops the old SuperCluster, then builds
     * a new one from the current floor's list. A missing or empty list leaves mSuperCluster null,
     * so later getSuperCluster calls only log.
     */
    private void resetCluster(){
        mLastFocusId = findLastFocusId();
        System.out.println("--------PoiManager-------resetCluster----is called , mLastFocusId------>"+mLastFocusId);
        clearClusterMarkers();
        mSuperCluster = null;
        int floorId = mMapController.getOperate().getCurrentFloorId();
        System.out.println("--------PoiManager-------resetCluster-------floorId-->"+floorId);
        List<ElementCoor> list = mClusterMap.get(floorId);
        if (list == null || list.size() == 0) return;
        System.out.println("--------PoiManager-------resetCluster-------list.size()-->"+list.size());

        // radius控制聚合程度
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_route_circle_select);
        // Default radius is the density times 60, truncated, e.g. 180 at density 3.0; it is
        // replaced by the larger intrinsic side of the selected-flag drawable when that resolves.
        double density = mContext.getResources().getDisplayMetrics().density;
        double radius = (int) (density * 60);
        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            radius = Math.max(width, height);
        }
        // Map maximum scale, truncated to int before it reaches the SuperCluster.
        int max = (int) mMapController.getOperate().getMapMaxScale();
        System.out.println("---------------PoiManager----------onAddClusters-------radius--->"+radius+"---max-->"+max+"---list--->"+list.size());
        // Indices reported by the SuperCluster refer into this same list, which is why
        // onAddClusters reads list.get(cluster.getIndex()).
        mSuperCluster = new SuperCluster(radius,512, 1,max,64,list);
        System.out.println("--------PoiManager-------resetCluster-------mSuperCluster 初始化完毕");
        // The listener captures this call's floorId and list; a floor change runs resetCluster
        // again and installs a new listener.
        mSuperCluster.setOnClusterListener(new SuperCluster.OnClusterListener() {
            @Override
            public void onAddClusters(@NonNull List<MainCluster> clusters) {
                System.out.println("---------------PoiManager----------onAddClusters-----1----->"+clusters.size());
                // Drops top-10 and popular markers that are no longer tracked as cluster markers;
                // e.g. after clearClusterMarkers has emptied mClusterMarkers, both lists become
                // empty before new markers are added.
                mTop10Markers.retainAll(mClusterMarkers);
                mPopular10Markers.retainAll(mClusterMarkers);
                FMMapView mapView = mMarkerManager.getMapView();
                int cnt = 0;
                FMWindowMarker focusMarker =null;
                for (MainCluster cluster : clusters) {
                    PathNode pn = new PathNode(floorId, cluster.getPoint2D());
                    FMWindowMarker marker = null;
                    if (cluster.getNumPoints() != null) {
                        int pointCount = cluster.getNumPoints();
                        GeoBound bound = cluster.getBound();
                        ElementCoor coor = cluster.getElementCoor();
                        marker = loadCluster(mapView,pn, pointCount,bound,coor);
                        marker.setId(cluster.getKey());
                        cnt++;
                    } else if (cluster.getIndex() != null) {
                        ElementCoor coor = list.get(cluster.getIndex());
                        marker = loadPoi(mapView,coor);
                        marker.setId(cluster.getKey());
                        cnt++;
                        // If the globally stored marker has the same id, the new marker shows the
                        // selected flag and replaces the stored one. If no marker is stored, it
                        // shows the unselected flag. A stored marker with another id leaves the
                        // layout's own image.
                        FMWindowMarker mark = MyApplication.getInstance().getMarker();
                        if (mark != null) {
                            if(marker.getId() == mark.getId()){
                                ImageView iv_blue_flag = marker.getView().findViewById(R.id.iv_blue_flag);
                                iv_blue_flag.setImageResource(R.mipmap.ic_route_circle_select);
                                MyApplication.getInstance().setMarker(marker);
                            }
                        } else {
                            ImageView iv_blue_flag = marker.getView().findViewById(R.id.iv_blue_flag);
                            iv_blue_flag.setImageResource(R.mipmap.ic_route_circle);
                        }


                        // Only single-element markers can take back focus, matched against the id
                        // captured in resetCluster.
                        if (TextUtils.equals(mLastFocusId, coor.elementId)) {
                            focusMarker = marker;
                        }
                    }
                    if (marker != null) {
                        mClusterMarkers.add(marker);
                    }
                }
                Logger.log(TAG_CLUSTER, "onAddClusters " + cnt);
                if (focusMarker!=null) {
                    // 当要选中的Marker正好在刷新Marker时，需要重新处理选中操作
                    System.out.println("---PoiManager---onAddClusters---有高亮元素--->");
                    mMarkerManager.setFocusMarker(focusMarker);
                }
                // One redraw after the whole batch of additions.
                mMapController.refresh();
            }

            @Override
            public void onRemoveCluster(@NonNull List<MainCluster> clusters) {
                System.out.println("---------------PoiManager----------onRemoveCluster---------->"+clusters.size());
                for (MainCluster cluster : clusters) {
                    FMWindowMarker marker = mMarkerManager.findMarkerById(cluster.getKey());
                    if (marker != null) {
                        mMarkerManager.removeMarker(marker);
                        mClusterMarkers.remove(marker);
                        mTop10Markers.remove(marker);
                        mPopular10Markers.remove(marker);
                    }
                }
                mMapController.refresh();
            }
        });
    }

    /**
     * Returns null when the element has no default map image; otherwise the marker is added on the
     * current floor with the shared cartoon callback.
     */
    private FMCartoonMarker loadCartoon(FMMapView mapView, ElementCoor coor) {
        String url = coor.mapImageDefaultUrl;
        PathNode pn = coor.getPathNode();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        FMCartoonMarker marker = new FMCartoonMarker(mapView,TAG_CARTOON, pn,null);
        marker.setData(coor);
        marker.setCallback(mCartoonCallback);
        mMarkerManager.addWindowMarker(marker, mMapController.getOperate().getCurrentFloorId());
        return marker;
    }


    /**
     * Stores the point count, bound and representative element on the marker; FloorId.mFF key "1"
     * holds only the most recently built cluster marker.
     */
    private FMClusterMarker loadCluster(FMMapView mapView, PathNode pn, int num, GeoBound bound, ElementCoor coor) {
        FMClusterMarker clusterMarker = new FMClusterMarker(mapView,TAG_CLUSTER, pn,null);
        clusterMarker.setData(num,bound,coor);
        FloorId.mFF.put("1",clusterMarker);
        clusterMarker.setCallback(mClusterCallback);
        mMarkerManager.addWindowMarker(clusterMarker, mMapController.getOperate().getCurrentFloorId());
        return clusterMarker;
    }

    /**
     * Chooses the marker class from the element's popular and top-10 lookups, attaches any
     * countdown with a matching id, and restores focus from the id saved in the marker manager.
     * The marker is then added on the current floor.
     */
    private FMWindowMarker loadPoi(FMMapView mapView, ElementCoor coor) {
        FloorDataUtils<ElementCoor> utils = new FloorDataUtils<>();
        PathNode pn = coor.getPathNode();
        FMPoiMarker marker = null;
        int isPopular = -1;
        CountDownInfo countDownInfo = null;
        String elementId = coor.elementId;
        if (countDownInfoList!=null && countDownInfoList.size()>0){
            System.out.println("---PoiManager---loadPoi---countDownInfoList size is "+countDownInfoList.size());
            // The loop does not stop at a match, so when two entries share an id the later one is
            // used.
            for (int i=0;i<countDownInfoList.size();i++){
                if (elementId.equals(countDownInfoList.get(i).getId())){
                    countDownInfo = countDownInfoList.get(i);
                }
            }
        } else {
            System.out.println("---PoiManager---loadPoi---countDownInfoList is null or size is 0 .");
        }
        LayerData layerData = LayerData.getInstance();
        boolean isBigLevel = isBigLevel();
        System.out.println("---------PoiManager-----loadPoi----当前是否放大到可见展品等级---->"+isBigLevel+"---当前是否开启热度元素展示----->"+layerData.mElementHeat);
        // The popular lookup runs only while heat display is on; otherwise isPopular stays -1, so
        // popular elements render as plain or top-10 markers.
        if(layerData.mElementHeat){
            isPopular = utils.find(mPopularMap, pn.getFloorId(), coor.elementId);
        }
        int topIndex = utils.findNo(mTop10Map, pn.getFloorId(), coor.elementId);
        System.out.println("---------PoiManager-----loadPoi----是否是热度元素---->"+isPopular);
        System.out.println("---------PoiManager-----loadPoi----是否是Top10元素---->"+topIndex);
        // Top-10 wins over popular: isPopular 2 with topIndex -1 gives FMPopularMarker, any
        // topIndex other than -1 gives FMTop10Marker, and both -1 give a plain FMPoiMarker.
        if (isPopular != -1 &&(topIndex == -1)) {
            marker = new FMPopularMarker(mapView,TAG_POPULAR, pn,null);
            mPopular10Markers.add((FMPopularMarker) marker);
            marker.setData(coor);
        }else if(topIndex!=-1 && (isPopular ==-1) ){
            marker = new FMTop10Marker(mapView,TAG_TOP10, pn,null);
            ((FMTop10Marker)marker).setTop(topIndex,coor);
            mTop10Markers.add((FMTop10Marker) marker);
            marker.setData(coor);
        }else if( isPopular !=-1 &&( topIndex !=-1)){
            marker = new FMTop10Marker(mapView,TAG_TOP10, pn,null);
            ((FMTop10Marker)marker).setTop(topIndex,coor);
            mTop10Markers.add((FMTop10Marker) marker);
            marker.setData(coor);
        }else{
            marker = new FMPoiMarker(mapView,TAG_POI, pn,null);
        }
        marker.setData(coor);
        // The countdown is attached to whichever marker type was built; the three branches differ
        // only in their log text.
        if(countDownInfo !=null){
            if(isPopular != -1 ){
                System.out.println("---------PoiManager-----loadPoi----热度元素+倒计时元素---->");
                marker.seCountDownInfo(countDownInfo);
            }else{
                if(topIndex !=-1){
                    System.out.println("---------PoiManager-----loadPoi----Top10元素+倒计时元素---->");
                    marker.seCountDownInfo(countDownInfo);
                }else {
                    System.out.println("---------PoiManager-----loadPoi----纯倒计时元素---->");
                    marker.seCountDownInfo(countDownInfo);
                }
            }
        }
        marker.setCallback(mPoiCallback);
        // Compares against the element id that findLastFocusId saved, so a rebuilt marker for the
        // previously focused element comes back focused and every other marker is unfocused.
        String focusId = mMarkerManager.getElementId();
        System.out.println("---------PoiManager-----loadPoi----重新设置focus状态----->"+TextUtils.equals(elementId, focusId));
        if (TextUtils.equals(elementId, focusId)) {
            marker.setFocus(true);
        } else {
            marker.setFocus(false);
        }
        mMarkerManager.addWindowMarker(marker, mMapController.getOperate().getCurrentFloorId());
        return marker;
    }

    /**
     * True when map debugging is enabled or the operate controller reports a big level.
     */
    private boolean isBigLevel() {
        if (Logger.isDebugMapEnable()) {
            return true;
        }
        if (mMapController.getOperate().isBigLevel()) {
            return true;
        }
        return false;
    }

    /**
     * Angle and level changes are ignored. Scale and bound changes rerun update, and a floor
     * change rebuilds clustering for the new floor before updating.
     */
    class MapChangedCallback implements IOperateCallback {

        @Override
        public void onMapAngleChange(double angle) {
        }

        @Override
        public void onMapScaleChange(double scale) {
            System.out.println("PoiManager----onMapScaleChange--onMapScaleChange--is called .");
            update();
        }

        @Override
        public void onMapLevelChange(int level) {
            System.out.println("PoiManager----MapChangedCallback--onMapLevelChange--is called ----->"+level);
        }

        @Override
        public void onMapBoundsChange(GeoBound curBounds) {
            System.out.println("PoiManager----MapChangedCallback--onMapBoundsChange--is called .");
            update();
        }

        @Override
        public void onCurrentFloorId(int curFloorId) {
            System.out.println("PoiManager----MapChangedCallback--onCurrentFloorId--is called . curFloorId---"+curFloorId);
            // Cartoons are cleared and clusters reset before update, so update works with the new
            // floor's lists and SuperCluster.
            clearCartoonMarkers();
            System.out.println("---PoiManager---resetCluster is called .---550---");
            resetCluster();
            update();
        }
    }

    /**
     * Clicks are ignored while the navigation engine runs. At scale 22 or more a popup lists
     * nearby elements. Otherwise, when FloorId.mFlags entry "4" is false, the map zooms to the
     * cluster bound, or zooms in when the bound is invalid. The click is never consumed.
     */
    class ClusterCallback implements FMWindowMarker.ICallback {

        @Override
        public boolean onClickWindowMarker(FMWindowMarker fmWindowMarker) {
            if(FMNaviEngine.mRunning) {
                return false;
            }
            // The clicked marker is stored globally before any other step, and onAddClusters reads
            // it to restore the selected flag.
            MyApplication.getInstance().setMarker(fmWindowMarker);
            IOperateController operate = mMapController.getOperate();
            int floorId = mMapController.getOperate().getCurrentFloorId();
            // Distances below are measured against every cluster element of the current floor, not
            // just this cluster's members.
            List<ElementCoor> list = mClusterMap.get(floorId);
            FMClusterMarker marker = (FMClusterMarker) fmWindowMarker;
            View inflate = fmWindowMarker.getView();
            ImageView iv_blue_flag = inflate.findViewById(R.id.iv_blue_flag);
            TextView tv_overlay_number = inflate.findViewById(R.id.tv_overlay_number);
            // Distances run from the clicked cluster's representative to every element on the
            // floor and are then bubble-sorted ascending. The representative itself normally sits
            // at doubles[0] with distance 0, so doubles[1] to doubles[sum-1] are the sum-1 nearest
            // others. Example: sum 3 and sorted distances [0, 4.2, 7.5, 9.1] add the elements at
            // 4.2 and 7.5. Matching uses exact equality with recomputed distances, so every
            // element tied at a chosen distance is added, and clusterElements can hold more than sum
            // entries. A sum above 10 adds nothing beyond the representative.
            Double[] doubles = new Double[list.size()];//计算点间距离
            // Point count of the clicked cluster, used to decide how many nearest elements join
            // the representative.
            int sum = marker.getNum();
            double mapScale = mMapController.getOperate().getMapScale();
            Boolean navigating = FloorId.mFlags.get("4");
            List<ElementCoor> clusterElements = new ArrayList<>();
            ElementCoor representative = marker.getElementCoor();
            clusterElements.add(representative);
            for (int i  = 0; i < list.size(); i++) {
                doubles[i] = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
            }
            for (int i  = 0; i < doubles.length-1; i++) {
                for (int j= 0; j < doubles.length - i-1; j++) {
                    if (doubles[j] > doubles[j+1]) {
                        Double temp = doubles[j] ;
                        doubles[j] = doubles[j+1];
                        doubles[j+1] = temp ;
                    }
                }
            }
            // For sum 2, a representative named "茶树" is paired with every element named "谷子"
            // instead of the nearest one.
            if (sum==2) {
                if ( representative.elementName.equals("茶树")) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).elementName.equals("谷子")) {
                            clusterElements.add(list.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        double distance = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
                        if (distance == doubles[1]) {
                            clusterElements.add(list.get(i));
                        }
                    }
                }
            } else if (sum==3) {
                for (int i = 0; i < list.size(); i++) {
                    double distance = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
                    if (distance == doubles[1] || distance == doubles[2]) {
                        clusterElements.add(list.get(i));
                    }
                }
            }else if (sum==4) {
                for (int i = 0; i < list.size(); i++) {
                    double distance = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
                    if (distance == doubles[1] || distance == doubles[2]|| distance == doubles[3]) {
                        clusterElements.add(list.get(i));
                    }
                }
            }else if (sum==5) {
                for (int i = 0; i < list.size(); i++) {
                    double distance = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
                    if (distance == doubles[1] || distance == doubles[2]|| distance == doubles[3]|| distance == doubles[4]) {
                        clusterElements.add(list.get(i));
                    }
                }
            }else if (sum==6) {
                for (int i = 0; i < list.size(); i++) {
                    double distance = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
                    if (distance == doubles[1] || distance == doubles[2]|| distance == doubles[3]|| distance == doubles[4]|| distance == doubles[5]) {
                        clusterElements.add(list.get(i));
                    }
                }
            }else if (sum==7) {
                for (int i = 0; i < list.size(); i++) {
                    double distance = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
                    if (distance == doubles[1] || distance == doubles[2]|| distance == doubles[3]|| distance == doubles[4]|| distance == doubles[5]|| distance == doubles[6]) {
                        clusterElements.add(list.get(i));
                    }
                }
            }else if (sum==8) {
                for (int i = 0; i < list.size(); i++) {
                    double distance = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
                    if (distance == doubles[1] || distance == doubles[2]|| distance == doubles[3]|| distance == doubles[4]|| distance == doubles[5]|| distance == doubles[6]|| distance == doubles[7]) {
                        clusterElements.add(list.get(i));
                    }
                }
            }else if (sum==9) {
                for (int i = 0; i < list.size(); i++) {
                    double distance = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
                    if (distance == doubles[1] || distance == doubles[2]|| distance == doubles[3]|| distance == doubles[4]|| distance == doubles[5]|| distance == doubles[6]|| distance == doubles[7]|| distance == doubles[8]) {
                        clusterElements.add(list.get(i));
                    }
                }
            }else if (sum==10) {
                for (int i = 0; i < list.size(); i++) {
                    double distance = operate.calculateDistance(representative.getPathNode(), list.get(i).getPathNode());
                    if (distance == doubles[1] || distance == doubles[2]|| distance == doubles[3]|| distance == doubles[4]|| distance == doubles[5]|| distance == doubles[6]|| distance == doubles[7]|| distance == doubles[8]|| distance == doubles[9]) {
                        clusterElements.add(list.get(i));
                    }
                }
            }
            // At scale 22 or above, any open popup is dismissed first, so only one popup shows at
            // a time.
            if (mapScale >= 22) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                initPoupWindow(clusterElements,tv_overlay_number,iv_blue_flag);
            } else if(!navigating){
                System.out.println("--------PoiManager--------ClusterCallback----点击了聚合数字图标----onClickWindowMarker-----1---->");
                if (fmWindowMarker instanceof FMClusterMarker) {
                    GeoBound click_marker_bound = marker.getGeoBound();
                    ElementCoor elementCoor = marker.getElementCoor();
                    if(elementCoor!=null) {
                        System.out.println("--------PoiManager--------ClusterCallback----点击了聚合数字图标----onClickWindowMarker-----2---->"+elementCoor.toString());
                    }
                    System.out.println("点击了聚合标绘——数字图标---"+click_marker_bound.toString());
                    // A valid bound moves the map to show the whole cluster with animation;
                    // otherwise the map zooms in one step.
                    if (click_marker_bound != null && click_marker_bound.isValid()) {
                        System.out.println("点击了聚合标绘——数字图标---setMapBound is called .");
                        mMapController.getOperate().setMapBound(click_marker_bound, true);
                    } else {
                        System.out.println("点击了聚合标绘——数字图标---可视区域无效");
                        mMapController.getOperate().zoomIn();
                    }
                }
            }
            return false;
        }
    }

    /**
     * Resets the menu, then selects the cartoon's element as a single PoiNode through the gesture
     * controller. Unlike the other callbacks, it runs even while navigation is active, and it
     * returns false.
     */
    class CartoonCallback implements FMWindowMarker.ICallback {

        @Override
        public boolean onClickWindowMarker(FMWindowMarker fmWindowMarker) {
            CtrlMenu.setFalse();
            System.out.println("---PoiManager---CartoonCallback---onClickWindowMarker---is called .");
            if (fmWindowMarker instanceof FMCartoonMarker) {
                ElementCoor coor = ((FMCartoonMarker) fmWindowMarker).getData();
                PoiNode pn = new PoiNode(coor);
                List<PoiNode> list = Arrays.asList(pn);
                mMapController.getGesture().onGestureSelectedNodes(list);
            }
            return false;
        }
    }

    /**
     * The clicked marker is always stored. Selection happens only when FloorId.mFlags entry "4" is
     * false, the navigation engine is idle and the marker is an FMPoiMarker.
     */
    class PoiCallback implements FMWindowMarker.ICallback {


        @Override
        public boolean onClickWindowMarker(FMWindowMarker fmWindowMarker) {
            FMWindowMarker marker = fmWindowMarker;
            MyApplication.getInstance().setMarker(marker);
            marker.getView();

            // The menu reset and stored marker apply whatever the flags are; only the selection
            // below is gated.
            CtrlMenu.setFalse();
            if (!(FloorId.mFlags.get("4"))){
                System.out.println("---PoiManager---PoiCallback---onClickWindowMarker---is called .");

                if (marker instanceof FMPoiMarker) {
                    if(FMNaviEngine.mRunning) {
                        return false;
                    }
                    ElementCoor coor = ((FMPoiMarker) marker).getData();
                    PoiNode pn = new PoiNode(coor);
                    List<PoiNode> list = Arrays.asList(pn);
                    mMapController.getGesture().onGestureSelectedNodes(list);
                }
            }
            return false;
        }
    }

    /**
     * Clears autoplay, shows the paused animation and stops the player; mMediaPlay must have been
     * set through setMediaPlay first.
     */
    public boolean stop() {
        mAutoPlayFlag = false;
        updatePlayingStatus(false);
        mMediaPlay.stop();
        return true;
    }

    /**
     * Needs a media or mp3 url. It shows the playing animation and sets autoplay before prepare,
     * so onPrepared starts playback; a failed prepare reverts both.
     */
    public boolean prepare() {
        if (!hasAudio()) {
            updatePlayingStatus(false);
            return false;
        }
        updatePlayingStatus(true);
        mAutoPlayFlag = true;
        if(!mMediaPlay.prepare(mElementInfo)){
            mAutoPlayFlag = false;
            updatePlayingStatus(false);
            return false;
        }
        return true;
    }

    /**
     * Returns false while the player is not prepared, which tells the row click to call prepare
     * instead.
     */
    public boolean play() {
        if (!mMediaPlay.isPrepared()) {
            return false;
        }
        updatePlayingStatus(true);
        mMediaPlay.start();
        return true;
    }

    /**
     * Each call creates a fresh status callback registered on the new player, and mMediaPlay then
     * points at that player.
     */
    public void setMediaPlay(IMediaPlay<ElementInfo> mediaPlay) {
        mMediaPlay = mediaPlay;
        mMediaStatusCallback = new MediaStatusCallback();
        mMediaPlay.addMediaStatusListener(mMediaStatusCallback);
    }
    /**
     * onPrepared starts playback once when autoplay is set. On completion, the animation resets
     * and the player seeks back to 0 for replay. Errors reset the animation and report the error
     * as handled.
     */
    class MediaStatusCallback implements IMediaStatusListener<ElementInfo> {

        @Override
        public void onPrepared(Context context,ElementInfo elementInfo) {
            if (mAutoPlayFlag) {
                mAutoPlayFlag = false;
                play();
            }
        }

        @Override
        public void onStart(Context context,ElementInfo elementInfo) {

        }

        @Override
        public void onPause(Context context,ElementInfo elementInfo) {

        }

        @Override
        public void onStop(Context context,ElementInfo elementInfo) {

        }

        @Override
        public void onBufferingUpdate(Context context,ElementInfo elementInfo, int percent) {

        }

        @Override
        public void onCompletion(Context context,ElementInfo elementInfo) {
            updatePlayingStatus(false);
            mMediaPlay.seekTo(0);
        }

        @Override
        public void onSeekComplete(Context context,ElementInfo elementInfo) {

        }

        @Override
        public boolean onError(Context context,ElementInfo elementInfo) {
            updatePlayingStatus(false);
            return true;
        }

    }
    /**
     * Returns the most recent popup, or null before any was created.
     */
    public static PopupWindow getPoupWindow() {
        return popupWindow;
    }
    /**
     * Dismissing runs the popup's dismiss listener, which stops audio and restores the map
     * controls.
     */
    public static void notPoupWindow(PopupWindow popupWindow) {
        Log.d("TAG", "notPoupWindow>>>>>>>>>>>: ");
        popupWindow.dismiss();
    }
    /**
     * Opens a bottom popup listing the cluster's elements with per-row audio. It shows the
     * secondary map controls, marks the cluster as selected with the select flag and red count
     * text, and shows the mask. Dismissing reverses all of this and clears the route.
     */
    private void initPoupWindow(List<ElementCoor> list, TextView tv_num, ImageView iv_blue_flag) {
        FloorId.mImageView.put("img",iv_blue_flag);
        CtrlSearchDetailBase.closeDetail2();
        CtrlMenu.setFalse();
        // The context must be a MainActivity; the secondary controls are looked up in its layout.
        mainActivity = (MainActivity) mContext;
        mTrlZoom = (CtrlZoom) mainActivity.findViewById(R.id.ctrlZoom2);
        mSeleView = (TextView) mainActivity.findViewById(R.id.scaleTextView2);
        mLocate_current = (CtrlLocation) mainActivity.findViewById(R.id.locate_current2);
        mFloor_list_view2 = (FloorListView) mainActivity.findViewById(R.id.floor_list_view2);
        mTrlZoom.setVisibility(View.VISIBLE);
        mLocate_current.setVisibility(View.VISIBLE);
        mSeleView.setVisibility(View.VISIBLE);
        mFloor_list_view2.setVisibility(View.VISIBLE);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.mapctrl_poi_exhibitionsearch_list3, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_list);
        ImageView btnClose = contentView.findViewById(R.id.btnClose);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CtrlPoiExhibitSearchListAdapter3 adapter = new CtrlPoiExhibitSearchListAdapter3(R.layout.item_listview_exhibitionsearch3, list);
        adapter.setController(mMapController);
        adapter.setAnimationFirstOnly(true);
        // A new AudioController per popup becomes mMediaPlay through setMediaPlay, so stop, play
        // and pause act on this popup's player.
        AudioController<ElementInfo> audioController = new AudioController<>(mContext);
        NaviLib.ElementInfoMethod.OnElementInfoListener onElementInfoListener = NaviLib.ElementInfoMethod.getOnElementInfoListener();
        audioController.addMediaStatusListener(onElementInfoListener);
        setMediaPlay(audioController);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter1, @NonNull View view, int position) {
                // Any child click rebuilds mElementInfo from the clicked element with its mp3, and
                // updates mLastPosition even when it is not the play button.
                final List<Object> data = adapter1.getData();
                mElementCoor = (ElementCoor) data.get(position);
                mElementInfo = new ElementInfo(mElementCoor);
                mElementInfo.setMp3(mElementCoor.getMp3());
                int id = view.getId();
                if (id == R.id.btn_play) {
                    // Switching rows stops the earlier playback and redraws that row; e.g. last
                    // position 2 and click on 5 stops and refreshes row 2.
                    if (mLastPosition != -1 && mLastPosition != position) {
                        if (mBtnPlay != null) {
                            stop();
                            adapter1.notifyItemChanged(mLastPosition);
                        }
                    }
                    mBtnPlay = (LottieAnimationView) adapter1.getViewByPosition(position, R.id.btn_play);
                    // Shows the paused animation immediately; updatePlayingStatus switches it once
                    // playback state changes.
                    mBtnPlay.setAnimation("ditu_customer_pause.zip");
                    mBtnPlay.loop(true);
                    mBtnPlay.playAnimation();
                    // Playing toggles to pause. Otherwise play is tried, and if the player is not
                    // prepared, prepare sets autoplay so onPrepared starts it.
                    if (isPlaying()) { // 播放中，点击暂停播放
                        pause();
                    } else { // 暂停中，点击开始播放
                        if (!play()) { // 播放未准备好，点击准备播放
                            prepare();
                        }
                    }
                }
                mLastPosition = position;
            }
        });
        if (onElementInfoListener!=null) {
            audioController.addMediaStatusListener(onElementInfoListener);
        }
        popupWindow.setOutsideTouchable(false);
        // Transparent background, so only the inflated list is visible over the map.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        adapter.setMediaPlay(audioController);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        recyclerView.setAdapter(adapter);
        popupWindow.showAtLocation(mainActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        iv_blue_flag.setImageResource(R.mipmap.ic_route_circle_select);
        tv_num.setTextColor(0xffe85050);
        // The mask stays up while the popup is open and is hidden again in onDismiss.
        PLContainer.getStack().showMaskView(true);
        adapter.setPoupWindow(popupWindow);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // 关闭弹窗
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Stops audio, clears the route and mask, resets the flag to unselected and the
                // count to blue, and hides the secondary controls and route line.
                stop();
                mMapController.getNavi().clearRoute();
                PLContainer.getStack().showMaskView(false);
                iv_blue_flag.setImageResource(R.mipmap.ic_route_circle);
                tv_num.setTextColor(0xff0ca4fc);
                mTrlZoom.setVisibility(View.GONE);
                mLocate_current.setVisibility(View.GONE);
                mSeleView.setVisibility(View.GONE);
                mFloor_list_view2.setVisibility(View.GONE);
                RouteLineManager.getInstance().hide();
            }
        });
    }


    /**
     * Shows the paused animation first, then pauses only if the player is playing; it always
     * returns true.
     */
    public boolean pause() {
        updatePlayingStatus(false);
        if (isPlaying()){
            mMediaPlay.pause();
        }
        return true;
    }

    public boolean isPlaying() {
        return mMediaPlay.isPlaying();
    }

    private String getAudioUrl() {
        String mediaUrl = mElementInfo!=null ? mElementInfo.getMediaUrl() : null;
        return mediaUrl;
    }

    /**
     * Checks the media url first, then the mp3 url; null and empty both count as no audio, and a
     * null mElementInfo gives false.
     */
    private boolean hasAudio() {
        String mediaUrl = getAudioUrl();
        if (mediaUrl != null && !mediaUrl.isEmpty()) {
            return true;
        }
        mediaUrl = getMp3Url();
        if (mediaUrl != null && !mediaUrl.isEmpty()) {
            return true;
        }
        return false;
    }

    private String getMp3Url() {
        return mElementInfo!=null ? mElementInfo.getMp3() : null;
    }

    /**
     * The playing animation appears only when audio exists and isPlaying is true; every other case
     * shows the paused animation.
     */
    private void updatePlayingStatus(boolean isPlaying) {
        if (mBtnPlay == null) {
            return;
        }
        if (hasAudio()) {
            if (isPlaying) {
                mBtnPlay.setAnimation("ditu_customer_search.zip");
                mBtnPlay.loop(true);
                mBtnPlay.playAnimation();
            } else {
                mBtnPlay.setAnimation("ditu_customer_pause.zip");
                mBtnPlay.loop(true);
                mBtnPlay.playAnimation();

            }
        } else {
            mBtnPlay.setAnimation("ditu_customer_pause.zip");
            mBtnPlay.loop(true);
            mBtnPlay.playAnimation();
        }
    }
    /**
     * Small-level state seen last in update's overlay branch; starting false means the first
     * overlay update at small level counts as a change.
     */
    boolean mLastSmallLevel = false;


}
