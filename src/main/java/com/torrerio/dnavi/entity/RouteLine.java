/*
 * Serializable model of one guide route: descriptive string fields plus an ordered list of route
 * points and a list of images. Callers read points through size and get, which both treat a null
 * point list as empty. Once the list is filled, parse makes each point build its path node and
 * then its scale range.
 */
package com.torrerio.dnavi.entity;

import java.io.Serializable;
import java.util.List;

public class RouteLine implements Serializable {
    /**
     * 可行度 ，路线和当前场馆positioningPoints匹配度高，则路线推荐
     */
    public String couldGo;

    /**
     * Points in route order; may be null, which size() reports as 0.
     */
    public List<RouteLinePoint> elementList;

    /**
     * 推荐展览
     */
    public String exhibitList;

    public List<RouteLineImage> imgList;
    /**
     * 添加时间 用于排序
     */
    public String insertTime;
    /**
     * 推荐理由
     */
    public String introduceReason;

    /**
     * 引导线路的生效状态
     */
    public String onStatus;
    public String onStatusTime;

    /**
     * 耗时，大约在某个区域
     */
    public String punchLine;
    /**
     * 线路封面图片
     */
    public String routeCover;

    public String  routeId;

    public String  routeLabel;
    public String  routeName;

    public String  routePicture;
    public List<String> routePictureList;

    public String  routePictureName;
    public List<String> routePictureNameList;

    /**
     * 点线路类型  引导线路对应的类型
     *
     * @see RouteType#parseValue(String)
     */
    public String routeType;

    //判断是否应该显示该线路
    public String status;

    //预计耗时
    public String travelTime;

    public String updateTime;

    public String venueId;

    /**
     * Radius kept as text, like every other scalar field here, so any numeric use needs its own
     * parsing.
     */
    public String radius;

    public RouteLine() {
    }

    public String getId() {
        return routeId;
    }

    /**
     * Null-safe count that get and parse rely on for their bounds.
     */
    public int size() {
        return elementList != null ? elementList.size() : 0;
    }

    /**
     * Out-of-range indexes return null instead of throwing: with three points, get(3) and get(-1)
     * both give null, while get(2) gives the last point.
     */
    public RouteLinePoint get(int index) {
        if (index >= 0 && index < size()) {
            return elementList.get(index);
        }
        return null;
    }

    /**
     * Processes points in list order, and for each one parsePathNode runs before parseScaleRange.
     * With a null or empty list the loop does nothing, but each listed element must be non-null
     * because it is dereferenced directly.
     */
    public void parse(){

        for (int i = 0; i < size(); i++) {
            RouteLinePoint element = elementList.get(i);

            System.out.println("---RouteLine---parse---31---");
            element.parsePathNode();

            //取出每个注册点的缩放范围
            element.parseScaleRange();
        }

    }

    @Override
    public String toString() {
        return "RouteLine{" +
                "couldGo='" + couldGo + '\'' +
                ", elementList=" + elementList +
                ", exhibitList='" + exhibitList + '\'' +
                ", imgList=" + imgList +
                ", insertTime='" + insertTime + '\'' +
                ", introduceReason='" + introduceReason + '\'' +
                ", onStatus='" + onStatus + '\'' +
                ", onStatusTime='" + onStatusTime + '\'' +
                ", punchLine='" + punchLine + '\'' +
                ", routeCover='" + routeCover + '\'' +
                ", routeId='" + routeId + '\'' +
                ", routeLabel='" + routeLabel + '\'' +
                ", routeName='" + routeName + '\'' +
                ", routePicture='" + routePicture + '\'' +
                ", routePictureList=" + routePictureList +
                ", routePictureName='" + routePictureName + '\'' +
                ", routePictureNameList=" + routePictureNameList +
                ", routeType='" + routeType + '\'' +
                ", status='" + status + '\'' +
                ", travelTime='" + travelTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", venueId='" + venueId + '\'' +
                ", radius='" + radius + '\'' +
                '}';
    }
}
