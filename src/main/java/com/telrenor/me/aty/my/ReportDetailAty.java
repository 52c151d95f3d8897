/*
 * Shows an experience report in a web page. The report identifiers arrive in the "key" bundle and
 * initBundleData copies them into fields. useH5Method sends them, with the stored login details,
 * to the page at /experienceReport through a getAppData script. initialized loads the page, and
 * request 101 returning RESULT_OK reloads it. Every other activity result goes to
 * selectPictureManager.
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
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.html.ReportDetailBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

@Route(path = "/me/repotDetail")
public class ReportDetailAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {

    @Autowired(name = "key")
    Bundle idBundle;
    private String generateTime;
    private String userReportId;
    private boolean yearReport;


    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initBundleData() {
        // Without the bundle, the three fields keep their defaults (null, null, false), and those
        // defaults are what the page and the tracking record receive.
        if (idBundle != null){
            generateTime = idBundle.getString("generateTime");
            userReportId = idBundle.getString("userReportId");
            yearReport = idBundle.getBoolean("yearReport");
        }

    }

    @Override
    protected void initialized() {
        super.initialized();
        initWebView("/experienceReport", useH5Method(false));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request 101 and RESULT_OK rebuilds the script and reloads the page. Any
        // other pair, including 101 with a cancelled result, goes to the inherited
        // selectPictureManager.
        if (requestCode == 101 && resultCode == RESULT_OK) {

            initWebView("/experienceReport", useH5Method(false));

        } else {
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void h5UseNativeMethod(String data) {
        String method = JSONUtils.parseKeyAndValueToMap(data).get("method");
        switch (method) {
        }
    }

    @Override
    public String setWebViewUrl() {
        // The page path and script are passed directly to initWebView in initialized and
        // onActivityResult rather than returned here.
        return null;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }


    /**
     * Builds the script that hands the page its data: the stored token, client id and user id (""
     * when absent), the device id, and the three report fields. The report fields are read at call
     * time, so the script carries whatever initBundleData has stored by then.
     */
    public String useH5Method(boolean isCallback) {

        ReportDetailBean reportDetailBean = new ReportDetailBean();
        reportDetailBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reportDetailBean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reportDetailBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        reportDetailBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reportDetailBean.setGenerateTime(generateTime);
        reportDetailBean.setUserReportId(userReportId);
        reportDetailBean.setYearReport(yearReport);

        return "javascript:getAppData(" + JSON.toJSON(reportDetailBean).toString() + ")";

    }

    @Override
    public String getFlag() {
        return "";
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // userReportId is passed as the tracked item, so each record names the report shown. It is
        // null when no bundle was supplied.
        return new BuryPointRequestBean.ReqPointInfoBean(
                this, userReportId,
                "99", "体验报告详情",
                "",
                "99", "体验报告");
    }
}
