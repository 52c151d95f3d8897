/*
 * Web view screen titled "馆长致辞" whose page path carries an article id from the launching bundle.
 * initBundleData reads the id. setWebViewUrl then builds the path from that id and from the
 * network type given by GetForMessageUtils.
 */
package com.telrenor.index.aty;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseWebViewAty;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 馆长致辞
 */
@Route(path = "/index/leader/address")
public class LeaderAddressAty extends BaseWebViewAty {

    private String id;

    @BindView(R.id.aty_leader_address_webview)
    WebView webView;

    @Override
    public void initView() {
        tvBaseTitle.setText("馆长致辞");
        setWebView(webView);
    }

    /**
     * 从Bundle中获取id
     */
    @Autowired(name = "key")
    Bundle venueBundle;

    @Override
    public void initBundleData() {
        // Without a bundle, id keeps its null default.
        if (venueBundle != null) {
            id = venueBundle.getString("id");
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_leader_address_aty;
    }

    @Override
    public String setWebViewUrl() {
        // Example: id "12" gives "/leaderAddress?articleId=12&isWifi=" followed by whatever
        // getAPNType returns for this context.
        return "/leaderAddress?articleId=" + id + "&isWifi=" + GetForMessageUtils.getAPNType(this);
    }

    @Override
    public void h5UseNativeMethod(String interfaceParams) {

    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }
}
