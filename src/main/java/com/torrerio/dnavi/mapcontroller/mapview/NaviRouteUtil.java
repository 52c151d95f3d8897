/*
 * Decides, on each position update, whether the user is within check-in range of the nearest route
 * point on the current floor, and hands that point to the route list module. updatePunch reads the
 * route's points from the application and passes them through checkRouteLinePointList, which keeps
 * the points on the current floor that have a positive distance, nearest first. It then tests the
 * first point against its radius plus 4, or against the flag set by setNavigationStatus.
 * setMapController must run first, because the filter reads the floor and distances from the
 * controller. A hit either punches a card when auto punch-out is on, or is kept in
 * finalMElementInfo.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.entity.RouteLinePoint;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.overlay.utils.CoorUtils;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.dnavi.uimodule.routeline.RouteLineModule;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.imb.file.MySharedPreferences;
import com.torrerio.searrch.LayerData;
import com.torrerio.utils.LocalAddress;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class NaviRouteUtil {
    private IMapController mapController;
    private static final String TAG = "NaviLog";
    private List<RouteLinePoint> routeLinePointList;
    /**
     * setNavigationStatus sets this to true so the next evaluated pass treats the nearest point as
     * in range. updatePunch resets it only after getting past its early returns.
     */
    private boolean isNavigationSuccess = false;
    /**
     * Static, so every instance shares it. getLocalList sorts it in place, and nothing shown adds
     * entries.
     */
    private static List<LocalAddress> ilist = new ArrayList<LocalAddress>();

    public ElementInfo getFinalMElementInfo() {
        return finalMElementInfo;
    }

    /**
     * Written only in the non-auto branch of updatePunch. When no point is in range there, the
     * previous value stays, so readers may see an earlier hit.
     */
    private ElementInfo finalMElementInfo;

    public NaviRouteUtil() {
    }

    protected Context mContext ;

    public void setNavigationStatus(boolean navigationSuccess){
        isNavigationSuccess = navigationSuccess;
    }

    public void setMapController(IMapController mapController){
        this.mapController = mapController;
    }

    @SuppressLint("SuspiciousIndentation")
    public void updatePunch(PathNode pathNode, float distanceTolerance) {



        // Without coordinates no distance can be computed, so the pass ends before the flag reset
        // at the end.
        if (pathNode == null || !pathNode.hasCoor() ) {
            return;
        }

        System.out.println("---------NaviRouteUtil---------updatePunch----进入打卡功能------0---->" + pathNode.toString());

        //1.获取当前导航路线的所有打卡点信息
        routeLinePointList = MyApplication.getInstance().getListElementCoor() ;
        // Replaces the raw list with the floor-filtered, distance-sorted one, so index 0 below is
        // the nearest point.
        routeLinePointList = checkRouteLinePointList(routeLinePointList,  pathNode ) ;
        // An empty result returns early, so a pending isNavigationSuccess carries over to a later
        // pass that has points.
        if( routeLinePointList == null || routeLinePointList.size() == 0 ){
            return;
        }
        for (RouteLinePoint r : routeLinePointList){
            Log.d(TAG, "NaviRouteUtil --进入打卡功能------1- elementName : " + r.elementName +"  mDistance "+ r.mDistance);
        }

        //2.获取第一个打卡点信息
        RouteLinePoint routeLinePoint = routeLinePointList.get(0);
        Double radius = Double.valueOf(routeLinePoint.radius);
        String elementUserStatus = routeLinePoint.elementUserStatus; //当前打卡状态 0 表示未打卡 1 表示 已打卡
        double mDistance = routeLinePoint.mDistance;


        System.out.println("---------NaviRouteUtil---------updatePunch----进入打卡功能------2----> " +routeLinePoint.elementName +" elementUserStatus "+elementUserStatus
                + " mDistance " + mDistance + " radius "+ radius +" == "+ TextUtils.equals(elementUserStatus , "1"));
        System.out.println("---------NaviRouteUtil---------updatePunch----进入打卡功能------3---->" + (TextUtils.equals("0", elementUserStatus) && mDistance > -1 && mDistance <= 4)   );
        //3.是否进入打卡范围判断
        ElementInfo elementInfo = null;
        // For example, with radius 10, a distance of 13.5 is within 14 and counts as in range. A
        // distance of 14.2 counts only if isNavigationSuccess is set.
        if (( mDistance > -1 && mDistance <= radius + 4 ) || isNavigationSuccess){
            elementInfo = new ElementInfo();
            elementInfo.elementId = routeLinePoint.elementId;
            elementInfo.elementName =routeLinePoint.elementName;
            elementInfo.elementType = routeLinePoint.elementType;
            elementInfo.radius = routeLinePoint.radius;
        }

        System.out.println("---------NaviRouteUtil---------updatePunch----进入打卡功能------4---->"+ LayerData.getInstance().mAutoPunchOut);
        RouteLineModule routeLineModule = (RouteLineModule) PLContainer.getStack().findModule("routelist");
        // Called on every pass, with null when nothing is in range, so the module always receives
        // the latest result.
        routeLineModule.setElementInfo(elementInfo ,true);

        if (routeLineModule != null && routeLineModule.getContentView() != null && elementInfo != null){
            // TimeUtils.getTimeSpan with unit 1000 measures seconds, so the flag is true when the
            // node's timestamp is more than 60 s from now.
            routeLineModule.setElementInfo(elementInfo , TimeUtils.getTimeSpan(System.currentTimeMillis(), pathNode.getCurrentTimeMillis(), 1000) > 60 );
        }

        isNavigationSuccess = false;

        // With auto punch-out on, a hit is punched right away. Otherwise the hit is only
        // remembered in finalMElementInfo.
        if(LayerData.getInstance().mAutoPunchOut) {
            FloorId.mFlags.put("12" , true);
            finalMElementInfo = null;
                if (elementInfo != null) {
                    // The key is "checkin", then the date as yyyyMMdd, then the element id. Each
                    // element can therefore be punched once per calendar day.
                    String dateString = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"));
                    String cardKey = "checkin" + dateString + elementInfo.elementId;

                    String cardValue = MySharedPreferences.getInstance().getString(cardKey);
                    System.out.println("---------NaviRouteUtil---------updatePunch----当日已打卡------6---cardKey->" + cardKey
                            + "----cardValue-->" + cardValue);

                    // A stored "1" means this element was already punched today, so the method
                    // returns before punchCard.
                    if (TextUtils.equals(cardValue, "1")) {
                        System.out.println("---------NaviRouteUtil---------updatePunch----当日已打卡------7---->");
                        return;
                    }
                    RouteInfo selectedRouteInfo = MyApplication.getInstance().getSelectedRouteInfo();
                    // punchCard runs even when no route is selected. The null check below only
                    // guards the log line.
                    routeLineModule.punchCard(selectedRouteInfo, elementInfo);
                    if (selectedRouteInfo != null) {
                        /**进入打卡功能*/
                        System.out.println("---------NaviRouteUtil---------updatePunch----进入打卡功能------8---->" + elementInfo.elementId + "----->" + selectedRouteInfo.toString());
                    }
                }

        }else{

            System.out.println("---------NaviRouteUtil---------updatePunch-------7+---->" + elementInfo + " finalMElementInfo "+ finalMElementInfo);
            if (elementInfo != null ) {
                finalMElementInfo = null;
                FloorId.mFlags.put("12" , false);
                String dateString = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"));
                String cardKey = "checkin" + dateString + elementInfo.elementId;

                String cardValue = MySharedPreferences.getInstance().getString(cardKey);
                System.out.println("---------NaviRouteUtil---------updatePunch----当日已打卡------6---cardKey->" + cardKey
                        + "----cardValue-->" + cardValue + " === "+ TextUtils.equals(cardValue, "1"));

                // The hit is stored whether or not today's key already holds "1". That case only
                // logs.
                finalMElementInfo = elementInfo;

                if (TextUtils.equals(cardValue, "1")) {
                    System.out.println("---------NaviRouteUtil---------updatePunch----当日已打卡------7---->");
                }
            }
        }

    }

    /**
     * Straight-line distance, e.g. (0,0) to (3,4) gives 5.0. Formatting with a decimal point
     * and without grouping separators lets Double.valueOf parse the text back.
     */
    public Double GetShotLocal(Double x,Double y,Double lastx,Double lasty) {
        Double dxSquared = (lastx - x) * (lastx - x) ;
        Double dySquared = (lasty - y) * (lasty - y) ;
        Double distance = dxSquared + dySquared;
        distance = Math.sqrt(distance);
        // Locale.US gives a '.' decimal separator, and up to 20 fraction digits keeps the text
        // close to the computed value.
        NumberFormat mformat=NumberFormat.getInstance(Locale.US);
        mformat.setMaximumFractionDigits(20);
        mformat.setGroupingUsed(false);//不使用分组分隔符

        distance = Double.valueOf(mformat.format(distance));


        return distance ;

    }

    public static List<LocalAddress> getLocalList(){
        System.out.println("---NaviRouteUtil---getLocalList---"+ilist.size());
        // Sorts ascending by distance, for example 7.0, 2.5, 4.0 becomes 2.5, 4.0, 7.0. The shared
        // list is reordered and returned as the same object.
        Collections.sort(ilist, new Comparator<LocalAddress>() {
            @Override
            public int compare(LocalAddress o1, LocalAddress o2) {
                Double distance1 = o1.getDistance() ;
                Double distance2 = o2.getDistance() ;
                if( distance1 > distance2 ){
                    return 1 ;
                }
                if( distance1.doubleValue() == distance2.doubleValue() ){
                    return 0 ;
                }
                return -1;
            }
        });
        return ilist;
    }


    /**
     * Runs as a pipeline: keep points on the controller's current floor, pass them through
     * CoorUtils.check, measure each point from pathNode, drop non-positive distances, then sort
     * ascending.
     */
    public List<RouteLinePoint> checkRouteLinePointList(@NotNull List<RouteLinePoint> routeLinePointList, @NotNull PathNode pathNode ){
        List<RouteLinePoint> mList = new ArrayList<>();
        IOperateController operate = mapController.getOperate() ;

        if( routeLinePointList != null ) {
            for (RouteLinePoint routeLinePoint : routeLinePointList) {
                // Compares each point's floor id with the floor the controller currently shows, so
                // points on other floors are never considered.
                if (routeLinePoint.getFloorId() == operate.getCurrentFloorId()) {
                    mList.add(routeLinePoint);
                }
            }
        }

        CoorUtils<RouteLinePoint> mCoorUtils = new CoorUtils<>();
        List<RouteLinePoint> list = mCoorUtils.check(mList , mapController) ;
        int size  = 0;
        // A null result from check leaves size at 0, so no distances are assigned.
        if( list != null ){
            size = list.size() ;
        }
        for (int i = 0; i < size ; i++) {
            if (pathNode != null && pathNode.hasCoor() ) {
                double mDistance = operate.calculateDistance(pathNode, list.get(i).getPathNode());
                list.get(i).mDistance =  mDistance ;

            }else {
                // -1 marks a point as unmeasured when the node has no coordinates.
                list.get(i).mDistance = -1 ;
            }
        }



        List<RouteLinePoint>  distanceRouteLinePointList = new ArrayList<>();
        mapController.getOperate().getCurrentFloorId() ;
        for (RouteLinePoint routeLinePoint : list) {
            // Keeps only strictly positive distances, so points marked -1 and a point at exactly 0
            // are left out.
            if( routeLinePoint.mDistance > 0 ){
                distanceRouteLinePointList.add(routeLinePoint);
            }
        }


        // Nearest first: distances 8.2, 3.1, 5.0 come back as 3.1, 5.0, 8.2, which is why
        // updatePunch reads index 0.
        Collections.sort(distanceRouteLinePointList, new Comparator<RouteLinePoint>() {
            @Override
            public int compare(RouteLinePoint o1, RouteLinePoint o2) {
                double distance1 = o1.mDistance;
                double distance2 = o2.mDistance;
                if (distance1 == distance2) {
                    return 0;
                }
                return Double.compare(distance1, distance2);
            }
        });
        return distanceRouteLinePointList ;
    }


}
