/*
 * Shows a venue's visit notice in an embedded web view, with two tab labels that restyle
 * themselves and reload the page when tapped. The venue comes from the Bundle extra that the
 * router injects into venueData; initBundleData copies venueId and columnId out of it, and
 * setWebViewUrl builds the page path from venueId. If venueId has not been read by the time the
 * path is built, Java's string concatenation puts the text "null" into the query.
 */
package com.telrenor.index.aty;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.sylarix.libutils.utils.JSONUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

/**
 * Route path the router uses to open this screen.
 */
@Route(path = "/index/visit/notice")
public class VisitNoticeDetailAty extends BaseWebNotitleViewAty {

    @BindView(R2.id.aty_visit_notice_detail_relative)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.aty_visit_notice_detail_tv_visit)
    TextView tvVisit;
    @BindView(R2.id.aty_visit_notice_detail_v_one)
    View vOne;
    @BindView(R2.id.aty_visit_notice_detail_tv_guide)
    TextView tvGuide;
    @BindView(R2.id.aty_visit_notice_detail_v_two)
    View vTwo;
    @BindView(R2.id.aty_visit_notice_detail_webview)
    WebView webView;

    /**
     * Set by the router's injector from the intent extra "key"; null when the screen is launched
     * without that extra.
     */
    @Autowired(name = "key")
    Bundle venueData;

    private String columnId;
    private String venueId;
    private Map<String, String> map;

    @Override
    public void initView() {
        // Passes the title bar to setImmerseLayout before the web view is set up.
        setImmerseLayout(relativeLayoutBar);
        setWebView(webView);
    }

    @Override
    protected int setBackButtonId() {
        return R.id.aty_visit_notice_detail_imgv_back;
    }

    @Override
    public void initBundleData() {
        // With no bundle, columnId, map and venueId all stay null.
        if (null != venueData) {
            columnId = venueData.getString("columnId");
            // columnId is read as a string and parsed into a key/value map by JSONUtils.
            map = JSONUtils.parseKeyAndValueToMap(columnId);
            venueId = venueData.getString("venueId");
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_visit_notice_detail_aty;
    }

    @Override
    public String setWebViewUrl() {
        // For example, venueId "42" gives "/visitDetails?vueneId=42&isWifi=" followed by whatever
        // getAPNType returns for the current network; the query key is spelled vueneId as written.
        return "/visitDetails?vueneId=" + venueId + "&isWifi=" + GetForMessageUtils.getAPNType(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key is handled: it records event "P10022" and closes the screen. Every key
        // returns false, and the base class onKeyUp is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buryPoint("P10022");
            finish();
        }
        return false;
    }

    @OnClick({R2.id.aty_visit_notice_detail_tv_visit, R2.id.aty_visit_notice_detail_tv_guide,})
    public void onClick(View view) {
        // Taps that come too soon after the last one are ignored before any styling changes.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        // Visit tab: its label becomes 17 bold and the guide label 14 normal, the first underline
        // shows and the second hides, and the page is loaded again by absolute address with
        // venueId.
        if (view.getId() == R.id.aty_visit_notice_detail_tv_visit) {
            tvVisit.setTextSize(17);
            tvVisit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvGuide.setTextSize(14);
            tvGuide.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            vOne.setVisibility(View.VISIBLE);
            vTwo.setVisibility(View.GONE);
            webView.loadUrl("https://venue.example/visitDetails?vueneId=" + venueId);
        } else if (view.getId() == R.id.aty_visit_notice_detail_tv_guide) {
            tvVisit.setTextSize(14);
            tvVisit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvGuide.setTextSize(17);
            tvGuide.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            vOne.setVisibility(View.GONE);
            vTwo.setVisibility(View.VISIBLE);
            webView.loadUrl("https://venue.example/visitDetails?vueneId=" + venueId);
        }
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    public void h5UseNativeMethod(String s) {

    }

}
