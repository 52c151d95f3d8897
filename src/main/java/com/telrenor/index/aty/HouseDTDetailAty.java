/*
 * Hosts a web view under two header tabs, visit and guide. The first page comes from
 * setWebViewUrl, built from the stored profile, device id and tokens. The injected venueData
 * supplies venueId, which each tab tap puts into the visit-details address. Tapping a tab restyles
 * both labels and swaps the indicator lines. Pressing back records a tracking event and closes the
 * screen.
 */
package com.telrenor.index.aty;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.torrerio.websocket.MyWebSocketClient;
import com.tencent.smtt.sdk.WebView;

import java.net.URISyntaxException;
import java.util.Map;

/**
 * 参观详情页面
 */
public class HouseDTDetailAty extends BaseWebNotitleViewAty {

    @BindView(2131427625)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.aty_visit_notice_detail_tv_visit)
    TextView tvVisit;
    @BindView(R2.id.aty_visit_notice_detail_tv_guide)
    TextView tvGuide;
    @BindView(R2.id.aty_visit_notice_detail_webv)
    WebView webView;
    @BindView(R2.id.aty_visit_notice_detail_v_one)
    View vOne;
    @BindView(R2.id.aty_visit_notice_detail_v_two)
    View vTwo;

    /**
     * 获取参数
     */
    @Autowired(name = "key")
    Bundle venueData;

    private String columnId;


    private Map<String, String> map;
    private String venueId;


    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        setWebView(webView);
        try {
            // A URISyntaxException from the client constructor is rethrown unchecked, which ends
            // initView.
            MyWebSocketClient myWebSocketClient = new MyWebSocketClient("wss://map.museum.example/locate");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected int setBackButtonId() {
        return R.id.aty_visit_notice_detail_imgv_back;
    }

    @Override
    public void initBundleData() {
        if (venueData != null) {
            columnId = venueData.getString("columnId");
            // columnId is parsed as a JSON object into a key/value map.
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
        // Each preference value falls back to "" when missing, except robotHashcode, which has its
        // own default.
        String username = PreferencesUtils.getString(this, "nickName", "");
        String avatar = PreferencesUtils.getString(this, "avatar", "");
        String userId = PreferencesUtils.getString(this, "userId", "");
        String iMEI = GetForMessageUtils.getIMEI(this);
        String robotHashcode = PreferencesUtils.getString(this, "robotHashcode", "JV7fDc");
        // The name goes encoded twice, as the page reads it.
        String url = "https://map.museum.example/?openId=&nickName=" + Uri.encode(Uri.encode(username)) + "&avatar="
                + avatar + "&userId=" + userId + "&deviceId=" + iMEI + "&robotHashcode=" + robotHashcode
                + "&platformConnType=" + "12" + "&om=" + "wxmini" + "&token=" + PreferencesUtils.getString(this, "token", "")
                + "&refreshToken=" + PreferencesUtils.getString(this, "refreshToken", "") + "&time=" + System.currentTimeMillis()
                + "&blueToothState=" + "false";
        // The URL carries the current time in milliseconds, so each call returns a different
        // string. Only the nickname is encoded; the other values go in as stored.
        return url;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    public void h5UseNativeMethod(String returnWebViewParams) {

    }

    @OnClick({R2.id.aty_visit_notice_detail_tv_visit, R2.id.aty_visit_notice_detail_tv_guide})
    public void onClick(View v) {
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        // The tapped tab gets 17 size bold text and its indicator, and the other gets 14 size
        // normal text. Both branches load the same visit-details address for venueId; only the
        // styling differs.
        if (v.getId() == R.id.aty_visit_notice_detail_tv_visit) {
            tvVisit.setTextSize(17);
            tvVisit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvGuide.setTextSize(14);
            tvGuide.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            vOne.setVisibility(View.VISIBLE);
            vTwo.setVisibility(View.GONE);
            webView.loadUrl("https://visit.museum.example/visitDetails?vueneId=" + venueId);
        } else if (v.getId() == R.id.aty_visit_notice_detail_tv_guide) {
            tvVisit.setTextSize(14);
            tvVisit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvGuide.setTextSize(17);
            tvGuide.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            vOne.setVisibility(View.GONE);
            vTwo.setVisibility(View.VISIBLE);
            webView.loadUrl("https://visit.museum.example/visitDetails?vueneId=" + venueId);
        }
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The tracking event is sent before finish(), while the screen is still open.
            buryPoint("P10022");
            finish();
        }
        return false;
    }
}
