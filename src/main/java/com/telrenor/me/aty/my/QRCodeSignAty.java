/*
 * Hosts a web page for the sign screen, with no native handling of messages from the page.
 * setWebViewUrl gives a relative path that carries the stored user id. Once the page has loaded,
 * useH5MethodOnPageFinished supplies a script call that passes the stored login details and device
 * id to the page's getAppData function as JSON.
 */
package com.telrenor.me.aty.my;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseWebNotitleViewAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.me.bean.html.QRCodeSignBean;
import com.sylarix.libutils.other.PreferencesUtils;

@Route(path = "/me/aty/my/qrcodeSign")
public class QRCodeSignAty extends BaseWebNotitleViewAty {

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public void initView() {

    }

    @Override
    public void h5UseNativeMethod(String data) {

    }

    @Override
    public String setWebViewUrl() {
        // The user id is appended without URL encoding. If no user id has been stored, the query
        // ends in "userId=" with an empty value.
        return "/qrcodeSign?userId="+PreferencesUtils.getString(this,"userId","");

    }

    @Override
    public String useH5MethodOnPageFinished() {

        QRCodeSignBean qrCodeSignBean = new QRCodeSignBean();
        QRCodeSignBean.ReqInfoBean reqInfoBean =new QRCodeSignBean.ReqInfoBean();

        reqInfoBean.setInterfaceType("");
        reqInfoBean.setPasswd("PASSWORD_PLACEHOLDER");
        reqInfoBean.setUser("coder");
        reqInfoBean.setRequestType("");
        // Each value read from preferences defaults to the empty string when it is missing, so the
        // page still receives the key with "" as its value.
        reqInfoBean.setPhone(PreferencesUtils.getString(this,"phone",""));
        qrCodeSignBean.setTime("");
        reqInfoBean.setAccessToken(PreferencesUtils.getString(this,"token",""));
        reqInfoBean.setClientId(PreferencesUtils.getString(this,"clientId",""));
        reqInfoBean.setDeviceId(GetForMessageUtils.getIMEI(this));

        qrCodeSignBean.setUserId(PreferencesUtils.getString(this,"userId",""));
        qrCodeSignBean.setReqInfo(reqInfoBean);

        // fastjson turns the bean and its nested ReqInfoBean into one object literal, so the
        // result has the form javascript:getAppData({...}).
        return "javascript:getAppData("+ JSON.toJSON(qrCodeSignBean).toString()+")";
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(
                this,"",
                "99","我的签到",
                "",
                "99", "我的");
    }
}
