/*
 * One point on a guide route: it extends ElementCoor with check-in, scene and recommendation
 * details, all stored as strings, and is serializable so it can travel inside a RouteLine.
 * toString prints both these fields and the inherited map fields.
 */
package com.torrerio.dnavi.entity;

import java.io.Serializable;

public class RouteLinePoint extends ElementCoor implements Serializable {
    /**
     * 打卡点
     */
    public String clockIn;

    /**
     * 打卡场景
     */
    public String elementPlace;

    /**
     * 注册点打卡场景的描述备注
     */
    public String elementRemarks;

    /**
     * 线路的打卡规则
     */
    public String elementUserStatus;

    /**
     * 互动次数
     */
    public String interactiveIndex;

    public String no;

    /**
     * 计算进度：配置是否完成
     */
    public String projectTime;

    /**
     * 推荐指数：服务器计算
     */
    public String recommendIndex;

    /**
     * 场景时间,停留时间
     */
    public String sceneTime;

    /**
     * 子业务展览
     */
    public String url;

    /**
     * Radius as text, separate from the radius of the RouteLine that holds this point.
     */
    public String radius;

    /**
     * Starts at -1 rather than 0 until code assigns a distance; neither this value nor radius
     * appears in toString.
     */
    public double mDistance = -1;

    public RouteLinePoint() {

    }

    /**
     * Lists this class's string fields first, then the inherited element and map fields, ending
     * with mDisplayNo unquoted.
     */
    @Override
    public String toString() {
        return "RouteLinePoint{" +
                "clockIn='" + clockIn + '\'' +
                ", elementPlace='" + elementPlace + '\'' +
                ", elementRemarks='" + elementRemarks + '\'' +
                ", elementUserStatus='" + elementUserStatus + '\'' +
                ", interactiveIndex='" + interactiveIndex + '\'' +
                ", no='" + no + '\'' +
                ", projectTime='" + projectTime + '\'' +
                ", recommendIndex='" + recommendIndex + '\'' +
                ", sceneTime='" + sceneTime + '\'' +
                ", url='" + url + '\'' +
                ", elementId='" + elementId + '\'' +
                ", elementName='" + elementName + '\'' +
                ", elementPicture='" + elementPicture + '\'' +
                ", elementType='" + elementType + '\'' +
                ", evaluateStar='" + evaluateStar + '\'' +
                ", mapCoordinate='" + mapCoordinate + '\'' +
                ", mp3='" + mp3 + '\'' +
                ", lastId='" + lastId + '\'' +
                ", mapFloor='" + mapFloor + '\'' +
                ", mapImageUrl='" + mapImageUrl + '\'' +
                ", mapMiniImage='" + mapMiniImage + '\'' +
                ", mapScale='" + mapScale + '\'' +
                ", mapImageDefaultUrl='" + mapImageDefaultUrl + '\'' +
                ", mDisplayNo=" + mDisplayNo +
                '}';
    }
}
