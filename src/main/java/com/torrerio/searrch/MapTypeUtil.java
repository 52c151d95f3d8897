/*
 * Turns heat records into heat factors and heat map display options, then hands the records to
 * other components by posting a HotPowerListBean on the default EventBus. A removal is signalled
 * the same way, with a bean whose removeMap flag is true and whose list is empty. The class also
 * picks random coordinates inside the map's bounds on the currently focused floor group. Start and
 * end times are taken around addHeatMap and the elapsed time is printed.
 */
package com.torrerio.searrch;

import android.graphics.Color;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.fengmap.android.map.FMHeatFactor;
import com.fengmap.android.map.FMHeatMapOption;
import com.fengmap.android.map.FMMap;
import com.fengmap.android.map.FMMapInfo;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.layer.FMGroup;
import com.torrerio.data.Point2D;
import com.torrerio.dnavi.entity.RealHot;
import com.torrerio.dnavi.mapcontroller.CoorParser;
import com.torrerio.eventbus.bean.HotPowerListBean;
import com.torrerio.utils.HeatPointIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

public class MapTypeUtil {
    private FMMap mFMMap;
    private FMMapInfo mFMMapInfo;
    public Random mRandom;

    private FMGroup fmGroup;
    private ArrayList<HeatPointIn> mHeatPointIns = new ArrayList<>();
    Vector<Point2D> vtPoint = new Vector<>();

    public MapTypeUtil(FMMap fmMap, FMMapInfo fmMapInfo) {
        mRandom = new Random();
        mFMMap = fmMap;
        mFMMapInfo = fmMapInfo;
    }


    /**
     * level is sent as the bean's group id. Coordinates, floor and heat level arrive as strings
     * and are parsed per record, so a malformed value in any record throws inside the loop before
     * the post. The catch then logs it, and no event is sent for that call.
     */
    public void addHeatMap(int level, List<RealHot> realHots) {
        System.out.println("----------MapTypeUtil-------------addHeatMap--------->" + level);
        String startTime = TimeUtils.getNowString();
        System.out.println("---MapTypeUtil---addHeatMap---groupId---" + level + "---startTime---" + startTime);
        try {
            //传入热力因子List
            List<FMHeatFactor> hots = new ArrayList<>();
            for (RealHot hot : realHots) {
                FMHeatFactor factor = new FMHeatFactor(
                        new FMMapCoord(Double.parseDouble(hot.getMapx()), Double.parseDouble(hot.getMapy()), CoorParser.newParseNumber(hot.getFloor())),
                        Float.parseFloat(hot.getLevel()));
                hots.add(factor);
            }

            FMHeatMapOption heatMapOption = new FMHeatMapOption();
            //热力色彩范围，从最低热力值到最高热力值
            int[] gradient = new int[]{Color.rgb(0, 0, 0), Color.rgb(0, 0, 255), Color.rgb(0, 255, 0), Color.rgb(255, 255, 0), Color.rgb(255, 0, 0)};
            heatMapOption.setColors(gradient);
            heatMapOption.setAlpha(1f);
//以下为自定义热力最大阈值
            int heatLimit = 100;
            // Heat values are scaled between 0 and 100, and each point spreads over a radius of
            // 35.
            heatMapOption.setMaxValue(heatLimit);
//以下为自定义热力最小阈值
            int minHeatLimit = 0;
            heatMapOption.setMinValue(minHeatLimit);
//          以下为自定义扩散半径
            int radius = 35;
            heatMapOption.setRadius(radius);
            Log.e("heatmap_groupId", level + "");
            Log.e("heatmap_groupId", realHots.toString());
            HotPowerListBean hotPowerListBean = new HotPowerListBean();
            hotPowerListBean.setGroupId(level);
            hotPowerListBean.setRealHotList(realHots);
            hotPowerListBean.setRemoveMap(false);
            // Subscribers receive the raw RealHot list together with the group id, and removeMap
            // false marks this as an add.
            EventBus.getDefault().post(hotPowerListBean);
            System.out.println("---MapTypeUtil---addHeatMap---addHeatMap---" + mFMMap.getCurrentMapId());
        } catch (Exception e) {
            System.out.println("---MapTypeUtil---addHeatMap---occur---error---" + e.getMessage());
            e.printStackTrace();
        }
        String endTime = TimeUtils.getNowString();
        System.out.println("---MapTypeUtil---addHeatMap---groupId---" + level + "---endTime---" + endTime);
        // TimeUtils gives the span between the two timestamps in units of 1000 ms, so the result
        // is in whole seconds.
        long timeSpan = TimeUtils.getTimeSpan(endTime, startTime, 1000);
        System.out.println("---MapTypeUtil---addHeatMap----------timeSpan--------->" + timeSpan);
    }

    /**
     * Each span is cut to an int before Random.nextInt, which needs a positive bound, so a span
     * under 1 throws. Example: minX 10 and maxX 110.7 give a span of 100.7, then nextInt(100)
     * yields 0..99 and x falls in 10..109.
     */
    public FMMapCoord randomMapCoord() {
        double spanX = mFMMapInfo.getMaxX() - mFMMapInfo.getMinX();
        double spanY = mFMMapInfo.getMaxY() - mFMMapInfo.getMinY();
        double x = mRandom.nextInt((int) spanX) + mFMMapInfo.getMinX();
        double y = mRandom.nextInt((int) spanY) + mFMMapInfo.getMinY();
        return new FMMapCoord(x, y, mFMMap.getFocusGroupId());
    }

    public void clearHeatMap() {
        System.out.println("----------MapTypeUtil-------------clearHeatMap--------->");
        // The removal event is posted only while a map is held, using group 0 and an empty list.
        if (mFMMap != null) {
            System.out.println("---MapTypeUtil---clearHeatMap---called---removeHeatMap---");
            HotPowerListBean hotPowerListBean = new HotPowerListBean();
            hotPowerListBean.setGroupId(0);
            hotPowerListBean.setRealHotList(new ArrayList<RealHot>());
            hotPowerListBean.setRemoveMap(true);
            EventBus.getDefault().post(hotPowerListBean);
        } else {
            System.out.println("---MapTypeUtil---clearHeatMap---called---removeHeatMap------occur---error---" + mFMMap + ",");
        }
    }
}
