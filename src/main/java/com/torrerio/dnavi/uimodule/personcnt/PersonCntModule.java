/*
 * Hosts the head count feature as a map module and polls it on a timer. A TimerUtils is built with
 * a 500 ms delay and a period that minutes2Millis computes from 8 minutes. Each tick asks the
 * presenter to refresh. The timer is started when the view is created and when the activity
 * resumes, and stopped when the activity stops. setCount and clear have empty bodies, and
 * getContentView returns null.
 */
package com.torrerio.dnavi.uimodule.personcnt;

import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.base.TimerUtils;
import com.torrerio.dnavi.entity.PersonCntStatus;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;

//现场人数模块
public class PersonCntModule extends BaseModule<PersonCntPresenter, Integer> implements PersonCntConstant.IView {

    private static final long DELAY = 500;
    private static final long PERIOD = TimerUtils.minutes2Millis(8);

    private TimerUtils mTimerUtils;

    public PersonCntModule(BaseMapActivity activity, IMapController mapController) {
        super(activity, mapController, "personcnt");
        // The presenter's constructor calls onViewInit, so the timer already exists before
        // setPresenter runs; the timer callback reads mPresenter only when it fires, not when it
        // is created.
        setPresenter(new PersonCntPresenter(activity, this));
    }

    @Override
    public void onViewInit() {
        clear();

        mTimerUtils = new TimerUtils(DELAY, PERIOD, new TimerUtils.Callback() {
            @Override
            public void onTimer() {
                mPresenter.refresh();
            }
        });
    }

    @Override
    public void onActivityResume() {
        //启动定时刷新
        if (mTimerUtils != null) {
            mTimerUtils.startTimer();
        }
        super.onActivityResume();
    }

    @Override
    public void onActivityStop() {
        //停止定时刷新
        if (mTimerUtils != null) {
            mTimerUtils.stopTimer();
        }
        super.onActivityStop();
    }

    /**
     * startTimer is called here without a null check because onViewInit has already created the
     * timer during construction.
     */
    @Override
    public void onViewCreate() {
        super.onViewCreate();

        //刷新人数
        mTimerUtils.startTimer();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
    }

    @Override
    public void onViewStop() {
        super.onViewStop();
    }

    @Override
    public PLBaseView getContentView() {
        return null;
    }

    //实现IView接口
    @Override
    public void setCount(int count, PersonCntStatus status) {
    }

    @Override
    public void clear() {
    }
}
