/*
 * Wraps the map SDK's navigation object for route planning and guidance. init builds either a
 * simulated or an actual navigation, chosen by Logger.isSimulateNavigation(), and gives it one
 * shared FMNaviOption and the callback as listener. analyzeRoute then sets the end points, marker
 * and line styles, computes the shortest route, draws it, and writes the end points and route
 * points as text into FloorId maps. startNavigation runs the route, onLocationChanged feeds
 * positions to actual navigation, and stopNavigation or release tears everything down. The
 * navigation object and running flag are static, and release sets the navigation to null, so init
 * must run again after a failed route or a stop.
 */
package com.torrerio.dnavi.mapcontroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.example.a3dnavi.R;
import com.fengmap.android.analysis.navi.FMActualNavigation;
import com.fengmap.android.analysis.navi.FMLineOption;
import com.fengmap.android.analysis.navi.FMNaviAnalyser;
import com.fengmap.android.analysis.navi.FMNaviOption;
import com.fengmap.android.analysis.navi.FMNaviResult;
import com.fengmap.android.analysis.navi.FMNavigation;
import com.fengmap.android.analysis.navi.FMPointOption;
import com.fengmap.android.analysis.navi.FMSimulateNavigation;
import com.fengmap.android.map.FMMap;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.marker.FMImageMarker;
import com.fengmap.android.map.marker.FMLineMarker;
import com.fengmap.android.utils.FMLocateCoordTransformer;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.imb.appconfig.Logger;
import com.torrerio.utils.LogHandler;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 导航引擎，封装FMNavigation的路径规划与导航
 */
public class FMNaviEngine {
  /**
   * Set only when analyzeRoute gets result code 1; startNavigation reads them for its log line.
   */
  protected   FMGeoCoord mStart, mEnd; //路径规划成功后的起点和终点
    /**
     * Created once in init and reused; getNaviOption and the follow setters change this same
     * object rather than building a new one.
     */
    protected FMNaviOption mNaviOption; //存储路径规划的导航属性设置
    /**
     * Raw code from the last analyseRoute call; getLastError turns it into a message through
     * FMNaviAnalyser.FMRouteCalcuResult.
     */
    protected int mLastError;  //FMNaviAnalyser.FMRouteCalcuResult

    private static final String TAG = "NaviLib";

    private Context mContext;   //上下文
    private FMNaviCallback mCallback;

    /**
     * Bottom-center anchoring is used for the end marker, so the image stands on the end point
     * instead of being centred on it.
     */
    private static FMImageMarker.FMImageMarkerAnchorMode ANCHOR_BOTTOM_CENTER =
            FMImageMarker.FMImageMarkerAnchorMode.BOTTTOM_CENTER;  //终点标记的锚定方式
    private static FMImageMarker.FMImageMarkerAnchorMode ANCHOR_CENTER =
            FMImageMarker.FMImageMarkerAnchorMode.CENTER;
    private boolean mHasFollowed = true; //开始导航时是否锁位
    private boolean mIsFirstView = true; //开始导航时地图是否跟随旋转

    /**
     * Static, so every FMNaviEngine instance shares one navigation object, and init or release on
     * any instance replaces or drops it for all of them.
     */
    public static FMNavigation mNavigation; //存储路径规划结果的数据类型
    /**
     * Overwritten by each analyzeRoute call and pushed into the shared option through
     * getNaviOption.
     */
    protected double NAVI_ZOOM_LEVEL = 0; //开始导航时地图缩放比例，0为默认缩放比例
    protected static final double NAVI_MOVE_CENTER_MAX_DISTANCE = 5; //需要移动到地图中心的最大距离
    /**
     * Static flag set true by startNavigation and false by release, stopNavigation and the start
     * of init.
     */
    public static boolean mRunning = false; //是否正在导航，默认false
    public static FMNavigation mNavigation2;
    //初始化参数
    public void init(Context context, FMMap map, FMNaviCallback callback) {
        // The previous navigation is stopped, cleared and released first, because the static field
        // is about to be replaced.
        release();

        mContext = context;

        mCallback = callback;
       // The navigation type is fixed here, so changing the simulate setting only takes effect on
       // the next init.
       if (Logger.isSimulateNavigation()) { //判断是模拟导航还是实时导航
            mNavigation = new FMSimulateNavigation(map);
        } else {
            mNavigation = new FMActualNavigation(map);
        }
        mNavigation.setNaviLanguage(context, "Ch");
        mNaviOption = new FMNaviOption();
        mNaviOption.setFollowPosition(mHasFollowed);
        mNaviOption.setFollowAngle(mIsFirstView);
        mNaviOption.setNeedMoveToCenterMaxDistance(NAVI_MOVE_CENTER_MAX_DISTANCE);
        // The zoom level is first applied with the flag false; analyzeRoute applies it again with
        // the flag true.
        mNaviOption.setZoomLevel((float)NAVI_ZOOM_LEVEL,false);
        mNavigation.setNaviOption(mNaviOption);
        mNavigation.setOnNavigationListener(callback);

    }

