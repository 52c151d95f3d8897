/*
 * Shows one medal's details in a web page and connects that page to native code. initBundleData
 * reads the medal and venue ids from the routed bundle. initialized then loads the page together
 * with a getAppData script that useH5Method builds from those ids and stored session values. Calls
 * from the page arrive in h5UseNativeMethod, which turns a share request into a bundle and routes
 * it to the medal share screen. A matching activity result reloads the page, and any other result
 * goes to selectPictureManager.
 */
package com.telrenor.me.aty.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.SelectPictureManager;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.html.MedalDetailBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

/**
 * @Description: 勋章详情
 */
@Route(path = "/me/medalDetail")
public class MedalDetailAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {

    /**
     * Filled by the generated injector from the "key" extra; null when the screen is opened
     * without one.
     */
    @Autowired(name = "key")
    Bundle idBundle;

    private String medalId;
    private String venueId;

    @Override
    public void initBundleData() {
        // Without the bundle, both ids stay null.
        if (idBundle != null) {
            medalId = idBundle.getString("medalId");
            venueId = idBundle.getString("venueId");
        }
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initialized() {
        super.initialized();
        String url = "/medalDetailsAwarded";
        // The page path and a script built from the current ids are handed together to the base
        // web view loader.
        initWebView(url, useH5Method(false));
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The tracking record pairs the medal id with fixed page codes and the Chinese names of
        // the medal detail and medal hall pages.
        return new BuryPointRequestBean.ReqPointInfoBean(this, medalId, "99", "勋章详情", "", "99", "勋章馆");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK reloads the page with fresh data. Any other
        // result, including 1001 with a cancel, is passed to selectPictureManager.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            initWebView("/medalDetailsAwarded", useH5Method(false));
        } else
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void h5UseNativeMethod(String result) {
        // The "method" key of the JSON result names the native action. Only shareModel is handled,
        // and any other name does nothing.
        Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(result);
        switch (resultMap.get("method")) {
            case "shareModel":
                // The nested "params" value is parsed again into its own map. A missing key puts
                // null into the share bundle, and two_bar_pic is stored under the name twoBarPic.
                Map<String, String> paramsMap = JSONUtils.parseKeyAndValueToMap(resultMap.get("params"));
                Bundle shareBundle = new Bundle();
                shareBundle.putString("title", paramsMap.get("title"));
                shareBundle.putString("content", paramsMap.get("content"));
                shareBundle.putString("imgUrl", paramsMap.get("imgUrl"));
                shareBundle.putString("medalName", paramsMap.get("medalName"));
                shareBundle.putString("gradeNum", paramsMap.get("gradeNum"));
                shareBundle.putString("twoBarPic", paramsMap.get("two_bar_pic"));
                ARouter.getInstance().build("/me/medalShare").withBundle("key", shareBundle).navigation();
                break;
        }
    }

    // 加载H5时调的方法
    public String useH5Method(boolean refreshCode) {
        // The user id is set at the top level and again inside reqInfo. There it travels with the
        // token, client id and phone, each read from preferences with an empty-string default,
        // plus the device id.
        MedalDetailBean requestBean = new MedalDetailBean();
        requestBean.setMedalId(medalId);
        requestBean.setUserId(PreferencesUtils.getString(MedalDetailAty.this, "userId", ""));

        MedalDetailBean.ReqInfoBean reqInfoBean = new MedalDetailBean.ReqInfoBean();
        reqInfoBean.setMedalId(medalId);
        reqInfoBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfoBean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reqInfoBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfoBean.setPhone(PreferencesUtils.getString(this, "phone", ""));
        requestBean.setReqInfo(reqInfoBean);
        String json = JSON.toJSON(requestBean).toString();
        // Produces a JavaScript URL that calls the page's getAppData with the JSON object as its
        // argument, such as javascript:getAppData({...}).
        return "javascript:getAppData(" + json + ")";
    }

    /**
     * Returns the medal id wherever an activity id is requested.
     */
    public String getActivityId() {
        return medalId;
    }

    @Override
    public String getVenueId() {
        return venueId;
    }

}
