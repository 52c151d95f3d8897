/*
 * Decides what a tap leads to from the stored login flag. A logged-out user gets a dialog that
 * routes to the login screen; a logged-in user gets a welcome dialog whose confirm button starts
 * the chat flow. That flow settles a robot code (the one passed in, a fixed default, or one
 * returned by a venue lookup sent after a single Baidu location fix), stores it in preferences and
 * routes to the chat screen. connectSuccess must run first, since it sets the context and page
 * fields every later step reads, and the instance is itself the ApiListener for the lookup.
 */
package com.telrenor.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telrenor.common.R;
import com.telrenor.common.api.ApiPush;
import com.telrenor.common.beans.ChangeVenueBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.weakup.MyWakeup;
import com.lidroid.xutils.util.LogUtils;
import com.lzf.easyfloat.EasyFloat;
import com.sylarix.libutils.BaseActivity;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.other.PreferencesUtils;

/**
 * 功能描述: 通用的点击判断是否登录
 */


public class JudgeLoginUtils implements ApiListener {

    protected static EasyFloat.Builder myEasyFloat;
    private static MyWakeup myWakeup;
    private LocationManager lm;
    // 百度定位
    private LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    private Bundle locationBundle;
    /**
     * Set only by connectSuccess; every other method dereferences it, so calling them earlier
     * throws a NullPointerException.
     */
    private BaseActivity context;
    /**
     * Replaced by the province of a successful fix, which changeVenue receives as the city.
     */
    private String newlocaleCity = "全国";
    /**
     * Empty until a fix succeeds; startCustemer sends these as they are, so paths without a fix
     * open the chat with empty coordinates.
     */
    private String lng = "";
    private String lat = "";
    /**
     * An empty value means the robot code has to come from the venue lookup or the default.
     */
    private String robotHashcode = "";
    private String upColumnType = "";
    private String upPageName = "";
    private String venueId = "";
    /**
     * Each dialog is reused while bindDialogAty, the activity it was built on, is still alive and
     * on top.
     */
    private CommonDialog welcomeDialog;
    private Activity bindDialogAty;
    private CommonDialog loginDialog;
    /**
     * Stores the page and robot fields for the later steps, then shows one of the two dialogs on
     * the current top activity.
     */
    public void connectSuccess(BaseActivity context, String venueId, String upPageName, String upColumnType, String robotHashcode) {
        this.upColumnType = upColumnType;
        this.venueId = venueId;
        this.upPageName = upPageName;
        this.context = context;
        this.robotHashcode = robotHashcode;
        // Only the exact string "true" counts as logged in; a missing key reads as "" and takes
        // the login branch.
        String login_status = PreferencesUtils.getString(context, "login_status", "");//是否已登录
        if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
            LogUtils.e("-------------JudgeLoginUtils--------connectSuccess--登录");
            // The welcome dialog is rebuilt when none exists or its activity has finished or is no
            // longer on top. For example, after the user moves to another screen, the next call
            // builds it on that new screen.
            if (welcomeDialog == null || bindDialogAty == null || bindDialogAty.isFinishing() || AppManager.getInstance().getTopActivity() != bindDialogAty) {
                String welcomeMessage = PreferencesUtils.getString(context, "welcomeMessage", "HI,我是小科，您有什么要问我的吗?");
                bindDialogAty = AppManager.getInstance().getTopActivity();
                // The old dialog is dismissed before being replaced, so it does not stay on screen
                // with no reference to it.
                if (welcomeDialog != null && welcomeDialog.isShowing()) {
                    welcomeDialog.dismiss();
                }
                welcomeDialog = new CommonDialog(bindDialogAty, welcomeMessage, "取消", "确定", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String result) {
                        // Only the "right" (confirm) result moves on; any other result just closes
                        // the dialog.
                        switch (result) {
                            case "right":
                                permission();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            if (!welcomeDialog.isShowing()) {
                welcomeDialog.show();
            }
        } else {
            LogUtils.e("-------------JudgeLoginUtils--------connectSuccess--未登录");
            // The same rebuild rule as the welcome dialog, with a destroyed activity added as a
            // further trigger.
            if (loginDialog == null || bindDialogAty == null || bindDialogAty.isFinishing() || AppManager.getInstance().getTopActivity() != bindDialogAty || bindDialogAty.isDestroyed()){
                bindDialogAty = AppManager.getInstance().getTopActivity();
                loginDialog = new CommonDialog(bindDialogAty, context.getString(R.string.login_user), context.getString(R.string.cancel), context.getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String result) {
                        switch (result) {
                            case "right":
                                Bundle bundle = new Bundle();
                                bundle.putString("upPageName", "");
                                // The login route always gets an empty page name and column type
                                // "99", whatever fields connectSuccess received.
                                bundle.putString("upColumnType", "99");
                                ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            // The guard checks the passed-in context rather than bindDialogAty, and skips show
            // when the dialog is already visible.
            if (context != null && !context.isFinishing() && !context.isDestroyed() && !loginDialog.isShowing()){
                loginDialog.show();
            }
        }
    }

    /**
     * Without GPS or without fine-location permission, the given robot code, or else the fixed
     * default, is stored and startCustemer opens the chat at once. With permission, it locates
     * first and the location listener opens the chat.
     */
    private void permission() {
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with just network location enabled takes
        // the no-location branch.
        boolean isEnableGps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isEnableGps) {
            // 没有定位权限时使用传入或默认机器人
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PreferencesUtils.putString(context, "robotHashcode", TextUtils.isEmpty(robotHashcode) ? "JV7fDc" : robotHashcode);
                startCustemer();
                LogUtils.e("-------------JudgeLoginUtils--------permission--开了定位服务11111111111");
            } else {
                initLocate();
                LogUtils.e("-------------JudgeLoginUtils--------permission--开了定位服务222222222222");
            }

        } else {
            PreferencesUtils.putString(context, "robotHashcode", TextUtils.isEmpty(robotHashcode) ? "JV7fDc" : robotHashcode);
            startCustemer();
        }
    }

    /**
     * Every caller stores robotHashcode in preferences first, because the bundle carries only the
     * coordinates and page fields, not the robot code.
     */
    private void startCustemer() {
        context.removeProgressDialog();
        locationBundle = new Bundle();
        locationBundle.putString("lat", lat);
        locationBundle.putString("lng", lng);
        locationBundle.putString("upColumnType", upColumnType);
        locationBundle.putString("upPageName", upPageName);
        locationBundle.putString("venueId", venueId);
        ARouter.getInstance().build("/index/aty/custemer").withBundle("key", locationBundle).navigation();
    }

    /**
     * Asks for one high-accuracy fix (scan span 0) in bd09ll coordinates, with address data; the
     * result arrives later in MyLocationListener.
     */
    private void initLocate() {
        //开启隐私合规，在使用定位或初始化定位sdk之前设置，未同意隐私政策不要设置为true
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(context);
        } catch (Exception e) {
            // Wraps a failing client constructor as an unchecked exception, which surfaces in the
            // dialog click that started this.
            throw new RuntimeException(e);
        }
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
        //可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        //可选，是否过滤GPS仿真结果
        option.setEnableSimulateGps(false);
        //可选，是否需要最新版本的地址信息
        option.setNeedNewVersionRgc(true);
        //可选，返回的定位结果是否包含地址信息
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);
        // Returns at once; nothing moves to the chat screen until onReceiveLocation runs.
        mLocationClient.start();
    }

    /**
     * A failed venue lookup only hides the progress dialog, so the chat screen is not opened.
     */
    @Override
    public void onError(String url, int error) {
        context.removeProgressDialog();
    }

    @Override
    public void onError(String url, String errorMsg) {
        context.removeProgressDialog();
    }

    @Override
    public void onComplete(String url, String orgJsonString) {
        // Posts to the UI thread so that hiding the dialog and navigating happen on the main
        // thread, whichever thread delivered the response.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                context.removeProgressDialog();
                onCompleted(url, orgJsonString);
            }
        });
    }

    /**
     * Only STATE_SUCCESS leads on to the chat screen; any other code stops here. An empty list or
     * an empty first robot number falls back to the default robot code.
     */
    public void onCompleted(String url, String orgJsonString) {
        Log.e("JudgeLoginUtils", orgJsonString + "");
        context.removeProgressDialog();
        // The raw response is checked by HttpRequestUtils before it is parsed as a
        // ChangeVenueBean.
        int ret_code = HttpRequestUtils.getInstance().connectSuccess(context, "", orgJsonString, false);
        if (ret_code == HttpRequestUtils.STATE_SUCCESS) {
            ChangeVenueBean bean = JSON.parseObject(orgJsonString, ChangeVenueBean.class);
            // Only the first list entry is read: a first robot number "abc" is stored as is, while
            // "" or an empty list stores the default.
            if (!bean.getList().isEmpty() && !TextUtils.isEmpty(bean.getList().get(0).getRobotNumber())) {
                PreferencesUtils.putString(context, "robotHashcode", bean.getList().get(0).getRobotNumber());
            } else {
                PreferencesUtils.putString(context, "robotHashcode", "JV7fDc");
            }
            startCustemer();
        }
    }

    /**
     * Receives the single fix and ends the chat flow one of three ways: default or given robot
     * code after a failed fix, the given code after a good fix, or a venue lookup when none was
     * given.
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            int locType = location.getLocType();
            // Only GPS, network and offline results count as a fix; any other type is a failure
            // and falls back to the given or default robot code without coordinates.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation && locType != BDLocation.TypeOffLineLocation) {
                // 定位失败时使用传入或默认机器人
                mLocationClient.stop();
                PreferencesUtils.putString(context, "robotHashcode", TextUtils.isEmpty(robotHashcode) ? "JV7fDc" : robotHashcode);
                startCustemer();
                return;
            }
            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            newlocaleCity = location.getProvince();
            // The client is stopped in both branches because one fix is all this flow uses.
            mLocationClient.stop();
            lng = String.valueOf(longitude);
            lat = String.valueOf(latitude);
            ApiPush apiPush = new ApiPush();
            // With no robot code passed in, the lookup sends the province and coordinates, and
            // onComplete continues the flow; otherwise the chat opens at once, now with lat and
            // lng filled.
            if (TextUtils.isEmpty(robotHashcode)) {
                apiPush.changeVenue(context, newlocaleCity, String.valueOf(longitude), String.valueOf(latitude), JudgeLoginUtils.this);
            } else {
                context.removeProgressDialog();
                PreferencesUtils.putString(context, "robotHashcode", robotHashcode);
                startCustemer();
            }
        }
    }

}