    protected void release() {
        mRunning = false;

        if (mNavigation != null) {
            mNavigation.stop();
            mNavigation.clear();
            mNavigation.release();
            mNavigation = null;
        }
    }

    /**
     * 规划路径
     * @param start 起点
     * @param end 终点
     */
    protected boolean analyzeRoute(FMGeoCoord start, FMGeoCoord end, double NAVI_ZOOM_LEVEL) {
        this.NAVI_ZOOM_LEVEL = NAVI_ZOOM_LEVEL;
        Log.d(TAG, "analyzeRoute NAVI_ZOOM_LEVEL : "+this.NAVI_ZOOM_LEVEL);
        // Gathers every route point as "[x,y]," text; it stays empty when no navigation exists or
        // the analysis fails.
        String joinedPoints = new String();
        if (mNavigation == null) {
            return false;
        }
        // x is rounded half-up to 9 decimal places and printed without an exponent, while y is
        // appended as a plain double, e.g. x 1.5 and y 2.0 become "1.500000000,2.0".
        BigDecimal bigDecimalStart = new BigDecimal(start.getCoord().x)
                .setScale(9, BigDecimal.ROUND_HALF_UP);
        BigDecimal bigDecimalEnd = new BigDecimal(end.getCoord().x).setScale(9, BigDecimal.ROUND_HALF_UP);
        // Each call overwrites the entry under key "1", so only the latest route's end points are
        // kept.
        FloorId.mStartZuoBiao.put("1",bigDecimalStart.toPlainString() + "," + start.getCoord().y);
        FloorId.mEndZuoBiao.put("1",bigDecimalEnd.toPlainString() + "," + end.getCoord().y);
        System.out.println("---FMNaviEngine---analyzeRoute---开始进行路径分析，起点："+start.getGroupId() + ":"+bigDecimalStart.toPlainString() + "," + start.getCoord().y+";终点："+end.getGroupId() + ":"+bigDecimalEnd.toPlainString() + "," + end.getCoord().y);
        LogHandler.writeFile("FMNaviEngine","---analyzeRoute---开始进行路径分析，起点："+start.getGroupId() + ":"+bigDecimalStart.toPlainString() + "," + start.getCoord().y+";终点："+end.getGroupId() + ":"+bigDecimalEnd.toPlainString() + "," + end.getCoord().y);
        mNavigation.setStartPoint(start);  //设置起点数据
        mNavigation.setEndPoint(end);  //设置终点数据
        mNavigation.setEndOption(getPointOption(R.mipmap.ic_navi_end_point, ANCHOR_BOTTOM_CENTER));//设置终点标记
        mNavigation.setLineOption(getLineOption()); //设置行驶的线的标记
        // This is the option built in init(), updated with the zoom level and the second flag
        // true.
        mNavigation.setNaviOption(getNaviOption());  // 获取导航参数
        mLastError = mNavigation.analyseRoute(FMNaviAnalyser.FMNaviModule.MODULE_SHORTEST);//路径规划结果
        System.out.println("---FMNaviEngine---analyzeRoute---路径规划结果："+mLastError);
        LogHandler.writeFile("FMNaviEngine","---analyzeRoute---路径规划结果："+mLastError);
        // Only code 1 counts as success; any other code releases the navigation, so later calls
        // see null until init runs again.
        if (mLastError == 1) {  //判断分析结果是否正常
            System.out.println("---FMNaviEngine---analyzeRoute---路径计算的返回值11111111111111：");
            mStart = start;
            mEnd = end;
            mNavigation.drawNaviLine(); //绘制导航线

            mNavigation.getNaviPoints(); //获取计算结果的集合
            ArrayList<FMNaviResult> results = mNavigation.getNaviResult();
            Log.d(TAG, "analyzeRoute =======: "+results);
            // Walks every result segment and every point in it, e.g. points (1.5, 2.0) and (3.25,
            // 4.0) give "[1.500000000,2.0],[3.250000000,4.0],", with the trailing comma kept.
            for(int i=0;i<results.size();i++) {
                FMNaviResult fmNaviResult=results.get(i);
                ArrayList<FMMapCoord> fmMapCoords=fmNaviResult.getPointList();
                for(int j=0;j<fmMapCoords.size();j++) {
                    BigDecimal roundedX = new BigDecimal(fmMapCoords.get(j).x)
                            .setScale(9, BigDecimal.ROUND_HALF_UP);
                    double y = fmMapCoords.get(j).y;
                    joinedPoints = joinedPoints + "[" + roundedX.toPlainString() + "," + y + "],";
                }
            }
            new FMLocateCoordTransformer();
            FloorId.mFmmap.put("1",joinedPoints);
            System.out.println("---FMNaviEngine---analyzeRoute-ret---路径规划结果：");
        } else {
            // With mNavigation now null, startNavigation, onLocationChanged and the getters return
            // early with false, 0.0 or null.
            release(); //不正常就释放资源
            return false;
        }
        return true;
    }


