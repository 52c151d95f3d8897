/*
 * Draws a route's points on the map as a single shared overlay, either as numbered markers or as
 * image markers, joined by one polyline. The points are first put in visiting order by
 * RoutePathBuilder, starting from the device's last known location. The drawing entry points
 * (show, showNumber, showBubbleNail) first clear the previous overlay through hide, and each draws
 * only after the route builds into at least one point. Markers, the polyline and the info popup
 * are held in shared fields, so hide can remove them together. initRouteLineManager must run
 * before any other call, because every method reaches the map through the controller it stores.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import android.util.Log;

import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.marker.FMLineMarker;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.RouteLine;
import com.torrerio.dnavi.entity.RouteLinePoint;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.MapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleFloorCallback;
import com.torrerio.dnavi.mapcontroller.overlay.FMMarkerManager;
import com.torrerio.dnavi.mapcontroller.overlay.LineMarkerList;
import com.torrerio.dnavi.mapcontroller.overlay.option.LineOption;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMNumberMarker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMRouteImgMarker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMRouteInfoMarker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMWindowMarker;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 节点管理
 */
public class RouteLineManager {
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile RouteLineManager instance;
    private MapController mMapController;
    private String mVenueId;//场馆ID

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    public static RouteLineManager getInstance() {
        if (instance == null) {
            synchronized (RouteLineManager.class) {
                if (instance == null) {
                    instance = new RouteLineManager();
                }
            }
        }
        return instance;
    }

    private RouteLineManager() {
    }

    private boolean isFirstLoad = true;

    /**
     * 初始化   切换楼层回调设置
     * @param controller
     */
    public void initRouteLineManager(MapController controller) {
        // Stores the controller that every other method relies on, and registers a floor-change
        // listener that fits the view to the drawn route on the new floor.
        this.mMapController = controller;

        controller.getOperate().addOperateChangedCallback(new SimpleFloorCallback() {
            @Override
            public void onCurrentFloorId(int floorId) {
                System.out.println("------------RouteLineManager------initRouteLineManager--------onCurrentFloorId------>" + floorId);
                showFloor(floorId);
            }
        });
    }

    /**
     * At most one popup exists at a time: showInfoWindow removes the old one before adding a new
     * one, and hide removes it.
     */
    private FMRouteInfoMarker mPopMarker;
    /**
     * Kept after drawing so that showNumber and showBubbleNail can rebuild the same route in the
     * other marker style.
     */
    private RouteLine mRouteLine;//线路数据结构
    /**
     * Every point marker added by any addMarkers variant is collected here, so hide can remove
     * them in one call.
     */
    private List<FMWindowMarker> mPointMarkers = new ArrayList<>();//地点集合

    /**
     * 绘制路径
     * @param routeLine 线路数据结构
     */
    public boolean show(RouteLine routeLine) {
        // Clears the old overlay, orders the route's points from the last location and draws
        // numbered markers. It returns false when ordering yields no points or drawing fails, and
        // otherwise recentres the map on the location.
        isFirstLoad = true;
        System.out.println("------------RouteLineManager------show--------数字状态呈现");
        hide();
        mRouteLine = routeLine;
        mVenueId = routeLine.venueId;
        System.out.println("------RouteLineManager------show------mVenueId------>" + mVenueId);
        // The last location is both the origin for the nearest-point ordering and the first vertex
        // of the drawn line.
        PathNode start = mMapController.getLocation().getLastLocation();
        Log.d("TAG", "setPath>>>>>>>>>>>>>>-->>>>: " + start);
        List<RouteLinePoint> points = new RoutePathBuilder().buildPath(start, routeLine.elementList, mMapController);
        // This runs before the empty check, so an active navigation route is cleared even when the
        // method then returns false.
        mMapController.getNavi().clearRoute();
        if (points.size() <= 0) {
            return false;
        }
        // The last ordered point is used here only for logging.
        PathNode end = points.get(points.size() - 1).getPathNode();

        System.out
                .println("--------CtrlSearchDetailBase--------showRoute------------路径分析，起点："
                        + start.getFloorId() + ":" + start.getPoint2D().getX() + "," + start.getPoint2D().getY()
                        + "————终点："
                        + end.getFloorId() + ":" + end.getPoint2D().getX() + "," + end.getPoint2D().getY()
                );
        Log.d("==========", "startNavigation 1 start : " + start + " end " + end + " elementName " + points.get(points.size() - 1).elementName +
                " points size " + points.size());

        PLContainer.getStack().showMaskView(false);

        if (!addMarkers(start, points)) {
            return false;
        }
        PathNode lastLocation = mMapController.getLocation().getLastLocation();
        mMapController.getOperate().setCenterNodeAnimate(lastLocation, 50);
        return true;
    }

