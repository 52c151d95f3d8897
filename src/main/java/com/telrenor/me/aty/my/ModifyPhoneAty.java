/*
 * Screen for replacing the account's phone number: the user picks an area code through a routed
 * picker, requests an SMS code, then submits the new number together with that code. Both requests
 * go through UnifyUserIdentifyCenterApi with the activity passed as listener, and their replies
 * are handled in onCompleted, which branches on the method string. Number and area code are read
 * from the inputs into fields on each click, and those fields are what the reply handling later
 * stores and sends. A successful change saves the number to preferences, binds the push
 * registration ID to it, records a tracking point and finishes with RESULT_OK; token-expired
 * replies refresh the token and repeat the request.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.PhoneNumberEncryptionUtils;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.BindMobileApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.SendSmsResponseBean;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.telrenor.me.bean.commit.ChangePhoneRequestBean;
import com.telrenor.me.bean.commit.SendSmsRequestBean;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/me/aty/my/modify")
public class ModifyPhoneAty extends BaseAty {

    @BindView(R2.id.aty_modify_phone_band)
    TextView modifyPhoneBandTv;

    @BindView(R2.id.aty_modify_phone_area_code)
    TextView modifyPhoneAreaCodeTv;

    @BindView(R2.id.aty_modify_phone_cet)
    ClearEditText modifyPhoneCet;

    @BindView(R2.id.aty_modify_phone_code_cet)
    ClearEditText modifyPhoneCodeCet;

    @BindView(R2.id.aty_modify_phone_code_send)
    TextView modifyPhoneCodeSendTv;

    /**
     * Set by ModifyPhoneAty$$ARouter$$Autowired.inject from the intent extra "key"; null when the
     * intent carries no such extra.
     */
    @Autowired(name = "key")
    Bundle bundle;

    /**
     * Currently bound number taken from the incoming bundle; stays empty when no bundle arrives.
     */
    private String safe_phone = "";

    /**
     * Last values read from the inputs; onCompleted reuses them after a reply, so they reflect the
     * latest click rather than the moment the request was sent.
     */
    private String modifyBandPhone;
    private String modifyBandCode;
    /**
     * Sent as the smsType of every code request from this screen.
     */
    private String smsType = "regist"; // 短信类型
    private String countryCode;

    private int tokenType = 1;

    /**
     * Lets onActivityResult recognise the area-code picker's answer.
     */
    private static final int REQUEST_CODE = 0x01;

    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    private CountDownTimeUtils countDownTimeUtils;

    private HashMap<String, String> phoneMessage;

    @Override
    public void initView() {
        tvBaseTitle.setText("更换手机号");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_modify_phone_aty;
    }

    @Override
    public void initBundleData() {
        // With no bundle, or an empty or missing safe_phone, the label keeps its layout text;
        // TextUtils.isEmpty also covers a null from getString.
        if (null != bundle) {
            safe_phone = bundle.getString("safe_phone");
            if (!TextUtils.isEmpty(safe_phone)) {
                modifyPhoneBandTv.setText(PhoneNumberEncryptionUtils.encryptionPhoneNumber(safe_phone));
            }
        }
    }

    @Override
    protected void initialized() {
        // onClick and onCompleted use these objects, so this must have run before any click or
        // reply; the timer is built around the send-code button.
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        countDownTimeUtils = new CountDownTimeUtils(modifyPhoneCodeSendTv);
        phoneMessage = GetForMessageUtils.getPhoneMessage();
    }

    @OnClick({R2.id.aty_modify_phone_area_code, R2.id.aty_modify_phone_code_send, R2.id.aty_modify_phone_next})
    void onClick(View view) {
        // Drops taps that ForbidFastClickUtil reports as too quick, on top of the debouncing
        // listeners attached in the view binding.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.aty_modify_phone_area_code) {
            // This local bundle shadows the field; it only tells the picker which page opened it.
            Bundle bundle = new Bundle();
            bundle.putString("upPageName", "修改手机号");
            // Starting the picker with REQUEST_CODE routes its answer back to onActivityResult.
            ARouter.getInstance()
                    .build("/me/aty/login/selectAreaCode")
                    .withBundle("key", bundle)
                    .navigation(this,REQUEST_CODE);

        } else if (view.getId() == R.id.aty_modify_phone_code_send){
            // The number is trimmed before the empty check, so input made only of spaces counts as
            // empty.
            modifyBandPhone = modifyPhoneCet.getText().toString().trim();
            if (TextUtils.isEmpty(modifyBandPhone)) {
                ToastUtil.showToast(this, getResources().getString(R.string.phone_empty));
                return;
            }

            countryCode = modifyPhoneAreaCodeTv.getText().toString().trim();
            if (TextUtils.isEmpty(modifyBandPhone)) {
                ToastUtil.showToast(this, getResources().getString(R.string.phone_empty));
                return;
            }

            // Rules depend on the area-code label: for "+86" the number must pass
            // RegularCheckUtil.checkPhone, otherwise only its length is checked, e.g. "+1" with
            // "5550100" (7 digits) passes while "1234" (4 digits) or a 16-digit number is
            // rejected.
            if ((countryCode.equals("+86"))) {
                if (!RegularCheckUtil.checkPhone(modifyBandPhone)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                    return;
                }
            } else {
                if (modifyBandPhone.length() < 5 || modifyBandPhone.length() > 15) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                    return;
                }
            }


            // Area code and number are joined with one space, e.g. "+1" and "5550100" give "+1
            // 5550100"; changePhone builds its mobile the same way.
            String mobile = countryCode + " " + modifyBandPhone;

            SendSmsRequestBean bean = new SendSmsRequestBean();
            bean.setMobile(mobile);
            bean.setTemplateCode(getString(R.string.templateCode));
            bean.setSmsType(smsType);
            DeviceInfoRequestBean deviceBean = new DeviceInfoRequestBean(this);
            bean.setDeviceInfo(deviceBean);
            // The activity is its own listener here, so the reply is handled in onCompleted's
            // "sendSms" branch.
            unifyUserIdentifyCenterApi.SendSms(this, bean, this);

        } else if (view.getId() == R.id.aty_modify_phone_next){
            changePhone();
        } else {
            Log.e("LOG", "ELSE");
        }
    }

    /**
     * Re-reads all three inputs on every call, which the token-refresh retry relies on: a retry
     * sends whatever the inputs hold at that moment.
     */
    private void changePhone() {
        modifyBandPhone = modifyPhoneCet.getText().toString().trim();
        modifyBandCode = modifyPhoneCodeCet.getText().toString().trim();
        countryCode = modifyPhoneAreaCodeTv.getText().toString().trim();
        if (TextUtils.isEmpty(modifyBandPhone)) {
            ToastUtil.showToast(this, getResources().getString(R.string.phone_empty));
            return;
        }
        // Same number rules as the send-code branch; the SMS code is checked only after the number
        // passes.
        if ((countryCode.equals("+86"))) {
            if (!RegularCheckUtil.checkPhone(modifyBandPhone)) {
                ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                return;
            }
        } else {
            if (modifyBandPhone.length() < 5 || modifyBandPhone.length() > 15) {
                ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                return;
            }
        }

        if (TextUtils.isEmpty(modifyBandCode)) {
            ToastUtil.showToast(this, getResources().getString(R.string.code_empty));
            return;
        }

        String detailShow = countryCode + " " + modifyBandPhone;

        ChangePhoneRequestBean bean = new ChangePhoneRequestBean();
        bean.setMobile(detailShow);
        bean.setSmsCode(modifyBandCode);
        DeviceInfoRequestBean deviceBean = new DeviceInfoRequestBean(this);
        bean.setDeviceInfo(deviceBean);
        // Sends with the stored login token; the reply is handled in onCompleted's "mobile/change"
        // branch.
        unifyUserIdentifyCenterApi.ChangePhone(this, TokenMessageUtils.getInstance().getToken(this), bean, this);
    }

    @Override
    public void onCompleted(String method, String data) {
        // The three method checks are separate ifs, so a method string matching more than one
        // pattern runs each matching branch.
        if (method.contains("sendSms")) {
            // success为true时直接提示成功，否则按返回的错误码处理
            Map dataMap = JSONUtils.parseKeyAndValueToMap(data.toLowerCase());
            // data is lower-cased before parsing, so the key is found whatever its case; a true
            // value returns early and skips all error-code handling below.
            if (dataMap.containsKey("success")) {
                LogUtils.e("====获取验证码接口success：" + (String) dataMap.get("success"));
                if (Boolean.parseBoolean((String) dataMap.get("success"))) {
                    ToastUtil.showToast(this, getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();  // 开始倒计时
                    Log.e("=====data=====","成功了");
                    return;
                }
            }

            // STATE_ERROR goes to the shared error handler. The specific error-code checks come
            // first, so codes 36, 602 and 605 always get their own dialog instead.
            int requestCode = HttpRequestUtils.getInstance().connectSuccess(this, "更换手机号", data, false);
            String code = HttpRequestUtils.getInstance().getErrorCode(data);
            String message = HttpRequestUtils.getInstance().getErrorMessage(data);

            // Reached when success was absent or not true; a STATE_SUCCESS result from
            // connectSuccess still starts the countdown.
            if (requestCode == HttpRequestUtils.STATE_SUCCESS) {
                SendSmsResponseBean bean = JSON.parseObject(data, SendSmsResponseBean.class);
                bean.getData().getSalt();
                bean.getData().getMd5();
                ToastUtil.showToast(this, getResources().getString(R.string.sms_success));
                countDownTimeUtils.RunTimer();  // 开始倒计时

            } else if (code.equals("36")) {
                // Shows R.string.code_limit with a single confirm label; the listener does nothing
                // when pressed.
                CommonDialog commonDialog = new CommonDialog(ModifyPhoneAty.this,
                        getResources().getString(R.string.code_limit), "确定", "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String text) {

                    }
                });
                commonDialog.invisibalRightButton();
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            } else if (code.equals("602") || code.equals("605")) {
                // Codes 602 and 605 share the R.string.bind_modify message, the same dialog the
                // change reply uses.
                CommonDialog commonDialog = new CommonDialog(ModifyPhoneAty.this,
                        getResources().getString(R.string.bind_modify), "确定", "确定", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String text) {

                    }
                });
                commonDialog.invisibalRightButton();
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            } else if (requestCode == HttpRequestUtils.STATE_ERROR) {
                // Results that are neither success, one of the listed codes, nor STATE_ERROR fall
                // through without any message.
                UnifyUserCodeUtils.unifyUserCode(this, message, code);
            }
        }

        if (method.contains("mobile/change")) {
            // Here the success check runs first, so a listed code only matters when the call did
            // not succeed.
            int requestCode = HttpRequestUtils.getInstance().connectSuccess(this, "账号与安全", data, false);
            String code = HttpRequestUtils.getInstance().getErrorCode(data);
            String message = HttpRequestUtils.getInstance().getErrorMessage(data);
            if (requestCode == HttpRequestUtils.STATE_SUCCESS) {
                showToast("记得用新号码登录哦");
                // Stored as area code, space, number, matching the mobile that was sent to the
                // server.
                PreferencesUtils.putString(this, "phone", countryCode + " " + modifyBandPhone);
                //注册设备信息
                bindMobile(TokenMessageUtils.getInstance().getToken(this));
                //绑定手机成功埋点
                buryPoint("P10022");
                // The caller sees a successful change.
                setResult(RESULT_OK);
                finish();
            } else if (code.equals("602") || code.equals("605")) {
                CommonDialog commonDialog = new CommonDialog(ModifyPhoneAty.this,
                        getResources().getString(R.string.bind_modify), "确定", "确定", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String text) {

                    }
                });
                commonDialog.invisibalRightButton();
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            } else if (requestCode == HttpRequestUtils.STATE_REFRESH) {
                // 刷新Token后重试
                HttpRequestUtils.getInstance().refreshToken(this, "更换手机号", new HttpRequestUtils.TokenRefeshedListener() {
                    // The retry calls changePhone again, which re-validates and resends from the
                    // current inputs; another token-expired reply would refresh once more.
                    @Override
                    public void onTokenRefreshed() {
                        // 重新调取
                        changePhone();
                    }
                });
            } else {
                // Any other result, STATE_ERROR included, goes to UnifyUserCodeUtils with the
                // server's message and code.
                UnifyUserCodeUtils.unifyUserCode(this, message, code);
            }
        }

        if (method.contains("push/bindMobile")) {
            // Uses the connectSuccess overload without the boolean flag; on success the same phone
            // string is written again, and results other than success or refresh are ignored.
            int resultCode = HttpRequestUtils.getInstance().connectSuccess(this, "更换手机号", data);
            if (resultCode == HttpRequestUtils.STATE_SUCCESS) {
                PreferencesUtils.putString(this, "phone", countryCode + " " + modifyBandPhone);
            } else if (resultCode == HttpRequestUtils.STATE_REFRESH) {
                // 刷新Token后重试
                HttpRequestUtils.getInstance().refreshToken(this, "更换手机号", new HttpRequestUtils.TokenRefeshedListener() {
                    // The retry reads the token again, so it sends whatever token is stored after
                    // the refresh.
                    @Override
                    public void onTokenRefreshed() {
                        // 重新调取
                        bindMobile(TokenMessageUtils.getInstance().getToken(ModifyPhoneAty.this));
                    }
                });
            }

        }
    }

    /**
     * 将推送设备ID与手机号绑定
     */
    private void bindMobile(String token) {

        // Pairs this device's JPush registration ID with the bare number, without the area code
        // that the preference value carries; the reply is handled in onCompleted's
        // "push/bindMobile" branch.
        BindMobileApi bindMobileApi = new BindMobileApi();
        BindMobileRequestBean bean = new BindMobileRequestBean();
        bean.setEquipmentID(JPushInterface.getRegistrationID(this));
        bean.setPhoneNumber(modifyBandPhone);
        bindMobileApi.bindMobile(this, token, bean, ModifyPhoneAty.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker signals a choice with result code 1, not RESULT_OK; the returned "code" extra
        // becomes the label text that later validation treats as the area code, so choosing "+86"
        // switches on the RegularCheckUtil check.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 1) {
                String areaCode = data.getStringExtra("code");
                modifyPhoneAreaCodeTv.setText(areaCode);
            }

        }
    }

    /**
     * 设置埋点信息
     */
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Tracking info naming this page and its parent page, passed through unchanged.
        return new BuryPointRequestBean.ReqPointInfoBean(this, "",
                "99", "更换手机号",
                "", "99", "账号与安全");
    }

}
