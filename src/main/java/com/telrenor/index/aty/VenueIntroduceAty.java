/*
 * Shows a venue introduction page in a Tencent X5 WebView, opened through the
 * "/index/venue/introduce" route. initBundleData reads the article id from the injected bundle.
 * initView sets the title from "titleName" and hands the bound web view to the base class.
 * setWebViewUrl builds the relative page path from that id and the current network type.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseWebViewAty;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.tencent.smtt.sdk.WebView;

/**
 * 首页
 * 场馆介绍
 */
@Route(path = "/index/venue/introduce")
public class VenueIntroduceAty extends BaseWebViewAty {

    @Autowired(name = "key")
    Bundle venueBundle;

    private String id;

    @BindView(R2.id.aty_venue_introduce_webview)
    WebView webView;

    @Override
    public void initView() {
        tvBaseTitle.setText(venueBundle.getString("titleName"));
        setWebView(webView);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_venue_introduce_aty;
    }

    @Override
    public String setWebViewUrl() {
        // For id "7" the path is "/venueIntroduce?articleId=7&isWifi=" followed by the getAPNType
        // result. A missing id gives "articleId=null".
        return "/venueIntroduce?"+"articleId=" + id + "&isWifi=" + GetForMessageUtils.getAPNType(this);
    }

    @Override
    public void initBundleData() {
        if(venueBundle!=null){
            id = venueBundle.getString("id");
        }
    }

    @Override
    public void h5UseNativeMethod(String data) {

    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }
}
