/*
 * Decides how a user reaches the customer-service page and navigates there with location and page
 * details. connectSuccess reads the stored login flag and shows either a confirm dialog or a login
 * prompt that routes to the login page. Confirming starts a loading dialog and permission().
 * permission() either goes straight to startCustemer or asks Baidu's LocationClient for a single
 * fix. The fix listener then either navigates with the caller's robot identifier or calls
 * ApiPush.changeVenue with this object as listener, whose onComplete/onCompleted store a robot
 * number from the response and navigate. Fields set by connectSuccess (context, page details,
 * robotHashcode) and the progressDialog made on confirm are shared by every later step, so
 * connectSuccess must run first.
 */
package com.torrerio.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.weakup.MyWakeup;
import com.lzf.easyfloat.EasyFloat;
import com.sylarix.libutils.dialog.LoadingDialog;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.torrerio.testserver.BaseActivity;

public class JudgeLoginUtils implements ApiListener {
    //声明LocationClient类对象
    private LocationClient mLocationClient = null;
    //声明定位回调监听器
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Replaced by the province from a successful fix and sent to changeVenue as the city argument.
     */
    private String newlocaleCity = "全国";
    private LocationManager locationManager;//用于判断GPS是否开启
    private CommonDialog commonDialog;
    private CommonDialog loginDialog;
    private BaseActivity context;
    private Bundle locationBundle;
    /**
     * lat and lng stay empty strings until a fix arrives. An empty robotHashcode means the robot
     * must be looked up through the venue request; a non-empty one is used as given.
     */
    private String lng = "", lat = "", robotHashcode = "", upColumnType = "", upPageName = "", venueId = "";
    private LoadingDialog progressDialog;
    protected static EasyFloat.Builder myEasyFloat;
    private static  MyWakeup myWakeup ;

