/*
 * Shows the sign-up detail web page for one activity, without a title bar. ARouter fills idBundle,
 * initBundleData copies its strings into fields, and initialized loads
 * "/applicationDetail?id=<activityId>" together with a getAppData(...) script that useH5Method
 * builds from stored preferences and those fields. The page calls h5UseNativeMethod to ask for
 * login or phone binding. Both screens are opened with request code 101, and a successful return
 * rebuilds the script and reloads. pushCallBack opens the activity detail route, and
 * initBuryPointDate supplies the tracking record built from the same fields.
 */
package com.telrenor.me.aty.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.SelectPictureManager;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.bean.html.SignUpDetailBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

/**
 * @explain 我的报名详情活动
 */
@Route(path = "/me/activitySignUpDetail")
public class MyActivitySignUpDetailAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {
    /**
     * These fields are filled from idBundle in initBundleData. Each stays null when the bundle or
     * its key is absent.
     */
    private String activityId;
    private String venueId;
    private String activityType;
    private String upPageName;
    private String upColumnType;
    private String labelList;
    /**
     * Read from the bundle key "location" rather than "areaCode", and sent back out under
     * "location" in pushCallBack.
     */
    private String areaCode;
    private String sceneId;
    @Override
    public void initView() {

    }

    /**
     * Set by the ARouter injector from the intent extra "key". It is null when the caller passed
     * no bundle.
     */
    @Autowired(name = "key")
    Bundle idBundle;

    @Override
    public void initBundleData() {
        if (idBundle != null) {
            activityId = idBundle.getString("activityId");
            activityType = idBundle.getString("activityType");
            venueId = idBundle.getString("venueId");
            upPageName = idBundle.getString("upPageName");
            upColumnType = idBundle.getString("upColumnType");
            labelList = idBundle.getString("labelList");
            sceneId = idBundle.getString("sceneId");
            areaCode = idBundle.getString("location");
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The id is joined straight into the path. With activityId "42" the path is
        // "/applicationDetail?id=42", and a null activityId gives "?id=null".
        initWebView("/applicationDetail"+"?id="+activityId,useH5Method(false));
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public String setWebViewUrl() {
        // The page address is handed to initWebView in initialized, not taken from here.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is used for both the login and phone-binding screens below. Reloading rebuilds the script, so the page gets the token and user
        // id stored after returning.
        if(requestCode==101 && resultCode==RESULT_OK){
            initWebView("/applicationDetail"+"?id="+activityId,useH5Method(false));
        }else {
            // Every other result goes to the picture selector kept by the base class, including a
            // cancelled return under 101.
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * data is JSON text whose "method" value picks the action. "PerfectUserInfo" asks for login
     * through a dialog, "BindingPhone" opens the binding screen, and any other value does nothing.
     */
    @Override
    public void h5UseNativeMethod(String data) {
        //解析JSON
        String method = JSONUtils.parseKeyAndValueToMap(data).get("method");
        switch (method) {
            case "PerfectUserInfo":
                // Only the "right" button starts the login route. It passes a source page name and
                // column type "99" in a "key" bundle, the same shape initBundleData reads here.
                CommonDialog dialog = new CommonDialog(this, getString(R.string.login_user), getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String type) {
                        if (type.equals("right")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "我的活动报名详情");
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundle).navigation(MyActivitySignUpDetailAty.this, 101);
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case "BindingPhone":
                ARouter.getInstance().build("/me/aty/my/bandAccount").navigation(this, 101);
                break;
        }
    }

    /**
     * Opens the activity detail route with a bundle built from this page's fields. upColumnId is
     * sent empty, and upPageName and upColumnType are fixed values rather than the ones received.
     */
    @Override
    public void pushCallBack(Map<String, String> map) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putString("activityType", activityType);
        bundle.putString("upPageName", "报名详情");
        bundle.putString("upColumnType", "99");
        bundle.putString("venueId", venueId);
        bundle.putString("labelList", labelList);
        bundle.putString("upColumnId", "");
        bundle.putString("location",areaCode);
        ARouter.getInstance().build("/index/activity/detail").withBundle("key", bundle).navigation();
    }

    /**
     * Builds a javascript call getAppData(...) whose single argument is the fastjson form of a
     * SignUpDetailBean. Preference values are read when the method is called and default to ""
     * when missing. A logged-out user therefore sends an empty token and user id, and calling it
     * again after login picks up the stored token.
     */
    public String useH5Method(boolean loginSuccess) {
        SignUpDetailBean bean = new SignUpDetailBean();
        SignUpDetailBean.ReqInfoBean reqInfoBean = new SignUpDetailBean.ReqInfoBean();
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfoBean.setActivityId(this.activityId);
        reqInfoBean.setActivityType(activityType);
        reqInfoBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reqInfoBean.setVenueId(venueId);
        reqInfoBean.setSceneId(sceneId);
        reqInfoBean.setPhone(PreferencesUtils.getString(this, "phone", ""));
        reqInfoBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfoBean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        bean.setReqInfo(reqInfoBean);
        return "javascript:getAppData(" + JSON.toJSON(bean).toString() + ")";
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        BuryPointRequestBean.ReqPointInfoBean bean = new BuryPointRequestBean.ReqPointInfoBean(this, activityId, "01", "我的活动详情", "", upColumnType, upPageName);
        bean.setVenueId(venueId);
        bean.setColumSortLabel(labelList);
        // A null or empty areaCode is replaced by "000000" before it goes into the tracking
        // record.
        if(TextUtils.isEmpty(areaCode)){
            bean.setLocation("000000");
        }else{
            bean.setLocation(areaCode);
        }
        bean.setColumSort("0101");
        return bean;
    }

    public String getActivityId() {
        return activityId;
    }

    /**
     * Returns the venue id from the bundle. It may be null.
     */
    @Override
    public String getVenueId() {
        return venueId;
    }
}
