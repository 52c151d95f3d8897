/*
 * Lets the logged-in user bind a phone number to the account. The user can pick an area code on a
 * routed picker screen, whose result returns through onActivityResult. The user then requests an
 * SMS code and submits the number with that code. Server replies arrive in onCompleted, which
 * branches on URL substrings. A successful bind saves the number to preferences, registers it
 * together with the push registration id through bindMobile, returns RESULT_OK and closes the
 * screen. The fields bandPhone and countryCode are written when a request is built and read again
 * when its reply arrives, so the reply handling uses whatever values were captured last.
 */
package com.telrenor.me.aty.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.BindMobileApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.SendSmsResponseBean;
import com.telrenor.me.bean.commit.BandPhoneRequestBean;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.telrenor.me.bean.commit.SendSmsRequestBean;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.Map;

/**
 * Route path that other screens pass to ARouter to open this activity.
 */
@Route(path = "/me/aty/my/bandAccount")
public class BandAccountAty extends BaseAty {
    @BindView(R2.id.aty_band_phone_cet)
    ClearEditText bandPhoneCet;//phone number
    @BindView(R2.id.aty_band_area_code)
    TextView bandAreaCodeTv;//area code
    @BindView(R2.id.aty_band_code)
    ClearEditText bandCodeCet;//verification code
    @BindView(R2.id.aty_band_send_code)
    TextView bandSendCodeTv;//send verification code button

    /**
     * Wraps the send-code button. It starts only after an SMS send succeeds and is cancelled in
     * onDestroy.
     */
    private CountDownTimeUtils countDownTimeUtils;
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;

    /**
     * Captured from the inputs each time a request is built, then reused by onCompleted and
     * bindMobile.
     */
    private String bandPhone,bandCode,countryCode;
    /**
     * Sent as the SMS type on every code request from this screen; it never changes here.
     */
    private String smsType = "regist";//SMS type

    private int tokeType = 1;

