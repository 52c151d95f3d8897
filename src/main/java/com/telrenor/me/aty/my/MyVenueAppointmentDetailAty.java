/*
 * Shows the detail web page for one venue booking, without a title bar. ARouter sets idBundle,
 * initBundleData copies subscribeId and venueId, and initialized loads "/venueBookDetail" together
 * with a getAppData(...) script from useH5Method. The booking ids reach the page only through that
 * script, because the path carries no query. A successful return under request code 101 rebuilds
 * the script and reloads, and other results go to the picture selector.
 */
package com.telrenor.me.aty.my;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.SelectPictureManager;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.MyVenueAppointmentDetailBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

/**
 * @explain 场地预约详情
 */
@Route(path = "/me/myVenueAppointmentDetail")
public class MyVenueAppointmentDetailAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {

    @Autowired(name = "key")
    Bundle idBundle;
    /**
     * Both ids are read from idBundle and stay null when the bundle or its key is missing.
     */
    private String subscribeId;
    private String venueId;

    @Override
    public void initView() {

    }

    @Override
    public void initBundleData() {
        if (idBundle != null) {
            subscribeId = idBundle.getString("subscribeId");
            venueId = idBundle.getString("venueId");
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The path has no parameters, so the page gets the booking from the script argument alone.
        initWebView("/venueBookDetail", useH5Method(false));
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A success under request code 101 reloads the page with a newly
        // built script. Other results go to the picture selector.
        if(requestCode==101 && resultCode==RESULT_OK){
            initWebView("/venueBookDetail", useH5Method(false));
        }else {
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getFlag() {
        return "";
    }

    @Override
    public void h5UseNativeMethod(String data) {
        //解析JSON
        String method = JSONUtils.parseKeyAndValueToMap(data).get("method");
        switch (method) {

        }
    }

    /**
     * Builds getAppData(...) from a MyVenueAppointmentDetailBean. Stored values default to "", and
     * siteId is always sent as an empty string.
     */
    public String useH5Method(boolean loginSuccess) {
        MyVenueAppointmentDetailBean bean = new MyVenueAppointmentDetailBean();
        bean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        bean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        bean.setDeviceId(GetForMessageUtils.getIMEI(this));
        bean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        bean.setSiteId("");
        bean.setSubscribeId(subscribeId);
        bean.setVenueId(venueId);
        return "javascript:getAppData(" + JSON.toJSON(bean).toString() + ")";
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
       // The tracking record uses subscribeId as its id, with fixed column and page values.
       return new BuryPointRequestBean.ReqPointInfoBean(this, subscribeId, "99", "我的场地预约详情", "", "99", "我的");
    }
}
