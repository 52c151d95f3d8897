/*
 * Drives route navigation: starting and stopping it, reporting the last error, receiving progress
 * and reset updates, toggling whether the view follows position and heading, and planning or
 * clearing a route between two nodes.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.fengmap.android.analysis.navi.FMNavigationInfo;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.mapview.RouteResult;

import org.jetbrains.annotations.NotNull;

public interface INaviController {
    /**
     * 开始导航
     *
     */
    boolean startNavigation(PathNode startMode, PathNode endNode, String urlPath);

    /**
     * 结束导航，恢复到最初状态
     */
    void stopNavigation(boolean completed);


    /**
     * Marked NotNull, so callers may use the result without a null check.
     */
    @NotNull
    String getLastError();

    int getLastErrorCode();

    boolean isNavigating();

    /**
     * 恢复当前路径，地图返回到最新位置
     *
     * @param info
     */
    void onNaviProc(FMNavigationInfo info);


    void onNaviError(int errId);

    /**
     * 路线恢复
     *
     * @param presentNode
     * @param info
     */
    void onResetNavi(PathNode presentNode, FMNavigationInfo info);

    boolean isFollowPosition();

    void setFollowPosition(boolean isFollow);

    boolean isFollowAngle();

    void setFollowAngle(boolean isFollow);

    void setNaviCallback(INaviCallback callback);

    /**
     * Route planning between two nodes, with its result, presence check and clearing, declared
     * apart from startNavigation.
     */
    boolean analyseRoute(PathNode from, PathNode to);
    RouteResult getRouteResult();
    boolean hasRoute();
    void clearRoute();

    boolean isARLicenseValid();
}
