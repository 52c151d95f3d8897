/*
 * SMS-code login screen. A click either sends a verification code or submits a login, after
 * checking the phone number against the selected area code. Both requests go through
 * unifyUserIdentifyCenterApi with this fragment as the callback, and onCompleted branches on the
 * URL tag. On a successful login it stores the tokens and profile in preferences and binds the
 * push registration ID to the phone number. It then posts a login event, finishes the host
 * activity with RESULT_OK and, if a stored invitation code exists, submits it. onClick writes
 * phoneContext and countryCode, and later steps read them back, so onActivityCreated must run
 * before any click.
 */
package com.telrenor.me.fgt;

import android.app.Activity;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.beans.LoginSuccessEventBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ClearUserInformationUtils;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.BindMobileApi;
import com.telrenor.me.api.InvitationCodeApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.aty.login.LoginAty;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.LoginResponseBean;
import com.telrenor.me.bean.SendSmsResponseBean;
import com.telrenor.me.bean.commit.AccountSmsLoginRequestBean;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.telrenor.me.bean.commit.InvitationCodeRequestBean;
import com.telrenor.me.bean.commit.SendSmsRequestBean;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信登录界面
 * */

public class LoginMsgFragment extends BaseFgt {
    //手机号,验证码,发送验证码按钮
    @BindView(R2.id.fgt_login_msg_phone)
    ClearEditText loginMsgPhone;
    @BindView(R2.id.fgt_login_msg_code)
    ClearEditText loginMsgCode;
    /**
     * This send button also serves as the countdown display, because countDownTimeUtils is built
     * around it.
     */
    @BindView(R2.id.fgt_login_msg_send)
    TextView loginMsgSendTv;
    //手机号,验证码,区号
    private String phoneContext, codeContent, countryCode;
    //区域选择
    @BindView(R2.id.fgt_login_area_code)
    TextView loginAreaCodeTv;
    //传值验证码的登录类型
    private String smsType = "login";
    /**
     * Created in onActivityCreated; onClick needs it, so it must exist before the first click.
     */
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;

    //验证码倒计时
    private CountDownTimeUtils countDownTimeUtils;

    @Override
    protected void httpRequest() {

    }

