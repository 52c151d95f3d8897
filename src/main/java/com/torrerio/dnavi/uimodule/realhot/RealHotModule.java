/*
 * Links real-time heat data to the map. When the map's current floor changes, the floor id becomes
 * a floor name and goes to the presenter, and the network result comes back through setArgument to
 * be drawn on the map overlay. clear removes that overlay data. A repeating timer, created only by
 * refreshElementIds, starts and stops with the activity and view lifecycle.
 */
package com.torrerio.dnavi.uimodule.realhot;

import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.base.TimerUtils;
import com.torrerio.dnavi.entity.RealHot;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.SimulateLocation;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleFloorCallback;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.utils.CollectionUtil;

import java.util.List;

public class RealHotModule extends BaseModule<RealHotPresenter, List<RealHot>> implements RealHotContract.IView {

    private static final long DELAY = 500;
    /**
     * Two minutes in milliseconds, that is 120000, used as the timer's repeat period.
     */
    private static final long PERIOD = TimerUtils.minutes2Millis(2);//2分钟

    /**
     * Stays null until refreshElementIds runs, so the lifecycle hooks below skip the timer until
     * then.
     */
    private TimerUtils mTimerUtils;

    public RealHotModule(BaseMapActivity activity, IMapController mapController) {
        super(activity, mapController, "RealHot");
        setPresenter(new RealHotPresenter(activity, this));
    }


    @Override
    public void onViewInit() {
        // Each floor change reported by the map triggers a heat query for that floor.
        getMapController().getOperate().addOperateChangedCallback(new SimpleFloorCallback() {
            @Override
            public void onCurrentFloorId(int floorId) {
                /*根据floorId获取对应场景名*/
                String floor = CollectionUtil.getFloorName(floorId);
                System.out.println(floor + "------RealHotModule-------------onViewInit------------->" + floorId);
                refresh(floor);
            }
        });
    }

    public void onActivityResume() {
        // Restarts the timer when the activity resumes, and onActivityStop stops it again, so it
        // does not run while the activity is stopped.
        if (mTimerUtils != null) {
            mTimerUtils.startTimer();
        }
        super.onActivityResume();
    }

    public void onActivityStop() {
        if (mTimerUtils != null) {
            mTimerUtils.stopTimer();
        }
        super.onActivityStop();
    }


    @Override
    public IMapController getMapController() {
        return mMapController;
    }

    @Override
    public void onViewCreate() {
        super.onViewCreate();
        if (mTimerUtils != null) {
            mTimerUtils.startTimer();
        }
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        System.out.println("------RealHotModule-------------onViewStart------------->");
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
        System.out.println("------RealHotModule-------------onViewPause------------->");
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        System.out.println("------RealHotModule-------------onViewResume------------->");
    }

    @Override
    public void onViewStop() {
        super.onViewStop();
        System.out.println("------RealHotModule-------------onViewStop------------->");
    }

    /**
     * No pop-up content view is supplied, and this module draws only through the map overlay.
     */
    @Override
    public PLBaseView getContentView() {
        return null;
    }

    /**
     * 刷新可见场景元素
     */
    public void refreshElementIds() {
        // Each call replaces the timer reference with a new timer built from DELAY and PERIOD and
        // starts it.
        mTimerUtils = new TimerUtils(DELAY, PERIOD, new TimerUtils.Callback() {
            @Override
            public void onTimer() {
                SimulateLocation.getInstance().getStartFloorId();
            }
        });
        mTimerUtils.startTimer();
    }


    @Override
    public void refresh(String floor) {
        // The presenter queries only when the heat layer is enabled; otherwise the overlay keeps
        // what it already shows.
        mPresenter.refresh(floor);
        System.out.println("------RealHotModule-------------refresh------------->");
    }

    @Override
    public void clear() {
        mMapController.getOverlay().clearHRealHot();
        System.out.println("------RealHotModule-------------clear------------->");
    }

    @Override
    public void setArgument(List<RealHot> argument) {
        System.out.println("------RealHotModule-------------setArgument------------->");
        // Receives null when the request failed or when the presenter clears the data.
        getMapController().getOverlay().setRealHotData(argument);
    }
}