    /**
     * 绘制路径  点击导航
     * @param routeLine 线路
     * @param end   终点
     */
    public boolean show2(RouteLine routeLine, RouteLinePoint end) {
        // Orders the points as show does, but draws no markers. It picks the first ordered point
        // whose elementName equals the one in end and starts navigation from the last location to
        // it. It returns false when no points are built or no name matches.
        isFirstLoad = true;
        System.out.println("------------RouteLineManager------show--------数字状态呈现");
        hide();
        mRouteLine = routeLine;
        mVenueId = routeLine.venueId;
        System.out.println("------RouteLineManager------show------mVenueId------>" + mVenueId);
        PathNode start = mMapController.getLocation().getLastLocation();
        List<RouteLinePoint> points = new RoutePathBuilder().buildPath(start, routeLine.elementList, mMapController);
        if (points.size() <= 0) {
            return false;
        }
        // Unlike show, the navigation route is cleared only after the point list is known to be
        // non-empty.
        mMapController.getNavi().clearRoute();
        RouteLinePoint routeLinePoint = null;
        for (RouteLinePoint point : points) {
            Log.d("RouteLineManager", "elementName: " + point.elementName + " routeName " + end.elementName);
            // The first match wins, so when two points share a name the one earlier in visiting
            // order is used.
            if (end.elementName.equals(point.elementName)) {
                routeLinePoint = point;
                break;
            }
        }

        if (null == routeLinePoint) {
            return false;
        }
        PathNode endNode = routeLinePoint.getPathNode();
        Log.d("==========", "startNavigation 2 start : " + start + " end " + endNode + " elementName " + points.get(points.size() - 1).elementName +
                " points size " + points.size());

        mMapController.getNavi().startNavigation(start, endNode, routeLinePoint.elementName);

        PLContainer.getStack().showMaskView(false);

        return false;
    }

    /**
     * 绘制数字标注
     */
    public boolean showNumber() {
        // Refuses to redraw while navigation is running, so the markers don't overlap the
        // navigation display.
        if (mMapController.getNavi().isNavigating()) {
            return false;
        }
        System.out.println("------------RouteLineManager------------showNumber--------气泡钉状态切换为数字状态");
        hide();
        System.out.println("------RouteLineManager------showNumber------mVenueId------>" + mVenueId);

        PathNode start = mMapController.getLocation().getLastLocation();

        RoutePathBuilder builder = new RoutePathBuilder();

        // Needs a route stored by show, show2 or setmRouteLine; without one it returns false after
        // hide has already cleared the overlay.
        if (null != mRouteLine && null != mRouteLine.elementList) {
            if (!addMarkers(start, builder.buildPath(start, mRouteLine.elementList, mMapController))) {
                return false;
            }
        } else {
            return false;
        }

        PathNode lastLocation = mMapController.getLocation().getLastLocation();
        mMapController.getOperate().setCenterNodeAnimate(lastLocation, 50);
        return true;
    }

