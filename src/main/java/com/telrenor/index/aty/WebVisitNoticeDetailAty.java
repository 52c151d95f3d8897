/*
 * Shows the visit-notice web page. initView hands the WebView to the base class, and
 * initBundleData reads columnId, parsed into map, and venueId from the routed bundle.
 * setWebViewUrl builds a relative path from venueId and the current network type. Releasing the
 * back key records point P10022 and closes the screen.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.sylarix.libutils.utils.JSONUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

/**
 * 预约参观须知
 */
public class WebVisitNoticeDetailAty extends BaseWebNotitleViewAty {

    @BindView(R.id.aty_visit_notice_detail_webview)
    WebView webView;

    @Autowired(name = "key")
    Bundle venueData;
    private String columnId;
    private Map<String, String> map;
    private String venueId;

    /**
     * Calls from the page to native code are ignored.
     */
    @Override
    public void h5UseNativeMethod(String s) {

    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    protected int setBackButtonId() {
        return 0;
    }

    @Override
    public void initView() {
        setWebView(webView);
    }

    @Override
    public void initBundleData() {
        if (venueData != null) {
            columnId = venueData.getString("columnId");
            map = JSONUtils.parseKeyAndValueToMap(columnId);
            venueId = venueData.getString("venueId");
        }
    }


    @Override
    protected int getLayoutContent() {
        return R.layout.weivisitaty_layout;
    }

    @Override
    public String setWebViewUrl() {
        // When venueId is null, string concatenation writes the text "null" into the query.
        return "/visitDetails" + "?vueneId=" + venueId + "&isWifi=" + GetForMessageUtils.getAPNType(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns false for every key, whether or not it is back.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            buryPoint("P10022");
            finish();
            return false;
        }
        return false;
    }


}
