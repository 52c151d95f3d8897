/*
 * Extends the map library's navigation listener with one extra hook that receives the start and
 * end coordinates before navigation begins.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import com.fengmap.android.analysis.navi.OnFMNavigationListener;
import com.fengmap.android.map.geometry.FMGeoCoord;

public interface IFMNaviCallback extends OnFMNavigationListener {
    /*
        在开始导航之前触发
     */
    void beforeStartNavi(FMGeoCoord start, FMGeoCoord end);
}