    /**
     * 绘制泡泡钉
     */
    public boolean showBubbleNail(int type) {
        // Same flow as showNumber but with image markers; type is only logged.
        if (mMapController.getNavi().isNavigating()) {
            return false;
        }
        System.out.println("------------RouteLineManager------showBubbleNail--------数字状态切换为气泡钉状态" + type);
        hide();
        System.out.println("------RouteLineManager------showBubbleNail------mVenueId------>" + mVenueId);

        PathNode start = mMapController.getLocation().getLastLocation();

        RoutePathBuilder builder = new RoutePathBuilder();

        if (null != mRouteLine && null != mRouteLine.elementList) {
            if (!addMarkersBubbleNail(start, builder.buildPath(start, mRouteLine.elementList, mMapController))) {
                return false;
            }
        } else {
            return false;
        }

        PathNode lastLocation = mMapController.getLocation().getLastLocation();
        mMapController.getOperate().setCenterNodeAnimate(lastLocation, 50);

        return true;
    }

    /**
     * 隐藏历史标注节点
     */
    public void hide() {
        // Removes the polyline first, then the popup, then the point markers, and empties the
        // lists so that the next draw starts empty.
        System.out.println("------RouteLineManager------hide-------清除（隐藏）历史线点标注------->");
        FMMarkerManager mgr = mMapController.getFMMarkerManager();
        mLineMarkers.clearMarkers(mgr);
        mLineMarkers.clear();
        if (null != mPopMarker) {
            mgr.removeMarker(mPopMarker);
            mPopMarker = null;
        }
        mgr.removeMarkers(mPointMarkers);
        mPointMarkers.clear();
    }

    /**
     * Holds the polyline for the start plus the drawn points; showFloor also reads its per-floor
     * bounds.
     */
    private final LineMarkerList mLineMarkers = new LineMarkerList();

    /**
     * Returns false for a null or empty list. Points without coordinates get no marker and no line
     * vertex, but the loop index still advances, so marker indices can have gaps: with three
     * points where the middle one lacks coordinates, the markers get indices 0 and 2.
     */
    private boolean addMarkers(PathNode start, List<RouteLinePoint> points) {
        int size = 0;
        if (null != points) size = points.size();

        if (size == 0) {
            return false;
        }

        // Every marker is registered under the floor currently shown, not under the point's own
        // floor.
        int mapFloor = mMapController.getOperate().getCurrentFloorId();

        System.out.println("---RouteLineManager---addMarkers---mapFloor---" + mapFloor + " points " + points);

        FMMarkerManager markerMgr = mMapController.getFMMarkerManager();

        List<PathNode> pathNodes = new ArrayList<>();
        //起点信息
        if (null != start && start.hasCoor()) {
            pathNodes.add(start);
        }

        FMMapView mapView = markerMgr.getMapView();

        for (int i = 0; i < size; i++) {
            final RouteLinePoint point = points.get(i);
            PathNode pathNode = point.getPathNode();
            if (pathNode.hasCoor()) {
                FMNumberMarker marker = new FMNumberMarker(mapView, "route", pathNode, null);
                marker.setOnlyIndex(i);
                // The point's no must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                marker.setNo(Integer.parseInt(point.no));

                // point is captured per iteration, so each marker's click opens the popup for its
                // own point.
                marker.setCallback(new FMWindowMarker.ICallback() {
                    @Override
                    public boolean onClickWindowMarker(FMWindowMarker marker) {
                        System.out.println("---RouteLineManager---addMarkers---marker---onClickWindowMarker---");
                        showInfoWindow(marker, point);
                        return false;
                    }
                });
                markerMgr.addWindowMarker(marker, mapFloor);
                mPointMarkers.add(marker);

                pathNodes.add(pathNode);
            }
        }

        // Width 7, a fixed colour and an always-pass depth mode; the other drawing methods use the
        // same settings.
        LineOption option = new LineOption();
        option.setWidth(7);
        option.setColor(-14636036);
        option.setDepthMode(FMLineMarker.FMLineDepthMode.FMLINE_DEPTH_ALAWYS_PASS);
        mLineMarkers.setLineOption(option, mapView);
        mLineMarkers.setPath(pathNodes);
        mLineMarkers.showMarkers(markerMgr);

        // Refreshes the map so the newly added overlays are rendered.
        mMapController.refresh();
        return true;
    }

