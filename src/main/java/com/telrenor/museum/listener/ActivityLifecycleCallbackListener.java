/*
 * Follows whether the app is in the foreground by counting activities that are started but not yet
 * stopped. When the count rises from zero, it writes foreground flags to shared preferences and
 * starts voice wake-up if microphone permission is granted. When the count falls back to zero, it
 * marks the app as running in the background, stops wake-up and sends a tracking event. It must be
 * registered with the Application before any activity starts, or the count will not match the
 * screens actually shown.
 */
package com.telrenor.museum.listener;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.NuiUtils;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.PermissionUtils;

public class ActivityLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {


    /**
     * 应用所有显示的acitivity数量
     */
    private int count = 0;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count of zero here means no activity was visible, so this start brings the app to the
        // foreground.
        if (count == 0) {
            Log.e("MyLifecycleHandler", ">>>>>>>>>>>>>>>>>>>App切到前台");
            PreferencesUtils.putString(activity, "imei_time", "1");
            PreferencesUtils.putBoolean(activity, "runOnBg", false);

            // Wake-up starts only when the activity manager has a top activity and RECORD_AUDIO is
            // granted.
            Activity topActivity = AppManager.getInstance().getTopActivity();
            if (topActivity == null) return;
            if (!PermissionUtils.lacksPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                NuiUtils.getInstance().wakeUpStart();
            }
        }
        count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented first, so zero here means the last visible activity has just stopped.
        count--;
        if (count == 0) {
            PreferencesUtils.putBoolean(activity, "runOnBg", true);
            Log.e("devuser", ">>>>>>>>>>>>>>>>>>>App切到后台");
            // The top activity must be a BaseAty, because any other Activity type makes this cast
            // throw ClassCastException.
            BaseAty baseAty = (BaseAty) AppManager.getInstance().getTopActivity();
            if (baseAty != null) {
                if (!PermissionUtils.lacksPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                    NuiUtils.getInstance().wakeUpStop();
                }
                //后台回调
                BuryPointRequestBean.ReqPointInfoBean bean = new BuryPointRequestBean.ReqPointInfoBean(activity, "", "99", "未知", "", "99", "未知");
                bean.setEventId("P10013");
                BuryPointUtils.getInstance().buryPoint(activity, bean);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