    @Override
    protected void initialized() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The timer takes loginMsgSendTv, so it is built only after the views are bound to the
        // fields.
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        countDownTimeUtils = new CountDownTimeUtils(loginMsgSendTv);
    }

    //获取布局
    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_login_msg;
    }

    //控件点击事件
    @OnClick({R2.id.fgt_login_area_code,R2.id.fgt_login_msg_register, R2.id.fgt_login_msg_login, R2.id.fgt_login_msg_send})
    void onClick(View view) {
        //防止重复点击
        if (!ForbidFastClickUtil.isFastClick()) {
            // Area selection starts with request code 1 through the host activity; getAreaCode
            // expects the Intent returned from that screen.
            if (view.getId() == R.id.fgt_login_area_code) {
                Bundle bundle = new Bundle();
                // The next page receives this page's label as "upPageName" inside a bundle stored
                // under "key".
                bundle.putString("upPageName","登录-验证码登录");
                ARouter.getInstance()
                        .build("/me/aty/login/selectAreaCode")
                        .withBundle("key",bundle)
                        .navigation(getActivity(),1);
            } else if (view.getId() == R.id.fgt_login_msg_register) {
                Bundle bundle = new Bundle();
                bundle.putString("upPageName","登录-验证码登录");
                ARouter.getInstance()
                        .build("/me/aty/login/register")
                        .withBundle("key",bundle)
                        .navigation();
            } else if (view.getId() == R.id.fgt_login_msg_login) {
                // Both inputs are re-read on every click; phoneContext stays in the field because
                // bindMobile reuses it after a successful login.
                phoneContext = loginMsgPhone.getText().toString().trim();
                codeContent = loginMsgCode.getText().toString().trim();


                //判断手机号
                if (TextUtils.isEmpty(phoneContext)) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_empty));
                    return;
                }
                countryCode = loginAreaCodeTv.getText().toString().trim();
                // Only "+86" uses the strict pattern check; any other area code accepts 5 to 15
                // characters, so "1234" is rejected and "12345" passes.
                if(countryCode.equals("+86")) {
                    if (!RegularCheckUtil.checkPhone(phoneContext)) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                        return;
                    }
                }else{
                    if(phoneContext.length()<5||phoneContext.length()>15){
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                        return;
                    }
                }
                //判断验证码
                if (TextUtils.isEmpty(codeContent)) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.code_empty));
                    return;
                }
                // Example: "+86" and "13800000000" give areaCode "86" and mobile "+86
                // 13800000000", with a single space between them.
                String areaCode = countryCode.substring(1);
                String phoneNumWithCode = countryCode+" "+phoneContext;
                // The dialog is removed in onCompleted or onFailed, whichever response arrives.
                showProgressDialog();
                //调接口
                AccountSmsLoginRequestBean accountSmsLoginRequestBean = new AccountSmsLoginRequestBean();
                accountSmsLoginRequestBean.setMobile(phoneNumWithCode);
                accountSmsLoginRequestBean.setSmsCode(codeContent);
                accountSmsLoginRequestBean.setCountryAreaCode(areaCode);
                //设备号
                DeviceInfoRequestBean deviceInfo = new DeviceInfoRequestBean(getActivity());
                accountSmsLoginRequestBean.setDeviceInfo(deviceInfo);
                // The reply comes back to this fragment's onCompleted, which recognises it by a
                // UrlTag containing "loginBySms".
                unifyUserIdentifyCenterApi.AccountSmsLogin(getContext(), accountSmsLoginRequestBean, this);
            } else if (view.getId() == R.id.fgt_login_msg_send) {
                //发送验证码
                phoneContext = loginMsgPhone.getText().toString().trim();
                //判断手机号
                if (TextUtils.isEmpty(phoneContext)) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_empty));
                    return;
                }
                // Sending a code repeats the phone validation, but needs no code field, so an
                // empty code is fine here.
                countryCode = loginAreaCodeTv.getText().toString().trim();
                if (countryCode.equals("+86")) {
                    if (!RegularCheckUtil.checkPhone(phoneContext)) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                        return;
                    }
                }else{
                    if(phoneContext.length()<5||phoneContext.length()>15){
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                        return;
                    }
                }
                String phoneNumWithCode = countryCode+" "+phoneContext;
                showProgressDialog();
                //调接口
                SendSmsRequestBean sendSmsRequestBean = new SendSmsRequestBean();
                sendSmsRequestBean.setAutoCreate("N");
                sendSmsRequestBean.setMobile(phoneNumWithCode);
                sendSmsRequestBean.setTemplateCode(getContext().getString(R.string.templateCode));
                // smsType stays "login" for the whole life of this fragment.
                sendSmsRequestBean.setSmsType(smsType);
                //设备号
                DeviceInfoRequestBean deviceInfo = new DeviceInfoRequestBean(getActivity());
                sendSmsRequestBean.setDeviceInfo(deviceInfo);
                // The reply is handled in onCompleted under a UrlTag containing "sendSms"; the
                // countdown starts only there, on success.
                unifyUserIdentifyCenterApi.SendSms(getContext(), sendSmsRequestBean, this);
            }
        }
    }

    /**
     * 错误返回
     * */
    @Override
    public void onFailed(String UrlTag, int errorNo, String strMsg) {
        // A failed request only dismisses the dialog after the base handling, so no countdown
        // starts and the user can try again.
        super.onFailed(UrlTag, errorNo, strMsg);
        removeProgressDialog();
    }
    /**
     * 正确返回
     * */
    @Override
    public void onCompleted(String UrlTag, String json) {
        // The dialog is dismissed first, whatever the tag, including tags no branch below handles.
        removeProgressDialog();
        if (UrlTag.contains("sendSms")) {
            // The whole JSON is lowercased before it goes into the map, so every key lookup below
            // uses lowercase names such as "respinfo" and "errorcode".
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(json.toLowerCase());
            //判断请求是否成功
            if(map.containsKey("success")) {
                LogUtils.e("====获取验证码接口success："+map.get("success"));
                // A true "success" value shows the toast, starts the countdown and returns early.
                // A false or missing value falls through to the respinfo check.
                if (Boolean.parseBoolean(map.get("success"))){
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();
                    Log.e("=====data=====","成功了");
                    return;
                }
            }

            if(map.containsKey("respinfo")) {
                Map<String, String> respInfoMap = JSONUtils.parseKeyAndValueToMap(map.get("respinfo"));
                // Without an errorcode, the default "0" differs from "00000000", so the response
                // is treated as an error.
                String errorCode = "0";
                if (respInfoMap.containsKey("errorcode")) {
                    errorCode = respInfoMap.get("errorcode");
                }
                // "00000000" is the success code; on success the toast is shown and the countdown
                // starts, as in the early-return path above.
                if (errorCode.equals("00000000")) {
                    SendSmsResponseBean sendSmsResponseBean = JSON.parseObject(json, SendSmsResponseBean.class);
                    sendSmsResponseBean.getData().getSalt();
                    sendSmsResponseBean.getData().getMd5();
                    ToastUtil.showToast(getContext(), getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();
                } else {
                    // The error bean is parsed from the original JSON, not the lowercased one, so
                    // the message keeps its case.
                    ErrorResponseBean errorResponseBean = JSON.parseObject(json, ErrorResponseBean.class);
                    String error = errorResponseBean.getRespInfo().getErrorCode();
                    String errorMsg = errorResponseBean.getRespInfo().getErrorMessage();
                    // Code "4" opens a dialog that offers registration; "36" shows a single-button
                    // limit notice; any other code goes to UnifyUserCodeUtils.
                    if (error.equals("4")) {
                        CommonDialog commonDialog = new CommonDialog(getActivity(), getActivity().getResources().getString(R.string.no_register), getActivity().getResources().getString(R.string.cancel), getActivity().getResources().getString(R.string.register), new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String str) {
                                // "right" is the register button. The phone and area code are
                                // re-read at tap time, so edits made after the request are carried
                                // over.
                                if (str.equals("right")) {
                                    String phone = loginMsgPhone.getText().toString().trim();
                                    countryCode = loginAreaCodeTv.getText().toString().trim();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("upPageName","登录-验证码登录");
                                    bundle.putString("phoneNumContext", phone);
                                    bundle.putString("countryCode", countryCode);
                                    ARouter.getInstance()
                                            .build("/me/aty/login/register")
                                            .withBundle("key",bundle)
                                            .navigation();
                                }
                            }
                        });
                        // The dialog was just created, so this check always passes and the dialog
                        // is shown.
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else if (error.equals("36")) {
                        CommonDialog commonDialog = new CommonDialog(getActivity(), getResources().getString(R.string.code_limit), "确定", "", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String str) {
                            }
                        });
                        // Hiding the right button leaves only the confirm button, whose callback
                        // does nothing.
                        commonDialog.invisibalRightButton();
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else {
                        UnifyUserCodeUtils.unifyUserCode(getContext(), errorMsg, error);
                    }
                }
            }
        }

        // The login reply has no "success" shortcut; only respinfo's errorcode decides the
        // outcome.
        if (UrlTag.contains("loginBySms")) {
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(json.toLowerCase());
            //判断请求是否成功

            if(map.containsKey("respinfo")) {
                Map<String, String> respInfoMap = JSONUtils.parseKeyAndValueToMap(map.get("respinfo"));
                String errorCode = "0";
                if (respInfoMap.containsKey("errorcode")) {
                    errorCode = respInfoMap.get("errorcode");
                }
                // The steps run in this order: store the session through loginSet, save the
                // profile fields, record tracking, bind the phone with the token from this
                // response, post the event and finish the activity, then submit the invitation
                // code.
                if (errorCode.equals("00000000")) {
                    //请求成功
                    LoginResponseBean loginResponseBean = JSON.parseObject(json, LoginResponseBean.class);
                    //登录成功
                    ClearUserInformationUtils.loginSet(getActivity(), loginResponseBean.getUserInfo().getId(), loginResponseBean.getData().getToken(), loginResponseBean.getData().getTokenType(),loginResponseBean.getData().getRefreshToken());
                    PreferencesUtils.putString(getActivity(), "phone", loginResponseBean.getUserInfo().getMobile());
                    showToast("登录成功");
                    PreferencesUtils.putString(getActivity(), "isVolunteer", loginResponseBean.getVolunteer().getIsVolunteer());
                    PreferencesUtils.putString(getActivity(), "volunteerStatus", loginResponseBean.getVolunteer().getVolunteerStatus());
                    PreferencesUtils.putString(getActivity(), "volunteerId", loginResponseBean.getVolunteer().getVolunteerId());
                    PreferencesUtils.putString(getContext(), "avatar", loginResponseBean.getUserInfo().getAvatar());
                    PreferencesUtils.putString(getContext(), "nickName", loginResponseBean.getUserInfo().getNickName());
                    buryPoint("P10010");
                    //保存验证码登录返回token,请求绑定手机号功能
                    bindMobile(loginResponseBean.getData().getToken());
                    buryPointToMainActivity("登录-验证码登录");
                    onLoginSuccess();
                    //调邀请码接口
                    invitationCode();

                } else {
                    ErrorResponseBean errorResponseBean = JSON.parseObject(json, ErrorResponseBean.class);
                    String error = errorResponseBean.getRespInfo().getErrorCode();
                    String errorMsg = errorResponseBean.getRespInfo().getErrorMessage();
                    // Both "4" and "832" lead to the registration offer. Here the page label sent
                    // to register differs from the send-code branch.
                    if (error.equals("4") || error.equals("832")) {
                        CommonDialog commonDialog = new CommonDialog(getActivity(), getActivity().getResources().getString(R.string.no_register), getActivity().getResources().getString(R.string.cancel), getActivity().getResources().getString(R.string.register), new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String str) {
                                if (str.equals("right")) {
                                    String phone = loginMsgPhone.getText().toString().trim();
                                    countryCode = loginAreaCodeTv.getText().toString().trim();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("upPageName","登录-短信验证码登录");
                                    bundle.putString("phoneNumContext", phone);
                                    bundle.putString("countryCode", countryCode);
                                    ARouter.getInstance()
                                            .build("/me/aty/login/register")
                                            .withBundle("key",bundle)
                                            .navigation();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else {
                        UnifyUserCodeUtils.unifyUserCode(getActivity(), errorMsg, error);
                    }
                }
            }
        }
        if (UrlTag.contains("push/bindMobile")) {
        }
    }

    /**
     * 绑定手机号
     * */
    private void bindMobile(String token) {
        //绑定手机号功能
        BindMobileApi bindMobileApi = new BindMobileApi();
        // The push registration ID is paired with phoneContext from the last login click; that
        // value has no area code prefix.
        BindMobileRequestBean bindMobileRequestBean = new BindMobileRequestBean();
        bindMobileRequestBean.setEquipmentID(JPushInterface.getRegistrationID(getContext()));
        bindMobileRequestBean.setPhoneNumber(phoneContext);
        // This fragment receives the reply as well, under a tag containing "push/bindMobile".
        bindMobileApi.bindMobile(getActivity(),token,bindMobileRequestBean,this);
    }

    /**
     * 邀请码
     * */
    private void invitationCode(){
        // The request is skipped when no "invitation_code" is stored. The code, the userId and the
        // token all come from preferences, not from the login response.
        if(!TextUtils.isEmpty(PreferencesUtils.getString(getContext(),"invitation_code",""))){
            InvitationCodeRequestBean invitationCodeRequestBean = new InvitationCodeRequestBean();
            InvitationCodeRequestBean.EquipmentMsgBean equipmentMsgBean = new InvitationCodeRequestBean.EquipmentMsgBean(getContext());
            equipmentMsgBean.setCode(PreferencesUtils.getString(getContext(),"invitation_code",""));
            equipmentMsgBean.setUserId(PreferencesUtils.getString(getContext(),"userId",""));
            invitationCodeRequestBean.setEquipmentMsg(equipmentMsgBean);
            InvitationCodeApi invitationCodeApi = new InvitationCodeApi();
            invitationCodeApi.invitationCode(getContext(),PreferencesUtils.getString(getContext(),"token",""),invitationCodeRequestBean,this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating the send button after the fragment is gone.
        countDownTimeUtils.cancle();
    }

    /**
     * 接收选择的区号
     */
    public void getAreaCode(Intent data) {
        // The chosen code replaces the label text, and the next validation reads it. For example,
        // "+86" selects the strict phone check and any other value selects the 5 to 15 length
        // rule.
        String areaCode = data.getStringExtra("code");
        loginAreaCodeTv.setText(areaCode);
    }

    /**
     * 初始化埋点对象
     */
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // The host must be a LoginAty, because the tracking data takes the upper column type and
        // page name from it.
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(getActivity(), "", "99",
                "登录-验证码登录", "", ((LoginAty) getActivity()).getUpColumnType(), ((LoginAty) getActivity()).getUpPageName());
        return reqPointInfoBean;
    }

    /**
     * 登录成功后操作(延时发送登录成功事件)
     * */
    private void onLoginSuccess(){
        // The event is posted from a separate thread after a 50 ms pause, while this thread goes
        // on straight away to set the result and finish the activity.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                    EventBus.getDefault().post(new LoginSuccessEventBean("login_success"));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