    /**
     * Draws a two-vertex line from the start to a single destination marker numbered 0. It does
     * not call hide first, so anything already drawn stays unless the caller clears it. It returns
     * false when the destination is null or has no coordinates.
     */
    public boolean addMarkersPoi(PathNode start, ElementCoor destination) {

        if (null == destination) return false;

        int mapFloor = mMapController.getOperate().getCurrentFloorId();

        System.out.println("---RouteLineManager---addMarkers---mapFloor---" + mapFloor + " points " + destination);

        FMMarkerManager markerMgr = mMapController.getFMMarkerManager();

        List<PathNode> pathNodes = new ArrayList<>();
        //起点信息
        if (null != start && start.hasCoor()) {
            pathNodes.add(start);
        }

        FMMapView mapView = markerMgr.getMapView();

        PathNode pathNode = destination.getPathNode();
        if (pathNode.hasCoor()) {
            FMNumberMarker marker = new FMNumberMarker(mapView, "route", pathNode, null);
            marker.setOnlyIndex(0);
            marker.setNo(0);
            markerMgr.addWindowMarker(marker, mapFloor);
            mPointMarkers.add(marker);

            pathNodes.add(pathNode);
        } else {
            return false;
        }

        LineOption option = new LineOption();
        option.setWidth(7);
        option.setColor(-14636036);
        option.setDepthMode(FMLineMarker.FMLineDepthMode.FMLINE_DEPTH_ALAWYS_PASS);
        mLineMarkers.setLineOption(option, mapView);
        mLineMarkers.setPath(pathNodes);
        mLineMarkers.showMarkers(markerMgr);

        mMapController.refresh();
        return true;
    }

    /**
     * Same as addMarkersPoi but takes the end node directly; also skips hide, and returns false
     * for a null node or one without coordinates.
     */
    public boolean addMarkersResetNaviPath(PathNode start, PathNode pathNode) {
        if (null == pathNode) return false;

        int mapFloor = mMapController.getOperate().getCurrentFloorId();

        System.out.println("---RouteLineManager---addMarkers---mapFloor---" + mapFloor + " pathNode " + pathNode);

        FMMarkerManager markerMgr = mMapController.getFMMarkerManager();

        List<PathNode> pathNodes = new ArrayList<>();
        //起点信息
        if (null != start && start.hasCoor()) {
            pathNodes.add(start);
        }

        FMMapView mapView = markerMgr.getMapView();

        if (pathNode.hasCoor()) {
            FMNumberMarker marker = new FMNumberMarker(mapView, "route", pathNode, null);
            marker.setOnlyIndex(0);
            marker.setNo(0);
            markerMgr.addWindowMarker(marker, mapFloor);
            mPointMarkers.add(marker);

            pathNodes.add(pathNode);
        } else {
            return false;
        }

        LineOption option = new LineOption();
        option.setWidth(7);
        option.setColor(-14636036);
        option.setDepthMode(FMLineMarker.FMLineDepthMode.FMLINE_DEPTH_ALAWYS_PASS);
        mLineMarkers.setLineOption(option, mapView);
        mLineMarkers.setPath(pathNodes);
        mLineMarkers.showMarkers(markerMgr);

        mMapController.refresh();
        return true;
    }

