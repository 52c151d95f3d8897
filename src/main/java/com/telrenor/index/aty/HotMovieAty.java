/*
 * Shows a web page of film information for a venue and answers the page's calls into the app. The
 * injected filmBundle gives venueId, upPageName, upPageType and location. initialized() loads the
 * venue's path along with a getAppData script carrying the stored user and device data.
 * h5UseNativeMethod opens film detail, search or a login prompt from the page's "method". A login
 * started with request code 1005 reloads the page with a rebuilt script when it succeeds.
 */
package com.telrenor.index.aty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.telrenor.index.beans.HotMovieHtmlBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

/**
 * 热门影讯界面
 */
@Route(path = "/index/hot/movie")
public class HotMovieAty extends BaseWebNotitleViewAty {

    /**
     * 获取参数
     */
    @Autowired(name = "key")
    Bundle filmBundle;

    /**
     * 上一级页面名称
     */
    private String upPageName;
    /**
     * 上一级页面类型
     */
    private String upPageType;

    /**
     * 地域code
     */
    private String location = "000000";


    /**
     * 场馆id
     */
    private String venueId;

    @Override
    public void initView() {

    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public void initBundleData() {
        if (filmBundle != null) {
            venueId = filmBundle.getString("venueId");
            upPageName = filmBundle.getString("upPageName");
            upPageType = filmBundle.getString("upPageType");
            location = filmBundle.getString("location");
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        // This is plain string joining, so a null venueId yields a path ending in "id=null".
        initWebView("/hotFilmInfo?id=" + venueId, useH5Method(false));
    }

    @Override
    public String getVenueId() {
        return venueId;
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    /**
     * Builds "javascript:getAppData(...)" around the JSON of a HotMovieHtmlBean. Its reqInfo holds
     * the token, client id, user id and phone from preferences, each "" when absent, plus the
     * device id, the venueId and an empty admin id. The sendSpeak argument is not read.
     */
    public String useH5Method(boolean sendSpeak) {
        HotMovieHtmlBean hotMovieHtmlBean = new HotMovieHtmlBean();
        HotMovieHtmlBean.ReqInfoBean reqInfoBean = new HotMovieHtmlBean.ReqInfoBean();
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        final String adminId = "";
        reqInfoBean.setAdminId(adminId);
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfoBean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reqInfoBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfoBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reqInfoBean.setVenueId(venueId);
        reqInfoBean.setPhone(PreferencesUtils.getString(this, "phone", ""));
        hotMovieHtmlBean.setReqInfo(reqInfoBean);
        return "javascript:getAppData(" + JSON.toJSON(hotMovieHtmlBean).toString() + ")";
    }

    @Override
    public void h5UseNativeMethod(String returnWebViewParams) {
        // The page sends a JSON object whose "method" chooses the action. For "recPush", "params"
        // and its nested "data" are each parsed as key/value maps too.
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(returnWebViewParams);
        switch (map.get("method")) {
            case "recPush":
                Map<String, String> pushMap = JSONUtils.parseKeyAndValueToMap(map.get("params"));
                Map<String, String> pushDataMap = JSONUtils.parseKeyAndValueToMap(pushMap.get("data"));
                // Only type "YX" opens film detail; any other type does nothing. Here the film id
                // comes from "filmId", while pushCallBack reads "filmnewId".
                if (pushMap.get("type").equals("YX")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("movieId", pushDataMap.get("filmId"));
                    bundle.putString("upPageName", "热播影讯");
                    bundle.putString("upColumnType", "02");
                    bundle.putString("venueId", pushDataMap.get("venueId"));
                    bundle.putString("upColumnId", "");
                    bundle.putString("location", pushDataMap.get("areaCode"));
                    ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle).navigation();
                }
                break;
            case "search":
                Bundle bundle = new Bundle();
                // The search screen gets request type "YX" and this screen's venueId.
                bundle.putString("requestType", "YX");
                bundle.putString("venueId", venueId);
                ARouter.getInstance().build("/index/search").withBundle("key", bundle).navigation();
                break;
            case "PerfectUserInfo":
                CommonDialog commonDialog = new CommonDialog(this, getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String dialogClickResultDataString) {
                        // Only the dialog's "right" result starts login. It uses request code
                        // 1005, which onActivityResult checks.
                        if (dialogClickResultDataString.equals("right")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "热播影讯");
                            bundle.putString("upColumnType", "02");
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation(HotMovieAty.this, 1005);
                        }
                    }
                });
                // This check keeps the dialog from being shown twice.
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the page is reloaded with a rebuilt script, so the new token
        // and user id reach it. Every other result goes to selectPictureManager.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            initWebView("/hotFilmInfo?id=" + venueId, useH5Method(false));
        } else {
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    /**
     * 处理推送消息，跳转影片详情
     */
    @Override
    public void pushCallBack(Map<String, String> message) {
        Map<String, String> pushMap = JSONUtils.parseKeyAndValueToMap(message.get("params"));
        Map<String, String> pushDataMap = JSONUtils.parseKeyAndValueToMap(pushMap.get("data"));
        // This matches the recPush branch of h5UseNativeMethod, except that the film id is read
        // from "filmnewId".
        if (pushMap.get("type").equals("YX")) {
            Bundle bundle = new Bundle();
            bundle.putString("movieId", pushDataMap.get("filmnewId"));
            bundle.putString("upPageName", "热播影讯");
            bundle.putString("upColumnType", "02");
            bundle.putString("venueId", pushDataMap.get("venueId"));
            bundle.putString("upColumnId", "");
            bundle.putString("location", pushDataMap.get("areaCode"));
            ARouter.getInstance().build("/index/movie/detail").withBundle("key", bundle).navigation();
        }
    }

    /**
     * 初始化埋点数据
     */
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Unlike the exhibition list, the page type here comes from the bundle's upPageType, not a
        // fixed code.
        BuryPointRequestBean.ReqPointInfoBean pointInfoBean = new BuryPointRequestBean.
                ReqPointInfoBean(this, "", "02", "热播影讯", "", upPageType, upPageName);
        pointInfoBean.setVenueId(venueId);
        // A null or empty location, possible when the bundle lacks "location", is reported as
        // "000000".
        if (TextUtils.isEmpty(location)) {
            pointInfoBean.setLocation("000000");
        } else {
            pointInfoBean.setLocation(location);
        }
        pointInfoBean.setColumSort("0202");
        return pointInfoBean;
    }
}