    /**
     * Identifies the area-code picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void initView() {
        // The same escaped string is reused as upPageName, as the refreshToken label and in the
        // tracking info.
        tvBaseTitle.setText("\u7ed1\u5b9a\u8d26\u53f7");
    }

    @Override
    protected int getLayoutContent() {

        return R.layout.activity_band_account_aty;
    }

    @Override
    protected void initialized() {
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        // Receives bandSendCodeTv directly, so that view must already be bound when this runs.
        countDownTimeUtils = new CountDownTimeUtils(bandSendCodeTv);
    }

    @OnClick({R2.id.aty_band_area_code,R2.id.aty_band_send_code,R2.id.aty_band_next_but})
    void onClick(View view){
        // A click that comes too soon after the previous one is dropped before any branch runs.
        if(ForbidFastClickUtil.isFastClick()){
            return;
        }

        if(view.getId() == R.id.aty_band_area_code){
            Bundle bundle = new Bundle();
            bundle.putString("upPageName","\u7ed1\u5b9a\u8d26\u53f7");
            // Opens the picker for a result with REQUEST_CODE, passing this page's name in a
            // bundle under "key".
            ARouter.getInstance().build("/me/aty/login/selectAreaCode").withBundle("key",bundle).navigation(this, REQUEST_CODE);

        }
        else if(view.getId() == R.id.aty_band_send_code){
            bandPhone = bandPhoneCet.getText().toString().trim();
            if(TextUtils.isEmpty(bandPhone)){//check for empty input
                ToastUtil.showToast(this,getResources().getString(R.string.phone_empty));
                return;
            }

            countryCode = bandAreaCodeTv.getText().toString().trim();
            if (TextUtils.isEmpty(countryCode)) {//check for empty input
                ToastUtil.showToast(this, getResources().getString(R.string.phone_empty));
                return;
            }

            // Only +86 numbers go through the regex check; any other area code only needs a length
            // of 5 to 15. For example, "+44" with "12345" passes, while "1234" fails.
            if (countryCode.equals("+86")) {
                if (!RegularCheckUtil.checkPhone(bandPhone)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                    return;
                }
            } else {
                if (bandPhone.length() < 5 || bandPhone.length() > 15) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                    return;
                }
            }

            // Mobile numbers are sent as area code, a space, then the number, e.g. "+44" and
            // "7700900123" give "+44 7700900123".
            String phone = countryCode + " " + bandPhone;

            SendSmsRequestBean sendSmsRequestBean = new SendSmsRequestBean();
            sendSmsRequestBean.setMobile(phone);
            sendSmsRequestBean.setTemplateCode(getString(R.string.templateCode));
            sendSmsRequestBean.setSmsType(smsType);
            sendSmsRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));

            // The reply comes back through onCompleted, under the "sendSms" branch.
            unifyUserIdentifyCenterApi.SendSms(this,sendSmsRequestBean,this);
        }
        else if (view.getId() == R.id.aty_band_next_but){
            bangPhoneCommit();//confirm phone binding

        }else{
            Log.e("LOG","ELSE");
        }
    }

    /**
     * Validates the input and submits the phone binding.
     */
    private void bangPhoneCommit() {
        // All three inputs are read again here, so the number bound is the one in the field now,
        // even if it was edited after the code was sent.
        bandPhone = bandPhoneCet.getText().toString().trim();//phone number
        bandCode = bandCodeCet.getText().toString().trim();//verification code
        countryCode = bandAreaCodeTv.getText().toString().trim();
        if (TextUtils.isEmpty(bandPhone)) {//check for empty input
            ToastUtil.showToast(this, getResources().getString(R.string.phone_empty));
            return;
        }

        // Applies the same per-area-code rule as the send-code branch.
        if (countryCode.equals("+86")) {
            if (!RegularCheckUtil.checkPhone(bandPhone)) {
                ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                return;
            }
        } else {
            if (bandPhone.length() < 5 || bandPhone.length() > 15) {
                ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                return;
            }
        }
        // Only checks that a code is present; whether it matches is decided by the server.
        if (TextUtils.isEmpty(bandCode)) {
            ToastUtil.showToast(this, getResources().getString(R.string.code_empty));
            return;
        }

        countryCode.substring(1);

        String phone = countryCode + " " + bandPhone;

        BandPhoneRequestBean bandPhoneRequestBean = new BandPhoneRequestBean();
        bandPhoneRequestBean.setMobile(phone);
        bandPhoneRequestBean.setSmsCode(bandCode);
        bandPhoneRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));

        // Sends the current token. The reply is handled under "mobile/bind", and on STATE_REFRESH
        // this method runs again with a new token.
        unifyUserIdentifyCenterApi.BandPhone(this, TokenMessageUtils.getInstance().getToken(this),bandPhoneRequestBean,this);

    }




    @Override
    public void onCompleted(String url, String body) {
        // The URL checks are separate if statements, not else-if, so a URL containing several of
        // these substrings would run each matching branch.
        if (url.contains("push/bindMobile")){
            int status = HttpRequestUtils.getInstance().connectSuccess(this,"\u7ed1\u5b9a\u8d26\u53f7",body);
            if (status == HttpRequestUtils.STATE_SUCCESS){//request succeeded
                PreferencesUtils.putString(this,"phone",countryCode+" "+bandPhone);
                ToastUtil.showToast(BandAccountAty.this, "\u6210\u529f");
            } else if (status == HttpRequestUtils.STATE_REFRESH){//token expired
                // After the token refresh, only the push registration is sent again; the phone
                // bind itself is not repeated.
                HttpRequestUtils.getInstance().refreshToken(this, "\u7ed1\u5b9a\u8d26\u53f7", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        bindMobile(TokenMessageUtils.getInstance().getToken(BandAccountAty.this));//retry
                    }
                });
            }
        }

        if(url.contains("mobile/bind")){
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "\u66f4\u6362\u624b\u673a\u53f7", body, false);
            // Error code and message are pulled out before the branches so each branch can use
            // them.
            String errorDetail = HttpRequestUtils.getInstance().getErrorCode(body);
            String errorMessage = HttpRequestUtils.getInstance().getErrorMessage(body);
            // On success the number is saved as "area code + space + number", registered for push,
            // and RESULT_OK is returned to the caller before the screen closes.
            if (status == HttpRequestUtils.STATE_SUCCESS){
                PreferencesUtils.putString(BandAccountAty.this, "phone", countryCode + " " + bandPhone);
                ToastUtil.showToast(BandAccountAty.this, "\u6210\u529f");
                bindMobile(TokenMessageUtils.getInstance().getToken(BandAccountAty.this));
                setResult(RESULT_OK);
                finish();
            }else if(errorDetail.equals("602") || errorDetail.equals("605")) {
                CommonDialog commonDialog = new CommonDialog(BandAccountAty.this, getResources().getString(R.string.bind_modify),
                        "\u786e\u5b9a", "\u786e\u5b9a", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String content) {
                    }
                });
                commonDialog.invisibalRightButton();
                if (!commonDialog.isShowing()) commonDialog.show();

            } else if (status == HttpRequestUtils.STATE_REFRESH){//token expired, refresh and retry
                HttpRequestUtils.getInstance().refreshToken(BandAccountAty.this, "\u7ed1\u5b9a\u8d26\u53f7", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        bangPhoneCommit();
                    }
                });
            } else if(status == HttpRequestUtils.STATE_ERROR){
                // Passes the server's message and code to the shared error handler.
                UnifyUserCodeUtils.unifyUserCode(this, errorMessage, errorDetail);
            }
        }
        if(url.contains("sendSms")){//send SMS
            // The whole body is lowercased before parsing, so a key written as "Success" or
            // "SUCCESS" still matches "success". For example, {"Success":"True"} maps "success" to
            // "true".
            Map map = JSONUtils.parseKeyAndValueToMap(body.toLowerCase());
            if(map.containsKey("success")){
                LogUtils.e("====\u83b7\u53d6\u9a8c\u8bc1\u7801\u63a5\u53e3success\uff1a" + (String)map.get("success"));
                // A value other than "true" does nothing here: no toast, and the countdown does
                // not start.
                if(Boolean.parseBoolean((String)map.get("success"))){
                    ToastUtil.showToast(this,getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();
                    Log.e("=====data=====","\u6210\u529f\u4e86");
                }
            } else {
                // With no success key, the reply is read through the shared status, error code and
                // message helpers instead.
                int status = HttpRequestUtils.getInstance().connectSuccess(this, "\u66f4\u6362\u624b\u673a\u53f7", body, false);
                String errorDetail = HttpRequestUtils.getInstance().getErrorCode(body);
                String errorMessage = HttpRequestUtils.getInstance().getErrorMessage(body);
                if (status == HttpRequestUtils.STATE_SUCCESS){
                    SendSmsResponseBean sendSmsResponseBean = JSON.parseObject(body,SendSmsResponseBean.class);
                    sendSmsResponseBean.getData().getSalt();
                    sendSmsResponseBean.getData().getMd5();
                    ToastUtil.showToast(BandAccountAty.this,getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();
                }else if(errorDetail.equals("36")){
                    CommonDialog commonDialog = new CommonDialog(BandAccountAty.this,getResources().getString(R.string.code_limit),
                            "\u786e\u5b9a","", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String content) {

                        }
                    });
                    commonDialog.invisibalRightButton();
                    if(!commonDialog.isShowing())
                        commonDialog.show();

                }else if(errorDetail.equals("602") || errorDetail.equals("605")) {
                    CommonDialog commonDialog = new CommonDialog(BandAccountAty.this, getResources().getString(R.string.bind_modify),
                            "\u786e\u5b9a", "\u786e\u5b9a", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String content) {

                        }
                    });
                    commonDialog.invisibalRightButton();
                    if (!commonDialog.isShowing()) commonDialog.show();

                } else if (status == HttpRequestUtils.STATE_ERROR){
                    UnifyUserCodeUtils.unifyUserCode(BandAccountAty.this,errorMessage,errorDetail);
                }
            }

        }
    }

    @Override
    public void onFailed(String url, int httpStatus, String exception) {

    }

    /**
     * Registers the number without the area code, together with this device's push registration
     * id, using the token passed in. The reply is handled under "push/bindMobile".
     */
    private void bindMobile(String token) {
        BindMobileApi bindMobileApi = new BindMobileApi();
        BindMobileRequestBean bindMobileRequestBean = new BindMobileRequestBean();
        bindMobileRequestBean.setPhoneNumber(bandPhone);
        bindMobileRequestBean.setEquipmentID(JPushInterface.getRegistrationID(this));
        bindMobileApi.bindMobile(this, token, bindMobileRequestBean, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must return result code 1, not RESULT_OK (which is -1), for the area code to
        // be updated.
        if(requestCode == REQUEST_CODE){
            if(resultCode == 1){
                String areaCode = data.getStringExtra("code");
                bandAreaCodeTv.setText(areaCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the send-code button after the screen is
        // destroyed.
        countDownTimeUtils.cancle();
    }
    //tracking point info
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Tracking data for this page, using the same title string as the screen.
        return new BuryPointRequestBean.ReqPointInfoBean(this,"","99","\u7ed1\u5b9a\u8d26\u53f7","","99",
                "\u8d26\u53f7\u4e0e\u5b89\u5168");
    }
}
