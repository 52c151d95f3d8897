/*
 * Adapts the PathNode-based IRouteUtil interface onto the inherited navigation engine. Each call
 * converts nodes to FMGeoCoord with PointUtils, delegates to engine methods such as analyzeRoute,
 * startNavigation, stopNavigation and release, and toggles application-wide UI flags. naviTo plans
 * and starts navigation in one step and turns the show-window flag on, which stopNavi turns off.
 * The analyseRoute overload hides the node info window, and clearRoute shows it again once the
 * route is released.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import android.util.Log;

import com.fengmap.android.map.geometry.FMGeoCoord;
import com.torrerio.dnavi.mapcontroller.FMNaviEngine;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;
import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.utils.LogHandler;

import java.util.List;

public class FMNaviPro extends FMNaviEngine implements IRouteUtil {
    private static final String TAG = "NaviLog";

    @Override
    public boolean naviTo(PathNode startNode, PathNode endNode, double height) {

        FMGeoCoord start = PointUtils.PathNode2FMGeoCoord(startNode);
        FMGeoCoord end = PointUtils.PathNode2FMGeoCoord(endNode);

        Log.d(TAG, "naviTo startCoord : " + start + " endCoord : " + end);
        // Navigation is started only when planning succeeds. On failure the engine's last error is
        // logged and the method returns false with nothing started.
        if (analyzeRoute(start, end, height)) {
            startNavigation();
            MyApplication.getInstance().setShowWindow(true);

            return true;
        }

        Logger.log(TAG, getLastError());
        return false;
    }

    @Override
    public void stopNavi() {
        stopNavigation();

        // Clears the show-window flag that a successful naviTo set.
        MyApplication.getInstance().setShowWindow(false);

    }

    @Override
    public boolean isNavigating() {
        return isRunning();
    }

    @Override
    public boolean isRealNavigation() {
        return isRealNavi();
    }


    @Override
    public boolean onLocationChanged(PathNode currentLocation, float angle) {
        FMGeoCoord cur = PointUtils.PathNode2FMGeoCoord(currentLocation);
        System.out.println("---FMNaviPro---onLocationChanged---is called .");
        LogHandler.writeFile("FMNaviPro","---onLocationChanged---is called .");
        // This resolves to the engine's FMGeoCoord overload rather than recursing, because the
        // argument type differs from this method's PathNode parameter.
        return onLocationChanged(cur, angle);
    }

    @Override
    public boolean naviTo(PathNode start, List<PathNode> dests) {
        return false;
    }

    @Override
    public boolean analyseRoute(PathNode startNode, PathNode endNode, double height) {
        // The info window is hidden before the validity checks, so it stays hidden even when this
        // returns false early; clearRoute is what shows it again.
        MyApplication.getInstance().goneFMNodeInfoWindow();

        if (startNode == null || endNode == null) {
            return false;
        }

        if (!startNode.hasCoor() || !endNode.hasCoor()) {
            return false;
        }
        FMGeoCoord start = PointUtils.PathNode2FMGeoCoord(startNode);
        FMGeoCoord end = PointUtils.PathNode2FMGeoCoord(endNode);
        Log.d(TAG, "analyseRoute startCoord : " + start + " endCoord : " + end);
        return analyzeRoute(start, end, height);
    }


    @Override
    public boolean analyseRoute(PathNode start, List<PathNode> dests) {
        return false;
    }

    @Override
    public boolean clearRoute() {
        // Route data is released only while no navigation is running. During navigation the route
        // is kept and false is returned, as IRouteUtil documents for clearRoute.
        if (!isNavigating()) {
            release();

            MyApplication.getInstance().showFMNodeInfoWindow();
            return true;
        } else {
            return false;
        }
    }

}