    /**
     * 获取终点标记选项
     */
    private FMPointOption getPointOption(@DrawableRes int resId, FMImageMarker.FMImageMarkerAnchorMode anchorMode) {
        Drawable drawable = ContextCompat.getDrawable(mContext, resId); //利用资源图片来绘制图

        // If the resource can't be loaded, the marker size falls back to 100 by 100.
        int width = drawable != null ? drawable.getIntrinsicWidth() : 100;
        int height = drawable != null ? drawable.getIntrinsicHeight() : 100;
        FMPointOption pointOption = new FMPointOption();   //标记选项
        pointOption.setWidth(width);
        pointOption.setHeight(height);
        pointOption.setImageId(resId);
        pointOption.setAnchorMode(anchorMode);
        pointOption.setRenderMode(FMImageMarker.FMImageMarkerRenderMode.BILLBOARD);

        return pointOption;
    }

    /**
     * 获取导航线选项
     */
    private FMLineOption getLineOption() {
        FMLineOption lineOption = new FMLineOption();
        lineOption.setLineWidth(7.f);
        lineOption.setLineFillColor(Color.parseColor("#20ABFC")); //线的颜色
        lineOption.setDepthMode(FMLineMarker.FMLineDepthMode.FMLINE_DEPTH_ALAWYS_PASS);
        return lineOption;
    }

    /**
     * 获取导航参数
     */
    private FMNaviOption getNaviOption() {
        // Returns the shared option itself, so the zoom level set here stays in mNaviOption for
        // later routes too.
        FMNaviOption option = mNaviOption;
        option.setZoomLevel((float)NAVI_ZOOM_LEVEL, true);
        return option;
    }

