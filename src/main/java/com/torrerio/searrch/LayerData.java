/*
 * Holds one shared set of map layer display settings: map type and several on/off flags. The
 * instance is created on first use, and reset only returns the map type to 2D.
 */
package com.torrerio.searrch;

public class LayerData {

    public enum MapType {
        MapType_2D,
        MapType_3D
    }

    //地图类型
    public MapType mMapType = MapType.MapType_2D;
    //元素热力图
    public boolean mElementHeat = true;
    //观众热力图
    public boolean mPassengerHeat = false;
    public boolean mDynamicMessage = true;
    //推送消息
    public boolean mPushMessage = true;
    //定位打卡
    public boolean mAutoPunchOut = true;


    private static LayerData mLayerData;

    /**
     * The instance is created lazily on the first call, with no locking, and reused after that.
     */
    public static LayerData getInstance() {
        if (mLayerData == null) {
            mLayerData = new LayerData();
        }
        return mLayerData;
    }

    /**
     * Only the map type is reset; every boolean flag keeps its current value.
     */
    public void reset() {
        mMapType = MapType.MapType_2D;
    }
}
