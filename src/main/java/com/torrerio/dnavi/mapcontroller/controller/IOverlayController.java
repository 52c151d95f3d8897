/*
 * Manages map overlays: countdown data, popular and top-10 markers, real-time hot spots, element
 * heat and element map data, with bulk update, hide and remove calls and a pluggable
 * IOverlayCheck.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.entity.CountDownGroup;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.RealHot;

import java.util.List;

public interface IOverlayController {
    /**
     * 设置当前的倒计时的数据
     *
     * @param countDown
     */

    void setCountDownMapData(CountDownGroup countDown);

    /**
     * Popular and top-10 markers each have a gone call and a visibility call to hide or show them.
     */
    void gonePopularMarker();

    void visibilityPopularMarker();

    void goneTop10Marker();

    void visibilityTop10Marker();

    ElementCoorGroup getElementCoorGroup();

    /**
     * 移除热点数据
     */
    void clearHRealHot();

    /**
     * 移除元素热力数据
     */
    void clearElementHeat();

    /**
     * 设置实时流行的热点数据
     *
     * @param realHotList
     */
    void setRealHotData(List<RealHot> realHotList);

    void setMapData(ElementCoorGroup group);

    void setPopularData(ElementCoorGroup popularList);

    void setTop10ata(ElementCoorGroup top10List);

    /**
     * 移除当前所有的覆盖物数据
     */
    void removeAllOverlays();

    /**
     * 根据当前的状态更新覆盖物状态
     */
    void updateIfNeed();

    /**
     * 更新当前的所有覆盖物信息
     */
    void update();

    /**
     * 隐藏所有覆盖物
     */
    void hideAllMarker();

    /**
     * Stores and returns the IOverlayCheck used to ask whether overlay data exists.
     */
    void setOverlayCheck(IOverlayCheck check);
    IOverlayCheck getOverlayCheck();
}
