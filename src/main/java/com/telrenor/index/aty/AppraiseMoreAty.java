/*
 * Shows the full comment list for one item in a web view and reports back to the page that opened
 * it. The injected Bundle supplies the item id (appData), the item type and the tracking fields.
 * initialized() puts them, together with the stored session values, into the query of the
 * evaluateList page. Leaving through the back key or the page's pushBackRefresh action sets
 * RESULT_OK, which makes ActivityDetailAty reload its own page.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

/**
 * 描述：         更多评论
 */
@Route(path = "/index/appraiseMore")
public class AppraiseMoreAty extends BaseWebNotitleViewAty {
    /**
     * Filled from the Intent's "key" extra by AppraiseMoreAty$$ARouter$$Autowired.inject before
     * initBundleData copies it out.
     */
    @Autowired(name = "key")
    Bundle bundle;

    private String appData;
    private String upPageName; // 上一级页面名称
    private String upColumnType;
    private String type; // 1 活动  2 展品  3 展览  4 影讯
    private String userType;

    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    public void initBundleData() {
        // Without a Bundle all five fields stay null; with one, any missing key also gives null.
        if (null != bundle) {
            appData = bundle.getString("appData");
            upPageName = bundle.getString("upPageName");
            upColumnType = bundle.getString("upColumnType");
            type = bundle.getString("type");
            userType = bundle.getString("userType");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initialized() {
        super.initialized();
        String userId = PreferencesUtils.getString(this, "userId", "");
        String clientId = PreferencesUtils.getString(this, "clientId", "");
        String deviceId = GetForMessageUtils.getIMEI(AppraiseMoreAty.this);
        String accessToken = PreferencesUtils.getString(this, "token", "");
        // Values are joined into the query as they are, so a null field appears as the text
        // "null". For example, appData "5" and type "1" give
        // "/evaluateList?appData=5&type=1&userId=...".
        initWebView("/evaluateList?appData=" + appData + "&type=" + type + "&userId=" + userId + "&clientId="
                + clientId + "&deviceId=" + deviceId + "&accessToken=" + accessToken + "&userType=" + userType, useH5Method(false));
    }

    @JavascriptInterface
    public void pushBack() {
        finish();
    }

    @Override
    public void h5UseNativeMethod(String jsonData) {
        Map<String, String> listMap = JSONUtils.parseKeyAndValueToMap(jsonData);
        String methodName = listMap.get("method");
        int constantType = -1;
        // The method name's hash picks the case, and equals then confirms the name before
        // constantType becomes 0; a null name throws, and any other name leaves -1, so nothing
        // happens.
        switch (methodName.hashCode()) {
            case 665618554:
                if (methodName.equals("pushBackRefresh")) {
                    constantType = 0;
                    break;
                }
            default:
                break;
        }

        switch (constantType) {
            case 0:
                //刷新上个界面
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // appData is reported as the content id, under type "99" and page name "更多评论".
        return new BuryPointRequestBean.ReqPointInfoBean(this,
                appData, "99", "更多评论", "",
                upColumnType, upPageName);
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public String getVenueId() {
        return "";
    }

    @Override
    public String getArticleId() {
        return appData;
    }

    @Override
    public String getFlag() {
        return type;
    }

    public String useH5Method(boolean isUploadWorks) {
        // Supplies an empty script to initWebView, so this page receives no getAppData call.
        return "";
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    /**
     * 物理键返回
     */
    @Override
    public void onBackPressed() {
        //刷新上个界面
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is handled here and the event is returned as consumed.
                onBackPressed();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }
}