    /**
     * 开始导航（实时导航或模拟导航）
     */
    protected void startNavigation() {
        if (mNavigation == null) {
            return;
        }
        // Set before starting; the log line below reads mStart and mEnd, which only a successful
        // analyzeRoute sets.
        mRunning = true;
        System.out.println("---FMNaviEngine---startNavigation---开始进行路径分析，起点："+mStart.getGroupId() + ":"+"   00000000000   "+ "," + mStart.getCoord().y+";终点："+mEnd.getGroupId() + ":"+"   0000000000   "+ "," + mEnd.getCoord().y);
        System.out.println("---FMNaviEngine---startNavigation---路径计算的返回值22222222222222：");
        // Actual navigation then waits for positions from onLocationChanged, while simulated
        // navigation moves along the route by itself.
        if (mNavigation instanceof FMActualNavigation) {
            System.out.println("---FMNaviEngine---startNavigation---FMActualNavigation111111111111：");
            ((FMActualNavigation) mNavigation).start(); //起动实时导航
        } else if (mNavigation instanceof FMSimulateNavigation) {
            System.out.println("---FMNaviEngine---startNavigation---FMSimulateNavigation22222222222：");
            ((FMSimulateNavigation) mNavigation).simulate(2.0f); //模拟导航
        }

    }

    protected void stopNavigation() {
        mRunning = false;
        // release also clears mRunning and drops the navigation, so navigating again needs init
        // and analyzeRoute first.
        release();
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * 位置变化时将定位传给实时导航，模拟导航不处理
     */
    protected boolean onLocationChanged(FMGeoCoord location, float angle) {
        // Returns false with no navigation and true for both types, but only actual navigation
        // receives the position; simulated navigation ignores it.
        if (mNavigation == null) {
            return false;
        }
        if (mNavigation instanceof FMActualNavigation) {
            FMActualNavigation fmActualNavigation = ((FMActualNavigation) mNavigation);
            System.out.println("---FMNaviEngine---onLocationChanged---FMActualNavigation---is called . coord---"+location.toString()+",angle---"+angle);
            LogHandler.writeFile("FMNaviEngine","-onLocationChanged---FMActualNavigation---is called . coord---"+location.toString()+",angle---"+angle);
            fmActualNavigation.locate(location, angle); //将当前定位传入实时导航
            return true;
        } else if (mNavigation instanceof FMSimulateNavigation) {
            return true;
        }

        return false;
    }

    protected boolean isRealNavi() {
        // By Java precedence this is (navigation exists and is actual) OR (simulation setting
        // off), so it can be true before init has created anything.
        return mNavigation != null && mNavigation instanceof FMActualNavigation || !Logger.isSimulateNavigation();
    }

    protected double getTotalDistance() {
        if (mNavigation == null) {
            return 0.0;
        }
        // Falls back to 0.0 above when no navigation exists.
        return mNavigation.getSceneRouteLength();  //获取路径的长度
    }

    protected ArrayList<ArrayList<FMMapCoord>> getNaviPoints() {
        // Callers must handle null, which is returned whenever no navigation exists, e.g. after a
        // failed route.
        if (mNavigation == null) {
            return null;
        }
        return mNavigation.getNaviPoints();
    }

    protected ArrayList<FMNaviResult> getNaviResult() {
        if (mNavigation == null) {
            return null;
        }
        return mNavigation.getNaviResult();
    }

    protected String getLastError() {
        return FMNaviAnalyser.FMRouteCalcuResult.getErrorMsg(mLastError);
    }

    protected int getLastErrorCode() {
        return mLastError;
    }

    /**
     * 开始导航时是否平移地图跟随
     */
    protected void setFollowPosition(boolean followPosition) {  //锁位地图
        // Does nothing before init; otherwise it changes the shared option, which analyzeRoute
        // passes to the navigation again.
        if (mNaviOption == null) {
            return;
        }
        mNaviOption.setFollowPosition(followPosition);
    }

    protected boolean isFollowPosition() {
        // Reports false before init, whatever the default in mHasFollowed.
        if (mNaviOption == null) {
            return false;
        }
        return mNaviOption.isFollowPosition();
    }

    /**
     * 开始导航时地图是否跟随旋转
     */
    protected void setFollowAngle(boolean IsFollowAngle) {
        if (mNaviOption == null) {
            return;
        }
        mNaviOption.setFollowAngle(IsFollowAngle);
    }

    protected boolean isFollowAngle() {
        if (mNaviOption == null) {
            return false;
        }
        return mNaviOption.isFollowAngle();
    }
}
