/*
 * Mutable pair of a heading angle and a FengMap coordinate, set together in the constructor and
 * read or replaced later through the getters and setters.
 */
package com.torrerio.dnavi.entity;

import com.fengmap.android.map.geometry.FMMapCoord;

public class WalkRoute {

    private float mAngle;
    private FMMapCoord mMapCoord;

    /**
     * 功能描述：构造函数，初始化角度和坐标属性
     * @param angle
     * @param mapCoord
     */

    public WalkRoute(float angle, FMMapCoord mapCoord) {
        // Keeps the given coordinate object itself, so later changes the caller makes to that
        // FMMapCoord show through getmMapCoord.
        this.mAngle = angle;
        this.mMapCoord = mapCoord;
    }

    /**
     * 功能描述：获取角度值
     *
     * @return
     */
    public float getmAngle() {
        return mAngle;
    }

    /**
     * 功能描述：设置角度参数
     *
     * @param mAngle
     */
    public void setmAngle(float mAngle) {
        this.mAngle = mAngle;
    }

    /**
     * 功能描述：获取坐标
     *
     * @return
     */
    public FMMapCoord getmMapCoord() {
        return mMapCoord;
    }

    /**
     * 功能描述：设置坐标参数
     *
     * @param mMapCoord
     */
    public void setmMapCoord(FMMapCoord mMapCoord) {
        this.mMapCoord = mMapCoord;
    }

    @Override
    public String toString() {
        // Prints the angle and the coordinate's own string form.
        return "WalkRoute{" +
                "mAngle=" + mAngle +
                ", mMapCoord=" + mMapCoord +
                '}';
    }
}