    /**
     * Same flow as addMarkers, but each point gets an image marker carrying the whole point, with
     * no index or number.
     */
    private boolean addMarkersBubbleNail(PathNode start, List<RouteLinePoint> points) {
        int size = 0;
        if (null != points) size = points.size();

        if (size == 0) {
            return false;
        }

        int mapFloor = mMapController.getOperate().getCurrentFloorId();

        System.out.println("---RouteLineManager---addMarkersBubbleNail---mapFloor---" + mapFloor);

        FMMarkerManager markerMgr = mMapController.getFMMarkerManager();

        List<PathNode> pathNodes = new ArrayList<>();
        //起点信息
        if (null != start && start.hasCoor()) {
            pathNodes.add(start);
        }

        FMMapView mapView = markerMgr.getMapView();

        for (int i = 0; i < size; i++) {
            final RouteLinePoint point = points.get(i);
            PathNode pathNode = point.getPathNode();
            if (pathNode.hasCoor()) {
                FMRouteImgMarker marker = new FMRouteImgMarker(mapView, "route", pathNode, null);
                marker.setData(point);

                marker.setCallback(new FMWindowMarker.ICallback() {
                    @Override
                    public boolean onClickWindowMarker(FMWindowMarker marker) {
                        System.out.println("---RouteLineManager---addMarkersBubbleNail---点击显示弹出框---onClickWindowMarker---");
                        showInfoWindow(marker, point);
                        return false;
                    }
                });

                markerMgr.addWindowMarker(marker, mapFloor);
                mPointMarkers.add(marker);

                pathNodes.add(pathNode);
            }
        }

        LineOption option = new LineOption();
        option.setWidth(7);
        option.setColor(-14636036);
        option.setDepthMode(FMLineMarker.FMLineDepthMode.FMLINE_DEPTH_ALAWYS_PASS);
        mLineMarkers.setLineOption(option, mapView);
        mLineMarkers.setPath(pathNodes);
        mLineMarkers.showMarkers(markerMgr);

        mMapController.refresh();
        return true;
    }

    /**
     * Fits the view to the route on the location's floor when the location has coordinates, and
     * otherwise on the floor currently shown.
     */
    private void setPreview() {
        PathNode pathNode = mMapController.getLocation().getLastLocation();
        if (null != pathNode && pathNode.hasCoor()) {
            showFloor(pathNode.getFloorId());
        } else {
            int floorId = mMapController.getOperate().getCurrentFloorId();
            showFloor(floorId);
        }
    }

    /**
     * Builds the popup data from the point plus its picture, link and the stored venue id. It
     * replaces any open popup with one anchored to the clicked marker, then centres the map on the
     * point.
     */
    private void showInfoWindow(FMWindowMarker marker, RouteLinePoint point) {

        FMMarkerManager markerMgr = mMapController.getFMMarkerManager();

        PathNode pathNode = point.getPathNode();

        ElementInfo ele = new ElementInfo(point);
        ele.picture = point.mapImageUrl;
        ele.url = point.url;
        ele.venueId = mVenueId;

        if (null != mPopMarker) {
            markerMgr.removeMarker(mPopMarker);
            mPopMarker = null;
        }

        FMMapView mapView = markerMgr.getMapView();

        mPopMarker = new FMRouteInfoMarker(mapView, "routePop", marker, mMapController, null);
        mPopMarker.setData(ele);
        markerMgr.addWindowMarker(mPopMarker, mMapController.getOperate().getCurrentFloorId());
        mMapController.refresh();
        mMapController.getOperate().setCenterNodeAnimate(pathNode, 50);

    }

    /**
     * 楼层切换
     * @param floorId
     */
    private void showFloor(int floorId) {
        // A null bound means the route has no vertices on that floor, and then the view is left
        // unchanged.
        GeoBound floorBound;
        if (null != mLineMarkers) {
            floorBound = mLineMarkers.getFloorBound(floorId);
        } else {
            return;
        }
        if (floorBound != null) {
            // Rotation is reset to 0 before the view is fitted to the bound.
            mMapController.getOperate().setRotateAngle(0);
            mMapController.getOperate().setMapBound(floorId, floorBound);
        }
    }
    /**
     * 楼层切换
     * @param floorId
     */
    private void showFloor1(int floorId) {
        // Same as showFloor, but passes the bound with a true flag instead of the floor id.
        GeoBound floorBound;
        if (null != mLineMarkers) {
            floorBound = mLineMarkers.getFloorBound(floorId);
        } else {
            return;
        }

        if (floorBound != null) {
            mMapController.getOperate().setRotateAngle(0);
            mMapController.getOperate().setMapBound(floorBound, true);
        }
    }

    /**
     * Starts at 1 and is only read or written by callers; no method here checks it.
     */
    private int currentStatus = 1;

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Returns the route stored by the last show, show2 or setmRouteLine.
     */
    public RouteLine getmRouteLine() {
        return mRouteLine;
    }

    public void setmRouteLine(RouteLine mRouteLine) {
        this.mRouteLine = mRouteLine;
    }

}
