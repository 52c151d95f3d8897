/*
 * Hosts the venue booking web page and connects it to native screens. initBundleData takes siteId,
 * venueId and upPageName from the injected bundle. initialized then loads
 * "/venueBookSelectDetail?id=" plus the venue id, together with a getAppData JavaScript call that
 * gives the page the stored token, client id, user id, device id and both ids. Calls from the page
 * reach h5UseNativeMethod, which opens login, account binding, a booking detail or a panorama.
 * Login and binding come back through onActivityResult, which reloads the page with fresh
 * credentials.
 */
package com.telrenor.index.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.SelectPictureManager;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.MyVenueAppointmentDetailBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.index.R;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

/**
 * 首页
 * 场馆-预约
 */
@Route(path = "/index/activity/venueAppointment")
public class VenueAppointmentAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {

    /**
     * Set only from the bundle. Without one it stays null and goes into the bury-point record and
     * getArticleId as null.
     */
    private String siteId;
    /**
     * Used in the page path: venueId "12" loads "/venueBookSelectDetail?id=12". Without a bundle
     * the path ends in "null".
     */
    private String venueId;

    @Autowired(name = "key")
    Bundle idBundle;
    private String blank = "about:blank";

    /**
     * Name of the calling page, passed on to the bury-point record.
     */
    private String upPageName;

    @Override
    public void initBundleData() {
        if (this.idBundle != null) {
            this.siteId = idBundle.getString("siteId");
            this.venueId = idBundle.getString("venueId");
            this.upPageName = idBundle.getString("upPageName");
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The second argument is the getAppData call, built from the values in preferences at this
        // moment.
        initWebView("/venueBookSelectDetail?id=" + venueId, useH5Method(false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used for login and account binding below. A successful return
        // reloads the page, and useH5Method re-reads the token from preferences.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            initWebView("/venueBookSelectDetail?id=" + venueId, useH5Method(false));
        } else if (resultCode != Activity.RESULT_OK) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        } else {
            // Other successful results, such as chosen pictures, are passed to
            // selectPictureManager.
            selectPictureManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The column type "99" and the name "场地预约" are fixed for this screen. The venue id is set
        // on the record after it is built.
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this, siteId, "99",
                "场地预约", "", "05", upPageName);
        reqPointInfoBean.setVenueId(venueId);
        return reqPointInfoBean;
    }

    @Override
    public void initView() {

    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    public void h5UseNativeMethod(final String data) {
        // The page sends a key-value JSON string, and its "method" field picks the action.
        final Map<String, String> map = JSONUtils.parseKeyAndValueToMap(data);
        final String method = map.get("method");
        int type;
        // Method names are mapped to action numbers first: "BindingPhone" gives 1, for example. An
        // unknown name gives -1, which matches no case below, so the call does nothing.
        switch (method) {
            case "PerfectUserInfo":
                type = 0;
                break;
            case "BindingPhone":
                type = 1;
                break;
            case "mePage":
                type = 2;
                break;
            case "venuePanoramicTour":
                type = 3;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                // "PerfectUserInfo" shows a login prompt. Only the "right" button opens login,
                // passing this page's name, column type "99" and request code 101, so that a
                // successful login reloads the page.
                CommonDialog dialog = new CommonDialog(this, getString(R.string.login_user), getString(R.string.cancel),
                        getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String cancelOrConfirm) {
                        if (cancelOrConfirm.equals("right")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "场地预约");
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance()
                                    .build("/me/aty/login/login")
                                    .withBundle("key", bundle)
                                    .navigation(VenueAppointmentAty.this, 101);
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case 1:
                // Account binding also uses request code 101, so a successful bind reloads the
                // page with the new token.
                ARouter.getInstance()
                        .build("/me/aty/my/bandAccount")
                        .navigation(VenueAppointmentAty.this, 101);
                break;
            case 2:
                // "mePage" reads a nested "params" JSON string and passes its subscribeId and
                // venueId to the booking detail screen without waiting for a result.
                Map<String, String> paramMap = JSONUtils.parseKeyAndValueToMap(map.get("params"));
                Bundle bundle = new Bundle();
                bundle.putString("subscribeId", paramMap.get("subscribeId"));
                bundle.putString("venueId", paramMap.get("venueId"));
                ARouter.getInstance()
                        .build("/me/myVenueAppointmentDetail")
                        .withBundle("key", bundle)
                        .navigation();
                break;
            case 3:
                // "venuePanoramicTour" opens the panorama screen with status "2" and the tour URL
                // taken from the panoramicTourPath field of params.
                Map<String, String> params = JSONUtils.parseKeyAndValueToMap(map.get("params"));
                Bundle bundle1 = new Bundle();
                bundle1.putString("status","2");
                bundle1.putString("url",params.get("panoramicTourPath"));
                ARouter.getInstance()
                        .build("/index/panorama")
                        .withBundle("key", bundle1)
                        .navigation();
                break;
        }
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    /**
     * Returns a "javascript:getAppData({...})" string holding the bean as serialized by fastjson.
     * Stored values fall back to "" when absent, while siteId and venueId come from this
     * activity's fields.
     */
    public String useH5Method(boolean isUsePhoto) {
        MyVenueAppointmentDetailBean bean = new MyVenueAppointmentDetailBean();
        bean.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        bean.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        bean.setDeviceId(GetForMessageUtils.getIMEI(this));
        bean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        bean.setSiteId(siteId);
        bean.setVenueId(venueId);
        return "javascript:getAppData(" + JSON.toJSON(bean).toString() + ")";
    }

    /**
     * The "params" JSON of the push names a page, and that page is loaded directly. A page path
     * that contains "uploadWorks" passes true to useH5Method.
     */
    @Override
    public void pushCallBack(Map<String, String> flagMap) {
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(flagMap.get("params"));
        initWebView(map.get("page"), useH5Method(map.get("page").contains("uploadWorks")));
    }

    @Override
    public String getArticleId() {
        return siteId;
    }

    @Override
    public String getVenueId() {
        return venueId;
    }

    @Override
    public String getFlag() {
        return "";
    }

}
