/*
 * Holds heat data for a group, together with a flag telling whether the map's heat should be
 * removed. It has no constructor of its own, so its fields start at 0, false and null until the
 * setters run.
 */
package com.torrerio.eventbus.bean;

import com.torrerio.dnavi.entity.RealHot;

import java.util.List;

public class HotPowerListBean {

    int groupId;

    /**
     * 是否删除地图上的热力
     */
    boolean removeMap;

    /**
     * 热力数据
     */
    List<RealHot> realHotList;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public boolean isRemoveMap() {
        return removeMap;
    }

    public void setRemoveMap(boolean removeMap) {
        this.removeMap = removeMap;
    }

    public List<RealHot> getRealHotList() {
        return realHotList;
    }

    public void setRealHotList(List<RealHot> realHotList) {
        this.realHotList = realHotList;
    }
}