    /**
     * Stores the caller's page details and activity for later use in the navigation bundle, then
     * shows one of the two dialogs.
     */
    public void connectSuccess(BaseActivity activity, String venueid, String pageName, String columnType, String robotHashcode1) {
        upColumnType = columnType;
        upPageName = pageName;
        venueId = venueid;
        context = activity;
        robotHashcode = robotHashcode1;
        // A missing key yields an empty string, and only the exact text "true" counts as logged
        // in, so anything else shows the login prompt.
        String loginStatus = PreferencesUtils.getString(activity, "login_status", "");
        if (!TextUtils.isEmpty(loginStatus) && loginStatus.equals("true")) {
            // The dialog is built once and reused, so the welcome text and the captured activity
            // from the first call stay in effect on later calls.
            if (commonDialog == null) {
                String welcomeMessage=PreferencesUtils.getString(activity,"welcomeMessage","HI,我是小科，?");
                commonDialog = new CommonDialog(activity, welcomeMessage, "取消", "确定",
                        new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String content) {
                                // Only the "right" result reacts; any other result closes the
                                // dialog without further action.
                                if (content.equals("right")) {
                                    // A new LoadingDialog is created on every confirm and replaces
                                    // the field that startCustemer, onError and the location
                                    // listener later dismiss.
                                    progressDialog = new LoadingDialog(activity);
                                    progressDialog.setCancelable(true);
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    if (!progressDialog.isShowing()) {
                                        progressDialog.show();
                                    }
                                    permission();
                                }
                            }
                        });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            } else {
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            }
        } else {
            if (loginDialog == null) {
                loginDialog = new CommonDialog(activity, activity.getString(R.string.login_user),
                        activity.getString(R.string.cancel), activity.getString(R.string.go_login),
                        new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String content) {
                                if (content.equals("right")) {
                                    Bundle bundle = new Bundle();
                                    // The login page always receives an empty source page and
                                    // column type "99", whatever the caller passed in.
                                    bundle.putString("upPageName", "");
                                    bundle.putString("upColumnType", "99");
                                    ARouter.getInstance()
                                            .build("/me/aty/login/login")
                                            .withBundle("key", bundle)
                                            .navigation();
                                }
                            }
                        });
            }
            if (!loginDialog.isShowing()) {
                loginDialog.show();
            }
        }
    }

    private void permission() {
         // Three outcomes: GPS provider off goes straight to startCustemer; GPS on without fine
         // location permission does the same; only GPS on with permission starts locating. The
         // permission is checked here, not requested.
         locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){//判断GPS模块是否开启
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION)//检查定位权限
                    != PackageManager.PERMISSION_GRANTED) {
                // Without fine location permission, the supplied identifier, or else a fixed
                // fallback, is stored. lat and lng then stay empty unless an earlier fix set them.
                PreferencesUtils.putString(context, "robotHashcode",
                        TextUtils.isEmpty(robotHashcode) ? "JV7fDc" : robotHashcode);
                startCustemer();
            } else {
                initLocate();
            }
        } else {
            PreferencesUtils.putString(context, "robotHashcode",
                    TextUtils.isEmpty(robotHashcode) ? "JV7fDc" : robotHashcode);
            startCustemer();
        }
    }

    //联系小科
    private void startCustemer() {
        // Dismisses the loading dialog, then routes with whatever lat and lng hold now, which may
        // still be empty.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        //把获取的经度、纬度等值传到小科页面
        locationBundle = new Bundle();
        locationBundle.putString("lat", lat);
        locationBundle.putString("lng", lng);
        locationBundle.putString("upColumnType", upColumnType);
        locationBundle.putString("upPageName", upPageName);
        locationBundle.putString("venueId", venueId);
        ARouter.getInstance()
                .build("/index/aty/custemer")
                .withBundle("key", locationBundle)
                .navigation();
    }
    //初始化定位
    private void initLocate() {
        // Privacy agreement is set before the client is constructed. The constructor declares a
        // checked exception, which is rethrown unchecked here.
        LocationClient.setAgreePrivacy(true);
        //初始化定位
        try {
            mLocationClient = new LocationClient(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        //初始化LocationClientOption对象
        LocationClientOption locationOption = new LocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位坐标系类型，bd09ll：百度经纬度坐标
        locationOption.setCoorType("bd09ll");
        //设置发起定位请求的间隔，0代表单次定位
        locationOption.setScanSpan(0);
        //设置使用gps
        locationOption.setOpenGps(true);
        //设置当GPS有效时输出GPS结果
        locationOption.setLocationNotify(true);
        //设置在stop的时候杀死定位进程
        locationOption.setIgnoreKillProcess(false);
        // Cache exceptions are not ignored.
        locationOption.SetIgnoreCacheException(false);
        //不允许获取模拟位置
        locationOption.setEnableSimulateGps(false);
        //需要最新版本的地址信息
        locationOption.setNeedNewVersionRgc(true);
        //需要地址信息
        locationOption.setIsNeedAddress(true);
        // Options are applied before the listener is registered and start() is called, so the
        // first request already uses single-fix, high-accuracy bd09ll settings.
        mLocationClient.setLocOption(locationOption);
        //设置定位回调监听
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    @Override
    public void onError(String callUrl, int error) {
        // Called when the venue request fails; the loading dialog is dismissed and no navigation
        // follows.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String callUrl, String error) {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onComplete(final String callUrl, final String json) {
        // The response may arrive off the main thread, and dialogs and navigation must run on the
        // UI thread, so the work is posted to the activity.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                onCompleted(callUrl, json);
            }
        });
    }

    public void onCompleted(String url, String json) {
        // Repeats the dismiss from onComplete; the isShowing check makes the second call do
        // nothing.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Only STATE_SUCCESS proceeds. Any other value leaves the user with the progress dialog
        // dismissed and no navigation.
        int flag = HttpRequestUtils.getInstance().connectSuccess(context, "", json, false);
        if (flag == HttpRequestUtils.STATE_SUCCESS) {
            ChangeVenueBean changeVenueBean = JSON.parseObject(json, ChangeVenueBean.class);
            // Only the first list entry is consulted. An empty list or a blank robot number both
            // store the fixed fallback identifier, so navigation still happens.
            if (!changeVenueBean.getList().isEmpty() && !TextUtils.isEmpty(changeVenueBean.getList().get(0).getRobotNumber())) {
                PreferencesUtils.putString(context, "robotHashcode",
                        changeVenueBean.getList().get(0).getRobotNumber());
            } else {
                PreferencesUtils.putString(context, "robotHashcode", "JV7fDc");
            }
            startCustemer();
        }
    }
    /**
     * 实现定位回调
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS, network and offline results count as a fix; any other type takes the
            // failure path below.
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation && locType != BDLocation.TypeOffLineLocation) {
                // 定位失败时使用传入或默认机器人
                mLocationClient.stop();
                PreferencesUtils.putString(context, "robotHashcode", TextUtils.isEmpty(robotHashcode) ? "JV7fDc" : robotHashcode);
                startCustemer();
                return;
            }
            //获取纬度信息
            double latitude = location.getLatitude();
            //获取经度信息
            double longitude = location.getLongitude();
            newlocaleCity = location.getProvince();

            //关闭定位
            mLocationClient.stop();
            lng = String.valueOf(longitude);
            lat = String.valueOf(latitude);
            ApiPush push = new ApiPush();
            // With no identifier from the caller, the loading dialog stays up until onComplete or
            // onError answers the changeVenue request.
            if (TextUtils.isEmpty(robotHashcode)) {
                push.changeVenue(context, newlocaleCity, String.valueOf(longitude), String.valueOf(latitude), JudgeLoginUtils.this);
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                //直接使用传入的机器人标识
                PreferencesUtils.putString(context, "robotHashcode", robotHashcode);
                startCustemer();
            }
        }
    }
}
