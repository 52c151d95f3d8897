/*
 * Decodes a drawable resource into a bitmap and wraps it in a map image marker at the given
 * coordinate.
 */
package com.torrerio.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.marker.FMImageMarker;

/**
 * 用于构建覆盖物的工具类型
 * 功能：构图标覆盖物对象
 * 接口：buildImageMarker，输入MapCoord和透明背景图标ID
 * 适用场景：建立图标覆盖物，该覆盖物处于离地0.1米的浮空状态
 */
public class ViewHelper {

    /**
     * 创建marker
     *
     */
    public static FMImageMarker buildImageMarker(Resources resources, FMMapCoord coord, int locationIcon) {

        //设置图片
        Bitmap bitmap = BitmapFactory.decodeResource(resources, locationIcon);
        // 创建图片对象
        FMImageMarker imageMarker = new FMImageMarker(coord, bitmap);
        // Width and height are both set to 1 before the height offset is configured.
        imageMarker.setMarkerWidth(1);
        imageMarker.setMarkerHeight(1);

        //使覆盖物具有高度
        //覆盖物高度模式
        imageMarker.setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
        // 地图拉伸角度改变时，标注距离地面生成的高度值
        imageMarker.setCustomOffsetHeight(0.1f);
        // The marker is only built here. The caller must add it to a map.
        return imageMarker;

    }

}
