/*
 * Shows a web page, reached through the route "/app/scan/detail", in the WebView bound from its
 * layout. The page address is the "url" entry of the Bundle injected from the intent extra "key".
 */
package com.telrenor.museum.aty;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.museum.R;
import com.tencent.smtt.sdk.WebView;

/**
 * @name ScanDetailAty 扫码详情
 */
@Route(path = "/app/scan/detail")
public class ScanDetailAty extends BaseWebNotitleViewAty {

    /**
     * Set by ScanDetailAty$$ARouter$$Autowired from the Parcelable extra "key"; null when the
     * intent has none.
     */
    @Autowired(name = "key")
    Bundle data;
    @BindView(R.id.aty_scan_detail_webview)
    WebView webView;
    private String url;

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_scan_detail_aty;
    }

    @Override
    public void initView() {
        setWebView(webView);
    }

    @Override
    public void initBundleData() {
        // Without a Bundle, url stays null, and setWebViewUrl then returns null.
        if (data != null) {
            url = data.getString("url");
        }
    }

    @Override
    public String setWebViewUrl() {
        return url;
    }

    @Override
    public void h5UseNativeMethod(String s) {

    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }
}
