/*
 * Web page screen for the details of one points exchange. The item's fields come from a Bundle
 * injected under "key". initialized builds a JSON payload from stored login data and those fields,
 * wraps it in a javascript:getAppData(...) call, and passes it to initWebView together with the
 * path "/detailsUse".
 */
package com.telrenor.me.aty.my;

import android.os.Bundle;
import android.webkit.ValueCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.SelectPictureManager;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.html.IntegralDetailUseBean;
import com.sylarix.libutils.other.PreferencesUtils;

/**
 * @Description 积分使用详情
 */
@Route(path = "/me/integralUseDetails")
public class IntegralDetailsUseDetailsAty extends BaseWebNotitleViewAty implements SelectPictureManager.PictureSelectListner, ValueCallback<String> {
    /**
     * Filled from the intent extra "key" by the ARouter injector; it can be null.
     */
    @Autowired(name = "key")
    Bundle idBundle;

    private String commodityId;
    private String commodityType;
    private String exchangeId;
    private String identificationCode;
    private String deduction;
    private String discount;
    private String commodityName;
    private String picture;

    @Override
    public void initBundleData() {
        // With no bundle, every item field stays null, and the payload carries only the login
        // data.
        if(idBundle != null){
            commodityId = idBundle.getString("commodityId");
            commodityType = idBundle.getString("commodityType");
            exchangeId = idBundle.getString("exchangeId");

            picture = idBundle.getString("picture");
            identificationCode = idBundle.getString("identificationCode");
            deduction = idBundle.getString("deduction");
            discount = idBundle.getString("discount");
            commodityName = idBundle.getString("commodityName");
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
        // Builds the payload from the item fields as initBundleData left them.
        String useH5Method = useH5Method(false);
        initWebView("/detailsUse", useH5Method);
    }

    @Override
    public void initView() {

    }

    public String useH5Method(boolean isRefresh) {
        IntegralDetailUseBean reqData = new IntegralDetailUseBean();

        IntegralDetailUseBean.ReqInfoBean reqInfo = new IntegralDetailUseBean.ReqInfoBean();
        // Values that are not stored fall back to an empty string.
        reqInfo.setAccessToken(PreferencesUtils.getString(this, "token", ""));
        reqInfo.setUserId(PreferencesUtils.getString(this, "userId", ""));
        reqInfo.setPhone(PreferencesUtils.getString(this, "phone", ""));
        reqInfo.setDeviceId(GetForMessageUtils.getIMEI(this));
        reqInfo.setClientId(PreferencesUtils.getString(this, "clientId", ""));
        reqInfo.setPhone(PreferencesUtils.getString(this, "phone", ""));

        reqData.setReqInfo(reqInfo);
        reqData.setCommodityId(commodityId);
        reqData.setExchangeId(exchangeId);
        reqData.setCommodityName(commodityName);
        reqData.setDeduction(deduction);
        reqData.setDiscount(discount);
        reqData.setExchangeId(exchangeId);
        reqData.setIdentificationCode(identificationCode);
        reqData.setPicture(picture);

        // The result takes the form javascript:getAppData({...}), where the serialized bean
        // becomes the object literal passed to that page function.
        return "javascript:getAppData(" + JSON.toJSON(reqData).toString() + ")";
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The exchanged item's commodityId is sent as the tracking record's id and may be null
        // when no bundle arrived.
        return new BuryPointRequestBean.ReqPointInfoBean(this, commodityId, "99", "积分兑换详情", "", "99", "积分");
    }

    @Override
    public void h5UseNativeMethod(String methodString) {

    }

    @Override
    public String setWebViewUrl() {
        return null;
    }

    @Override
    public String useH5MethodOnPageFinished() {
        return null;
    }
}
