/*
 * Receives FengMap navigation events and drives the shared map controller from them. The
 * constructor stores the controller in a static field that all four callbacks read, so the
 * controller last assigned there is the one every instance drives. Walking updates run through
 * AppOperator.runOnMainThread and are cached in a static field and in FloorId.mInfo. They then go
 * to the navigator, or, when more than 10 metres off the route, to pianli to re-plan. Floor
 * changes and completion also run through runOnMainThread.
 */
package com.torrerio.dnavi.mapcontroller;

import com.fengmap.android.analysis.navi.FMNavigationInfo;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.controller.INaviController;
import com.torrerio.dnavi.mapcontroller.mapview.IFMNaviCallback;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.utils.AppOperator;
import com.torrerio.utils.ConvertUtils;
import com.torrerio.utils.LogHandler;

/**
 * 功能描述：实现IFMNaviCallback接口
 */

public class FMNaviCallback implements IFMNaviCallback {

    /**
     * 地图控制器
     */
    public static IMapController mMapController;
    /**
     * 路径规划信息
     */
    private static FMNavigationInfo mInfo;
    //TODO 检测灵敏数
    private final static float DEFAULT_MAX_DISTANCE = 10.0f;

    /**
     * 功能描述：FMNaviCallback构造函数
     *
     * @param mapController
     */
    FMNaviCallback(IMapController mapController) {
        FMNaviCallback.mMapController = mapController;
    }

    /**
     * 功能描述：开始导航前，根据两点的坐标点
     *
     * @param startCoord 起始点坐标
     * @param endCoord 终点坐标
     */
    @Override
    public void beforeStartNavi(FMGeoCoord startCoord, FMGeoCoord endCoord){

        //计算两点向量的夹角
        double mAngle = ConvertUtils.calcTwoVectorIncludedAngleWithVector(startCoord.getCoord(), endCoord.getCoord());
        // The angle is kept on the application object, where other code can read it after
        // navigation starts.
        MyApplication.getInstance().setmAngle(mAngle);

        // Converted to a PathNode, the type the map operator's centring call takes.
        PathNode startNode = PointUtils.FMGeoCoord2PathNode(startCoord);

        //以导航起点为中心点动画形式移动
        mMapController.getOperate().setCenterNodeAnimate(startNode, 1L);
    }

    /**
     * 功能描述：跨楼层回调接口，用于跨楼层导航时切换当前楼层
     *
     * @param lastGroupId 上一个楼层的id
     * @param currGroupId 当前需要跳转的楼层id
     */
    @Override
    public void onCrossGroupId(int lastGroupId, final int currGroupId) {
        System.out.println("---FMNaviCallback---onCrossGroupId---is called .lastGroupId---" + lastGroupId + ",currGroupId---" + currGroupId);

        //切换楼层
        AppOperator.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // currGroupId is final so this runnable can capture it; lastGroupId is only
                // logged.
                mMapController.getOperate().setCurrentFloorId(currGroupId);
            }
        });
    }

    /**
     * 功能描述：实时返回导航点和方向角
     *
     * @param fmNavigationInfo 导航信息类
     */
    @Override
    public void onWalking(FMNavigationInfo fmNavigationInfo) {
        initWaking(fmNavigationInfo);
    }

    /**
     * 功能描述：拟合到导航线路或发生偏移处理
     * @param info 路径下所有楼层信息
     */
    void initWaking(final FMNavigationInfo info){
        /** 行走过程的回调 */
        AppOperator.runOnMainThread(new Runnable() {
            @Override
            public void run() {

                // Both the static field and FloorId.mInfo are overwritten with every update, so
                // they always hold the latest one.
                mInfo = info;
                FloorId.mInfo.put("info",info);
                //当前导航前进方向上的起始楼层id
                int mFIStartGroupId = info.getDescData().getStartGroupId();

                //INavigator接口设置导航线
                INaviController navi = mMapController.getNavi();

                // An offset above 10 re-plans and returns, so onNaviProc is skipped for that
                // update; exactly 10 still counts as on route, so 10.0 goes on to onNaviProc while
                // 10.5 re-plans.
                if (info.getOffsetDistance() > 10) {
                    //偏离大于10米，重新规划导航线路
                    pianli(navi,info);
                    return;
                }
                System.out.println("---FMNaviCallback---onWalking---onNaviProc------");
                LogHandler.writeFile("FMNaviCallback", "---onWalking---onNaviProc-----");
                //动态过程，调用此接口，参数为FMNavigationInfo类型
                navi.onNaviProc(info);
            }
        });
    }

    /**
     * Re-plans from the real position reported in info, then sets the flag under key "5" in
     * FloorId.mFlags. Public and static, so it can be called without an instance.
     */
    public static void pianli(INaviController navi, FMNavigationInfo info) {
        FMGeoCoord realPosition = info.getRealPosition();
        LogHandler.writeFile("FMNaviCallback", "---onWalking---偏离距离大于5米---" + realPosition.getGroupId() + "---"
                + realPosition.getCoord().x + "," + realPosition.getCoord().y + "," + realPosition.getCoord().z);
        navi.onResetNavi(PointUtils.FMGeoCoord2PathNode(realPosition), info);
        // This key is set only after onResetNavi returns, so an exception thrown there leaves it
        // unset.
        FloorId.mFlags.put("5",true);
    }

    /**
     * 功能描述：导航结束
     * */
    @Override
    public void onComplete() {
        AppOperator.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Stopping goes through the same controller as the walking updates, on the main
                // thread.
                mMapController.getNavi().stopNavigation(true);
            }
        });
    }
}
