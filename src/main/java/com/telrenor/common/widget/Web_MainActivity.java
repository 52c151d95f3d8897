/*
 * Opens a web page for one activity inside a base web activity that has no title bar, and prepares
 * a JavaScript call that carries request data for that page. onCreate fixes the activity's
 * identifiers, reads the stored user id and picks the page path from activityType. It hands that
 * path to initWebView together with the string built by useH5Method. useH5Method fills an
 * ActivityDetailRequestBean with those identifiers, stored credentials and device information,
 * then serialises it with fastjson. The remaining overrides report the venue and activity ids to
 * the base class or return empty defaults.
 */
package com.telrenor.common.widget;

import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.R;
import com.telrenor.common.SelectPictureManager;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.ActivityDetailRequestBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.sylarix.libutils.other.PreferencesUtils;

public class Web_MainActivity extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {
    private WebView mWebView;
    private Bundle bundle;
    private String activityId;
    private  String activityType;
    private  String upPageName;
    private  String upColumnType;
    private  String venueId;
    private  String labelList;//标签集合
    private String blank = "about:blank";
    private String userId = "" ;
    private String upColumnId = "";
    private String location = "000000";
    private String inVenue = "";
    private   IntegralApi integralApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web__main);
        mWebView = findViewById(R.id.webView);
        activityId= "82716dbf234648cf945d152da82ac469";
        activityType = "1";
        upPageName="首页";
        upColumnType = "99";
        venueId = "cstm";
        labelList = "";
        upColumnId = "";
        location = "110000";
        userId = PreferencesUtils.getString(Web_MainActivity.this, "userId");
        // 初始化webView
        if(activityType.equals("3")){
            initWebView("/collectionWork?id=" + activityId, useH5Method(false));
        }else{
            // useH5Method reads activityId, venueId and inVenue, so it must run after those fields
            // are assigned above.
            initWebView("/activityDetails?id=" + activityId, useH5Method(false));
        }
    }


    @Override
    protected int setBackButtonId() {
        return 0;
    }

    /**
     * Returns a string of the form javascript:getAppData({...}), where the braces hold the JSON of
     * the request bean; useH5 only switches interfaceType between "c" when true and "q" when
     * false.
     */
    public String useH5Method(boolean useH5) {
        ActivityDetailRequestBean content = new ActivityDetailRequestBean();
        ActivityDetailRequestBean.ReqInfoBean reqInfo = new ActivityDetailRequestBean.ReqInfoBean();
        content.setActivityId(activityId);
        content.setSceneId("");
        reqInfo.setActivityId(activityId);
        reqInfo.setIsWifi(GetForMessageUtils.getAPNType(this));
        reqInfo.setAdminId("");
        reqInfo.setActivityType("");
        reqInfo.setBusinessGroup("2");
        // Stored values fall back to an empty string when the key is absent.
        reqInfo.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfo.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reqInfo.setDeviceId(GetForMessageUtils.getIMEI(this));
        if (useH5) {
            reqInfo.setInterfaceType("c");
        } else {
            reqInfo.setInterfaceType("q");
        }
        reqInfo.setPassword("");
        reqInfo.setRequestType("app");
        reqInfo.setSceneId("");
        reqInfo.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reqInfo.setUserName("");
        reqInfo.setVenueId(venueId);
        reqInfo.setVersionId("");
        reqInfo.setContentId(activityId);
        reqInfo.setInVenue(inVenue);
        reqInfo.setContentType("HD");
        reqInfo.setPhone(PreferencesUtils.getString(this, "phone", ""));
        content.setReqInfo(reqInfo);
        StringBuilder url = new StringBuilder();
        // The JSON text is inserted unquoted as the function argument, so the page receives an
        // object literal rather than a string.
        return url.append("javascript:getAppData(").append(JSON.toJSON(content).toString()).append(")")
                .toString();
    }

    @Override
    public void initView() {

    }

    @Override
    public void h5UseNativeMethod(String message) {

    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }



    /**
     * Exposes the venue id fixed in onCreate.
     */
    @Override
    public String getVenueId() {
        return venueId;
    }

    /**
     * The activity id is what is reported as the article id.
     */
    @Override
    public String getArticleId() {
        return activityId;
    }

    @Override
    public String getFlag() {
        return "";
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }
}
