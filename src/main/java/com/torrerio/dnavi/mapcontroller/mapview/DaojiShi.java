package com.torrerio.dnavi.mapcontroller.mapview;

import android.content.Context;
import android.util.Log;

import com.fengmap.android.analysis.navi.FMNaviResult;
import com.fengmap.android.analysis.navi.FMNavigation;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.torrerio.dnavi.mapcontroller.FMNaviEngine;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Once started, writes the floor, position, route and NaviMapView3.msg into "aaa.properties" every
 * second; a second with no location, route or instruction yet writes nothing. setMapController and
 * setContext must be called first, because the task dereferences both.
 */
public class DaojiShi {
    public static IMapController mMapController;
    private static Context mContext;
    private static Timer timer;

    private static String posString;
    private static String pathString;

    /**
     * Each call creates a new Timer. Its task runs on the timer thread, first after 1 s and then
     * every 1 s.
     */
    public static void startLocationTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {


            @Override
            public void run() {
                PathNode pathNode = mMapController.getLocation().getLastLocation();
                // No location yet: this tick writes nothing, and the next one tries again.
                if (pathNode == null || !pathNode.hasCoor()) {
                    return;
                }
                String floor = pathNode.getFloor();
                FMGeoCoord geoCoord = PointUtils.PathNode2FMGeoCoord(pathNode);

                BigDecimal bdlong = new BigDecimal(geoCoord.getCoord().x);
                // x is rounded half-up to 9 decimals, e.g. 116.1234567895 becomes 116.123456790. y
                // is written as the plain double string.
                bdlong = bdlong.setScale(9, BigDecimal.ROUND_HALF_UP);//保留9位数

                String joinedPoints = "";
                String pos = bdlong.toPlainString() + "," + geoCoord.getCoord().y;

                FMNavigation mNavigation = FMNaviEngine.mNavigation;
                if (mNavigation != null) {
                    if (mNavigation.getNaviResult() != null) {
                        ArrayList<FMNaviResult> naviResult = mNavigation.getNaviResult();
                        for (int j = 0; j < naviResult.size(); j++) {
                            ArrayList<FMMapCoord> pointList = naviResult.get(j).getPointList();
                            for (int i = 0; i < pointList.size(); i++) {
                                BigDecimal pointX = new BigDecimal(pointList.get(i).x);
                                pointX = pointX.setScale(9, BigDecimal.ROUND_HALF_UP);//保留9位数

                                double y = pointList.get(i).y;

                                // Builds "[x,y]," for every point of every result. The trailing
                                // comma is cut off below, e.g. "[1.0,2.0],[3.0,4.0]". With no
                                // points there is no route yet, and the tick writes nothing.
                                joinedPoints += "[" + pointX.toPlainString() + "," + y + "],";
                            }
                        }
                        if (joinedPoints.isEmpty()) {
                            return;
                        }
                        pathString = joinedPoints.substring(0, joinedPoints.length() - 1);
                        // Both strings change only while a navigation result exists. Otherwise the
                        // values from the previous tick are written again.
                        posString = "[" + pos + "]";
                    }
                }

                // No route or no instruction yet: nothing to write on this tick.
                if (posString == null || pathString == null || NaviMapView3.msg == null) {
                    return;
                }
                Log.e("trace_mCationFloor", floor);
                Log.e("trace_string", posString);
                Log.e("trace_substring", pathString);
                Log.e("trace_NaviMapView3", NaviMapView3.msg);
                try {
                    WriteProperties(mContext, "aaa", "mAtUnity_CurrentIndex", floor, "AtUnity_CurrentPos", posString,
                            "mAtUnity_Way", pathString, "AtUnity_NavigationCopy", NaviMapView3.msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }, 1000, 1000);

    }

    public static void WriteProperties(Context mContext, String profileName, String key, String value, String key2, String value2,
                                       String key3, String value3, String key4, String value4) throws IOException {
        // The same file and keys as the map view's navigation writes: <filesDir>/<profileName>.properties.
        NaviMapView3.WriteProperties(mContext, profileName, key, value, key2, value2, key3, value3, key4, value4);
    }

    public static void setMapController(IMapController mMapController) {
        DaojiShi.mMapController = mMapController;
    }

    public static void setContext(Context mContext) {
        DaojiShi.mContext = mContext;
    }
}
