/*
 * Lets a map controller ask its host for the context, the containers, the progress bar, the map
 * view, and the floor list and scale text views it draws into.
 */
package com.torrerio.dnavi.mapcontroller;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.mapcontroller.mapview.FloorListView;
import com.torrerio.dnavi.mapcontroller.mapview.NaviMapView3;

/**
 * 地图View相关接口
 */
public interface IInitMapView {

    Context getContext();

    /**
     * 寻找地图控件容器
     * @return 地图控件容器
     */
    View findMapControlsContainer();

    /**
     * 寻找地图可见区域容器
     * @return 地图可见区域
     */
    View findMapVisibleContainer();

    /**
     * 找到导航控件显示的容器
     * @return 导航控件显示的容器
     */
    NaviMapView3 findNaviControlsContainer();

    /**
     * 得到进度条
     */
    ProgressBar findProgressBar();

    /**
     * 拿到FMMapView 地图View
     */
    FMMapView findFengMapView();
    /**
     * Three floor-list and three scale-text getters are declared; only their name suffix tells
     * them apart here.
     */
    FloorListView findFloorListView();
    FloorListView findFloorListView2();
    FloorListView findFloorListView3();
    TextView findScaleTextView();
    TextView findScaleTextView2();
    TextView findScaleTextView3();
}
