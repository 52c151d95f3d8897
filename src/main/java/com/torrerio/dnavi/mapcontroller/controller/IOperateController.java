package com.torrerio.dnavi.mapcontroller.controller;

import android.graphics.PointF;
import android.view.KeyEvent;

import com.fengmap.android.map.geometry.FMGeoCoord;
import com.torrerio.data.Point2D;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.PathNode;

/**
 * Map view control: center, level and scale, tilt and rotation, bounds, floors, and coordinate
 * conversion.
 */
public interface IOperateController {
    /**
     * 添加操作例如移动、缩放、旋转、点击数据的回调
     */
    void addOperateChangedCallback(IOperateCallback callback);

    /**
     * 删除操作例如移动、缩放、旋转、点击数据的回调
     */
    void removeOperateChangedCallback(IOperateCallback callback);

    /**
     * 获取地图中心点
     *
     * @return
     */
    PathNode getCenterNode();

    /**
     * 设置地图中心点
     *
     * @param coorNode
     */
    void setCenterNode(PathNode coorNode);

    /**
     * Same as setCenterNode but animated over the given duration.
     */
    void setCenterNodeAnimate(PathNode coorNode, long duration);

    /**
     * 设置移动的中心点
     *
     * @param coord
     */
    void setCenterNodeAnimate(FMGeoCoord coord);

    /**
     * 获取地图级别
     *
     * @return
     */
    int getMapLevel();

    /**
     * 设置地图级别
     *
     * @param level
     */
    void setMapLevel(int level);

    /**
     * Tilt and rotation are set and read as float angles.
     */
    float getTiltAngle();

    void setTiltAngle(float angle);

    float getRotateAngle();

    void setRotateAngle(float angle);

    /**
     * 获取当前的缩放比例
     *
     * @return
     */
    double getMapScale();

    /**
     * 设置地图的缩放比例
     *
     * @param scale
     */
    void setMapScale(double scale);

    /**
     * 放大，一级一级的放大
     *
     */
    void zoomIn();

    /**
     * 缩小，一级一级的缩小
     *
     */
    void zoomOut();

    /**
     * 根据级别获取缩放比例
     *
     * @param level
     * @return
     */
    double getMapScale(int level);

    /**
     * 获取当前地图最大级别
     *
     * @return
     */
    int getMapMaxLevel();

    /**
     * 获取当前地图最小级别
     * @return
     */
    int getMapMinLevel();
    /**
     * 获取地图的最大缩放比例
     *
     * @return
     */
    double getMapMaxScale();

    /**
     * 获取地图的最小缩放比例
     *
     * @return
     */
    double getMapMinScale();

    /**
     * 根据缩放比例获取地图级别
     *
     * @param scale
     * @return
     */
    int getMapLevel(double scale);

    /**
     * Converts between geographic and screen coordinates; the two calls are inverses.
     */
    PointF geoPoint2ScreenPoint(Point2D geoPoint);

    Point2D screenPoint2GeoPoint(PointF screenPoint);

    /**
     * 获取当前地图的显示范围
     *
     * @return
     */
    GeoBound getMapBound();

    /**
     * 设置当前地图的显示范围
     *
     * @param bounds
     */
    void setMapBound(GeoBound bounds,boolean enableSpring);

    /**
     * 获取当前地图最大的显示范围
     *
     * @return
     */
    GeoBound getMapMaxBound();

    /**
     * 设置地图显示全地图
     */
    void setMapViewEntire();


    /**
     * 获取当前显示的楼层
     *
     * @return
     */
    int getCurrentFloorId();

    /**
     * 设置当前楼层
     *
     * @param fId
     */
    void setCurrentFloorId(int fId);

    void setCurrentFloorIdAnimate(int fId);

    /**
     * 获取所有楼层信息
     *
     * @return
     */
    int[] getFloorIds();

    /**
     * 设置多层模式
     */
    void setMultiFloorMode();

    /**
     * 设置单层模式
     */
    void setSingleFloorMode();

    /**
     * 是否是单层模式
     *
     * @return
     */
    boolean isSingleMode();

    /**
     * 计算两点之间的距离
     *
     * @param c1
     * @param c2
     * @return 单位：米
     */
    double calculateDistance(FMGeoCoord c1, FMGeoCoord c2);

    /**
     * 根据比例尺计算坐标点
     *
     * @param c1
     * @param c2
     * @return
     */
    double calculateDistance(PathNode c1, PathNode c2);

    /**
     * Ratio used for the scale ruler display.
     */
    float getRulerRatio();

    /**
     * Sets bounds for a given floor, unlike setMapBound(GeoBound, boolean).
     */
    void setMapBound(int floorId, GeoBound bound);

    /**
     * Key events are passed to the map; the return tells whether one was handled.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);

    /**
     * Classify the current level into small, middle or big ranges.
     */
    boolean isSmallLevel();

    boolean isMiddleLevel();

    boolean isBigLevel();
}
