package com.torrerio.dnavi.mapcontroller.mapview;

import com.torrerio.dnavi.mapcontroller.PathNode;

import java.util.List;

/**
 * analyseRoute only plans a route, while naviTo plans and, on success, starts navigation.
 * clearRoute fails while navigating, so stopNavi must be called first. A height of 0 means
 * two-dimensional.
 */
interface IRouteUtil {
    /**
     * 路径规划，不能获取规划路线
     * @param startNode 起点
     * @param endNode 终点
     * @param height 三维高度
     * @return 返回是否成功
     */
    boolean analyseRoute(PathNode startNode, PathNode endNode, double height);

    /**
     * 路径规划，不能获取规划路线
     * @param startNode 起点
     * @param endNodes 多个终点
     * @return 返回是否成功
     */
    boolean analyseRoute(PathNode startNode, List<PathNode> endNodes);

    /**
     * 路径规划
     * @param startNode 起点
     * @param endNode   一个终点
     * @param height    三维的高度，二维可以写成 0
     * @return 返回是否成功
     */
    boolean naviTo(PathNode startNode, PathNode endNode, double height);

    /**
     * 路径规划
     * @param startNode 起点
     * @param endNodes   多个终点
     * @return 返回是否成功
     */
    boolean naviTo(PathNode startNode, List<PathNode> endNodes);

    /**
     * 停止导航
     */
    void stopNavi();

    /**
     * 清除当前路径
     * @return 当前正在进行导航的话，会返回失败
     */
    boolean clearRoute();

    /**
     * 是否正在导航中
     */
    boolean isNavigating();

    boolean isRealNavigation();

    /**
     * @param currentLocation 当前的位置
     * @param angle           当前的角度
     */
    boolean onLocationChanged(PathNode currentLocation, float angle);
}
