/*
 * Hosts a web page in the shared no-title web activity and builds its analytics bury point.
 * initBundleData copies the URL, a status and, for status "1", tracking fields from the "key"
 * bundle. setWebViewUrl hands the URL to the base, and initBuryPointDate turns the stored fields
 * into the bury-point bean or suppresses it.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * 功能描述:科普全景
 */
@Route(path = "/index/panorama")
public class PanoramaAty extends BaseWebNotitleViewAty {

    @Autowired(name = "key")
    Bundle dataBundle;

    private String upPageName="";
    private String articleId="";
    private String columnId="";
    private String pageName="";
    private String status="";
    /**
     * url has no default, so it stays null when no bundle arrives, and setWebViewUrl then returns
     * null.
     */
    private String url;
    private String venueId="";
    @Override
    protected int getLayoutContent() {
        return R.layout.activity_panorama_aty;
    }




    @BindView(R2.id.aty_panorama_relative_bar)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.aty_panorama_wv)
    WebView webView;
    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        setWebView(webView);
        setShowToast(false);
    }
    @Override
    protected int setBackButtonId() {
        return R.id.aty_panorama_back;
    }

    @Override
    public void initBundleData() {
        if (dataBundle != null) {
            url=dataBundle.getString("url");
            status=dataBundle.getString("status");
            // The tracking fields are read only when status is exactly "1". Any key missing from
            // the bundle replaces the empty-string default with null.
            if(!TextUtils.isEmpty(status) && status.equals("1")){
                upPageName=dataBundle.getString("upPageName");
                articleId=dataBundle.getString("articleId");
                columnId=dataBundle.getString("columnId");
                pageName=dataBundle.getString("pageName");
                venueId=dataBundle.getString("venueId");
            }
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
    }

    @Override
    public String setWebViewUrl() {
        return url;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    public void h5UseNativeMethod(String params) {
        HashMap<String, String> stringStringHashMap = JSONUtils.parseKeyAndValueToMap(params);
        String method = stringStringHashMap.get("method");
        switch (method) {

        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        BuryPointRequestBean.ReqPointInfoBean buryPointBean=new BuryPointRequestBean.ReqPointInfoBean(this,articleId,"07",pageName,"","99",upPageName);
        // Status "3" suppresses the bury point by returning null, even though the bean has already
        // been built with the article id, page names and fixed codes.
        if(!TextUtils.isEmpty(status) && status.equals("3")){
            return null;
        }else {
            buryPointBean.setColumSortLabel("");

            // Falls back to column sort "0707" when columnId is empty or null, for example
            // whenever status was not "1" and the field kept its default "".
            if(TextUtils.isEmpty(columnId)){
                buryPointBean.setColumSort("0707");
            }else {
                buryPointBean.setColumSort(columnId);
            }
            buryPointBean.setVenueId(venueId);
            LogUtils.e("=============111科普天地传参场馆id："+ JSON.toJSON(buryPointBean).toString());
            LogUtils.e("=============222科普天地传参场馆id："+ PreferencesUtils.getString(this,"areaCode", "000000"));
            // Location is the stored "areaCode" preference, or "000000" when none is saved. The
            // two log lines above print the bean and this same value.
            buryPointBean.setLocation(PreferencesUtils.getString(this,"areaCode","000000"));
            return buryPointBean;
        }

    }
}
