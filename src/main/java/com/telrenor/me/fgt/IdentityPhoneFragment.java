/*
 * Phone version of the identity check: the user picks an area code, enters a number, requests an
 * SMS code and submits it to get a safe ticket for the set-password route. onClick validates the
 * number by area code, using a stricter check for +86 and a 5 to 15 character range otherwise. It
 * builds the address as area code, space, number and sends requests with type "Mobile" through the
 * API object, passing this fragment as listener. onCompleted routes replies by URL substring to a
 * send branch and a verify branch, each with its own error dialogs. getAreaCode writes a chosen
 * area code into the area code view.
 */
package com.telrenor.me.fgt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.SendSafeVerifyCodeResponseBean;
import com.telrenor.me.bean.StafeVerifyResponseBean;
import com.telrenor.me.bean.commit.SendSafeVerifyCodeRequestBean;
import com.telrenor.me.bean.commit.StafeVerifyRequestBean;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.Map;

public class IdentityPhoneFragment extends BaseFgt {


    @BindView(R2.id.fgt_identify_phone_num)
    ClearEditText phoneNum;
    @BindView(R2.id.fgt_identify_phone_code)
    ClearEditText phoneCode;
    @BindView(R2.id.fgt_identify_phone_get_code)
    TextView sendCode;
    /**
     * Shows the current area code; its trimmed text becomes countryCode each time a request is
     * built.
     */
    @BindView(R2.id.aty_band_area_code)
    TextView bandAreaCodeTv;
    /**
     * Trimmed number from the last click, stored before validation; the registration dialogs also
     * refresh it from the view.
     */
    private String phoneNumContext;
    private String phoneCodeContext;
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    /**
     * Read from bandAreaCodeTv on every click, and the value "+86" selects checkPhone validation.
     */
    private String countryCode;//区域号码
    private CountDownTimeUtils countDownTimeUtils;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The countdown is tied to the get-code view so that a successful send can run it there;
        // onDestroy cancels it.
        countDownTimeUtils = new CountDownTimeUtils(sendCode);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_identity_phone;
    }

    @Override
    protected void initialized() {
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
    }

    @Override
    protected void httpRequest() {

    }

    @OnClick({R2.id.fgt_identity_phone_next, R2.id.fgt_identify_phone_get_code, R2.id.aty_band_area_code})
    void onClick(View view) {
        // Drops rapid repeat taps so one tap sends at most one request or opens at most one
        // picker.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.fgt_identity_phone_next) {  //下一步
            phoneNumContext = phoneNum.getText().toString().trim();
            phoneCodeContext = phoneCode.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumContext)) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_empty));
                return;
            }
            // The area code is read before the number check because it decides the rule: "+86"
            // uses checkPhone, and any other value only gets a length test.
            countryCode = bandAreaCodeTv.getText().toString().trim();
            if (countryCode.equals("+86")) {
                if (!RegularCheckUtil.checkPhone(phoneNumContext)) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                    return;
                }
            } else {
                // The range is inclusive: "12345" (5 characters) passes, while "1234" and a
                // 16-character number fail; this branch makes no digit check.
                if (phoneNumContext.length() < 5 || phoneNumContext.length() > 15) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                    return;
                }
            }

            if (TextUtils.isEmpty(phoneCodeContext)) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.code_empty));
                return;
            }

            // Joins area code and number with one space, e.g. "+44" and "123456" give "+44
            // 123456".
            String address = countryCode + " " + phoneNumContext;
            StafeVerifyRequestBean stafeVerifyRequestBean = new StafeVerifyRequestBean();
            stafeVerifyRequestBean.setAddress(address);
            stafeVerifyRequestBean.setAddressType("Mobile");
            stafeVerifyRequestBean.setCode(phoneCodeContext);
            stafeVerifyRequestBean.setDeviceInfo(new DeviceInfoRequestBean(getActivity()));
            unifyUserIdentifyCenterApi.StafeVerify(getContext(), "", stafeVerifyRequestBean,this);
        } else if (view.getId() == R.id.fgt_identify_phone_get_code) {
            phoneNumContext = phoneNum.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumContext)) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_empty));
                return;
            }
            countryCode = bandAreaCodeTv.getText().toString().trim();
            if (countryCode.equals("+86")) {
                if (!RegularCheckUtil.checkPhone(phoneNumContext)) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                    return;
                }
            } else {
                if (phoneNumContext.length() < 5 || phoneNumContext.length() > 15) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                    return;
                }
            }
            // Uses the same address format as the verify request, so for the same input both
            // requests carry the same string.
            String address = countryCode + " " + phoneNumContext;

            SendSafeVerifyCodeRequestBean sendSafeVerifyCodeRequestBean = new SendSafeVerifyCodeRequestBean();
            sendSafeVerifyCodeRequestBean.setAddress(address);
            sendSafeVerifyCodeRequestBean.setAddressType("Mobile");
            // Uses the SMS template resource, not the email one.
            sendSafeVerifyCodeRequestBean.setTemplateCode(getContext().getString(R.string.templateCode));
            sendSafeVerifyCodeRequestBean.setDeviceInfo(new DeviceInfoRequestBean(getActivity()));
            unifyUserIdentifyCenterApi.SendSafeVerifyCode(getContext(), "", sendSafeVerifyCodeRequestBean, this);
        } else if (view.getId() == R.id.aty_band_area_code) {//区域号码
            Bundle bundle = new Bundle();
            bundle.putString("upPageName", "找回密码身份验证-手机号验证");
            // Opens the area code picker with request code 1, so the choice comes back as an
            // activity result; getAreaCode reads a code from the "code" extra of such an Intent.
            ARouter.getInstance().build("/me/aty/login/selectAreaCode").withBundle("key", bundle).navigation(getActivity(), 1);
        }
    }


    @Override
    public void onCompleted(String url, String response) {
        // Logs every reply URL at error level before routing it.
        Log.e("IdentityPhoneFragment", url);
        //发送验证码
        if (url.contains("userAuth/sendSafeVerifyCode")) {
            // Lowercasing is only for case-insensitive key lookup; the beans below are parsed from
            // the original response, and a reply without respinfo is ignored.
            Map<String, String> rootmap = JSONUtils.parseKeyAndValueToMap(response.toLowerCase());
            if (rootmap.containsKey("respinfo")) {
                String resInfo = rootmap.get("respinfo");
                Map<String, String> resInfoMap = JSONUtils.parseKeyAndValueToMap(resInfo);
                // A missing errorcode leaves "0", which fails the "00000000" success test and so
                // takes the error path.
                String errorCode = "0";
                if (resInfoMap.containsKey("errorcode")) {
                    errorCode = resInfoMap.get("errorcode");
                }

                if (errorCode.equals("00000000")) {
                    SendSafeVerifyCodeResponseBean sendSafeVerifyCodeResponseBean = JSON.parseObject(response, SendSafeVerifyCodeResponseBean.class);
                    sendSafeVerifyCodeResponseBean.getData().getSalt();
                    sendSafeVerifyCodeResponseBean.getData().getMd5();
                    // On success the user gets the SMS toast, and the get-code button starts its
                    // countdown.
                    showToast(getActivity().getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();
                } else {
                    ErrorResponseBean errorResponseBean = JSON.parseObject(response, ErrorResponseBean.class);
                    String code = errorResponseBean.getRespInfo().getErrorCode();
                    String message = errorResponseBean.getRespInfo().getErrorMessage();
                    // Code 36 shows an information dialog with a no-op listener and only the
                    // confirm button.
                    if (code.equals("36")) {

                        CommonDialog commonDialog = new CommonDialog(getActivity(), getResources().getString(R.string.code_limit), "确定", "", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String code) {

                            }
                        });
                        // The right button is hidden before show, so it never appears.
                        commonDialog.invisibalRightButton();
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else if (code.equals("832") || code.equals("4")) {

                        // Codes 832 and 4 both offer registration; on "right" the number and area
                        // code are read again from the views at that moment, so any edits made
                        // since the request are what reach the register screen.
                        CommonDialog commonDialog = new CommonDialog(getActivity(), getResources().getString(R.string.no_register), "取消", "注册", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String result) {
                                if (result.equals("right")) {
                                    phoneNumContext = phoneNum.getText().toString().trim();
                                    countryCode = bandAreaCodeTv.getText().toString().trim();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("phoneNumContext", phoneNumContext);
                                    bundle.putString("countryCode", countryCode);
                                    bundle.putString("upPageName", "找回密码身份验证-手机号验证");
                                    ARouter.getInstance().build("/me/aty/login/register").withBundle("key", bundle).navigation();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else {
                        UnifyUserCodeUtils.unifyUserCode(getActivity(), message, code);
                    }
                }
            }
        }
        //校验验证码
        if (url.contains("userAuth/safeVerify")) {
            // The verify branch uses the same success test; on success the returned safe ticket
            // and the page name go to the set-password route.
            Map<String, String> rootmap = JSONUtils.parseKeyAndValueToMap(response.toLowerCase());
            if (rootmap.containsKey("respinfo")) {
                String resInfo = rootmap.get("respinfo");
                Map<String, String> resInfoMap = JSONUtils.parseKeyAndValueToMap(resInfo);
                String errorCode = "0";
                if (resInfoMap.containsKey("errorcode")) {
                    errorCode = resInfoMap.get("errorcode");
                }

                if (errorCode.equals("00000000")) {
                    StafeVerifyResponseBean stafeVerifyResponseBean = JSON.parseObject(response, StafeVerifyResponseBean.class);
                    //如果成功了，产生了验证票
                    String safeTicket = stafeVerifyResponseBean.getSafeTicket();
                    //跳转到重设密码页面
                    Bundle bundle = new Bundle();
                    bundle.putString("safeTicket", safeTicket);
                    bundle.putString("upPageName", "找回密码身份验证-手机号验证");
                    ARouter.getInstance().build("/me/aty/my/setPass").withBundle("key", bundle).navigation();
                } else {
                    ErrorResponseBean errorResponseBean = JSON.parseObject(response, ErrorResponseBean.class);
                    String code = errorResponseBean.getRespInfo().getErrorCode();
                    String message = errorResponseBean.getRespInfo().getErrorMessage();
                    // Here only 832 prompts registration, with inline text, and the register
                    // bundle names the source page under "point" rather than "upPageName".
                    if (code.equals("832")) {
                        CommonDialog commonDialog = new CommonDialog(getActivity(), "手机号码还没有注册哦，请先注册", "取消", "注册", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String result) {
                                if (result.equals("right")) {
                                    phoneNumContext = phoneNum.getText().toString().trim();
                                    countryCode = bandAreaCodeTv.getText().toString().trim();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("point", "找回密码身份验证-手机号验证");
                                    bundle.putString("phoneNumContext", phoneNumContext);
                                    bundle.putString("countryCode", countryCode);
                                    ARouter.getInstance().build("/me/aty/login/register").withBundle("key", bundle).navigation();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else {
                        UnifyUserCodeUtils.unifyUserCode(getActivity(), message, code);
                    }

                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the get-code button after the fragment is
        // destroyed.
        countDownTimeUtils.cancle();
    }

    /**
     * 获取区号
     *
     * @param data
     */
    public void getAreaCode(Intent data) {
        // A missing "code" extra gives null, which the TextView shows as empty text; the next
        // click then reads an empty area code, applies the length rule, and builds an address such
        // as " 123456".
        String areaCode = data.getStringExtra("code");
        bandAreaCodeTv.setText(areaCode);
    }

    /**
     * Returns the last number read on a click or in a registration dialog, whether or not it
     * passed validation; null before either happens.
     */
    public String getPhoneNum() {
        return phoneNumContext;
    }
}
