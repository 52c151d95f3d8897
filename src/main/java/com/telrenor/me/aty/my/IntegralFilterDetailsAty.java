/*
 * Shows the detail page of one points-exchange order in a web view and answers the page's calls
 * back into the app. The ids in the incoming bundle pick which web route loads. The same ids, plus
 * the stored login data, are pushed to the page as a getAppData JavaScript call. The page reloads
 * on restart and after a successful login started from here. Its detailsUse and PerfectUserInfo
 * messages open the use-details screen or a login prompt.
 */
package com.telrenor.me.aty.my;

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
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.R;
import com.telrenor.me.bean.html.IntegralFilterDetailBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

/**
 * 积分兑换详情
 */

@Route(path = "/me/integralFilterDetails")
public class IntegralFilterDetailsAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {

    private String commodityType;
    private String commodityId,exchangeId;

    /**
     * Set by the ARouter injector from the intent extra "key"; it must be in place before
     * initBundleData reads it.
     */
    @Autowired(name = "key")
    Bundle idBundle;

    @Override
    public void initBundleData() {
        // Without a bundle the three ids stay null, and getInfoDetailsUrl takes its fallback
        // route.
        if(idBundle != null){
            commodityId = idBundle.getString("commodityId");
            commodityType = idBundle.getString("commodityType");
            exchangeId = idBundle.getString("exchangeId");
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        getInfoDetailsUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the one the login prompt in h5UseNativeMethod starts with, so a
        // successful login reloads the page with freshly read credentials; every other result,
        // including a cancelled login, goes to the picture selector.
        if(requestCode == 101 && resultCode == RESULT_OK){
            getInfoDetailsUrl();
        }else{
            selectPictureManager.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the activity returns to the front, for example after coming back from
        // the use-details screen, so the page is rebuilt with freshly read login data.
        getInfoDetailsUrl();
    }

    private void getInfoDetailsUrl() {
        // commodityType picks the route: "1" loads /detailsUsed, "2" loads /finishedDetails, and
        // "0", null or any other value loads /detailsExchange.
        if ("0".equals(commodityType)) {
            initWebView("/detailsExchange",useH5Method(false));
        } else if ("1".equals(commodityType)) {
            initWebView("/detailsUsed",useH5Method(false));
        } else if ("2".equals(commodityType)) {
            initWebView("/finishedDetails",useH5Method(false));
        } else {
            initWebView("/detailsExchange",useH5Method(false));
        }
    }

    //H5调用原生中的方法
    @Override
    public void h5UseNativeMethod(String methodName) {
        // The message is JSON whose "method" key selects the action; for detailsUse, its "params"
        // key holds a nested JSON object.
        Map<String, String> h5Message = JSONUtils.parseKeyAndValueToMap(methodName);
        switch (h5Message.get("method")){
            case "detailsUse":
                Map<String, String> params  = JSONUtils.parseKeyAndValueToMap(h5Message.get("params"));
                Bundle bundleInfo = new Bundle();
                bundleInfo.putString("picture",params.get("picture"));
                bundleInfo.putString("identificationCode",params.get("identificationCode"));
                bundleInfo.putString("commodityId",params.get("commodityId"));
                bundleInfo.putString("deduction",params.get("deduction"));
                bundleInfo.putString("discount",params.get("discount"));
                bundleInfo.putString("commodityName",params.get("commodityName"));
                // commodityType and exchangeId come from this screen's own bundle, not from the
                // page, so the next screen gets the same ids this one was opened with.
                bundleInfo.putString("commodityType",commodityType);
                bundleInfo.putString("exchangeId",exchangeId);
                ARouter.getInstance().build("/me/integralUseDetails").withBundle("key", bundleInfo).navigation(this);
                break;
            case "PerfectUserInfo":
                CommonDialog commonDialog = new CommonDialog(this,getString(R.string.login_user),getString(R.string.cancel),getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String msg) {
                        // Only the "right" choice opens login; it is started for result with code
                        // 101, so onActivityResult reloads this page afterwards.
                        if(msg.equals("right")) {
                            Bundle bundleInfo = new Bundle();
                            bundleInfo.putString("upPageName","积分兑换详情");
                            bundleInfo.putString("upColumnType", "99");
                            ARouter.getInstance().build("/me/aty/login/login").withBundle("key", bundleInfo).navigation(IntegralFilterDetailsAty.this, 101);
                        }
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
                break;
            default:break;
        }
    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    // 将用户信息及兑换相关ID以JSON传给H5页面
    public String useH5Method(boolean clickSearch) {
        IntegralFilterDetailBean integralFilterDetailBean = new IntegralFilterDetailBean();
        IntegralFilterDetailBean.ReqInfoBean reqInfoBean = new IntegralFilterDetailBean.ReqInfoBean();
        // Each stored value defaults to an empty string when absent, so a logged-out user sends
        // empty values rather than nulls.
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this,"token",""));
        reqInfoBean.setUserId(PreferencesUtils.getString(this,"userId",""));
        reqInfoBean.setPhone(PreferencesUtils.getString(this,"phone",""));
        reqInfoBean.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfoBean.setClientId(PreferencesUtils.getString(this,"clientId",""));
        integralFilterDetailBean.setReqInfo(reqInfoBean);
        integralFilterDetailBean.setCommodityId(commodityId);
        integralFilterDetailBean.setExchangeId(exchangeId);
        // The result is a JavaScript URL, for example javascript:getAppData({...}), that calls the
        // page's getAppData with the bean serialized as JSON.
        return "javascript:getAppData(" + JSON.toJSON(integralFilterDetailBean).toString() + ")";
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The commodity id is the only value here taken from the opened order; the rest are
        // constants for this page.
        return new BuryPointRequestBean.ReqPointInfoBean(this,commodityId,"99","积分兑换详情","","99","积分");
    }

    @Override
    public void initView() {

    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

}
