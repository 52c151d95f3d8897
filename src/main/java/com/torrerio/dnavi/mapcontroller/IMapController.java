/*
 * Gives one entry point to a map controller: each getter returns a sub-controller for one area of
 * map work, such as layers, gestures, routes or navigation. The marker, polygon-marker and POI
 * managers are handed out beside them.
 */
package com.torrerio.dnavi.mapcontroller;

import com.torrerio.dnavi.mapcontroller.controller.IGestureController;
import com.torrerio.dnavi.mapcontroller.controller.IInitController;
import com.torrerio.dnavi.mapcontroller.controller.ILayerController;
import com.torrerio.dnavi.mapcontroller.controller.ILocationController;
import com.torrerio.dnavi.mapcontroller.controller.IMapTypeController;
import com.torrerio.dnavi.mapcontroller.controller.INaviController;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.controller.IOverlayController;
import com.torrerio.dnavi.mapcontroller.controller.IPunchCardController;
import com.torrerio.dnavi.mapcontroller.controller.IRouteController;
import com.torrerio.dnavi.mapcontroller.controller.ISearchController;
import com.torrerio.dnavi.mapcontroller.controller.ITrackController;
import com.torrerio.dnavi.mapcontroller.controller.IUnInitController;
import com.torrerio.dnavi.mapcontroller.overlay.IFMMarkerManager;
import com.torrerio.dnavi.mapcontroller.overlay.PolygonMarkerManager;
import com.torrerio.dnavi.poi.PoiManager;

/**
 * 地图控制器接口
 *
 */
public interface IMapController {

    IInitController getInit();

    ILayerController getLayer();

    IGestureController getGesture();

    IMapTypeController getMapType();

    IOverlayController getOverlay();

    IOperateController getOperate();

    IPunchCardController getPunchCard();

    IUnInitController getUnInit();

    ISearchController getSearch();

    ITrackController getTrack();

    IRouteController getRoute();

    ILocationController getLocation();

    INaviController getNavi();

    IFMMarkerManager getMarkerManager();
    PolygonMarkerManager getPolygonMarkerManager();
    PoiManager getPoiManager();

    /**
     * The only method here that is not a getter; what it refreshes is left to the implementation.
     */
    void refresh();
}
