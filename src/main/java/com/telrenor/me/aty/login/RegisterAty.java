/*
 * Runs the phone-number registration screen: the user picks an area code, requests an SMS code,
 * then submits phone, code and agreement to register. onClick checks the input and sends requests
 * through UnifyUserIdentifyCenterApi with this activity as the callback. onCompleted sorts replies
 * by tag. On a good registration it stores the session and profile in preferences, then fires the
 * points, mobile-binding and invitation requests, posts "register_success" on EventBus and
 * finishes. The API object and countdown are created in initialized; onClick and onDestroy use
 * them, and registerPhone set in onClick is read again by bindMobile.
 */
package com.telrenor.me.aty.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.beans.me.AddIntegralCommitBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ClearUserInformationUtils;
import com.telrenor.common.utils.CountDownTimeUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.api.BindMobileApi;
import com.telrenor.me.api.InvitationCodeApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.RegisterSmsResponse;
import com.telrenor.me.bean.SendSmsResponseBean;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.telrenor.me.bean.commit.InvitationCodeRequestBean;
import com.telrenor.me.bean.commit.RegisterSmsRequestBean;
import com.telrenor.me.bean.commit.SendSmsRequestBean;
import com.lidroid.xutils.util.LogUtils;
import com.lzf.easyfloat.EasyFloat;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：注册页面
 */
@Route(path = "/me/aty/login/register")//注册页面

public class RegisterAty extends BaseNoTitleAty implements TextWatcher, CompoundButton.OnCheckedChangeListener {
    /**
     * Filled by the generated injector from the Intent extra "key" and read in initBundleData. It
     * stays null when the screen is opened without that extra.
     */
    @Autowired(name = "key")
    Bundle bundle;

    @BindView(R.id.aty_register_phone)
    ClearEditText phoneCet;
    @BindView(R.id.aty_register_code)
    ClearEditText codeCet;
    @BindView(R.id.aty_register_cb_select)
    CheckBox registerCb;
    @BindView(R.id.aty_register_area_code)
    TextView registerAreaCodeTv;
    @BindView(R.id.aty_register_get_code)
    TextView registerGetCode;
    @BindView(R.id.aty_register_but)
    Button registerBut;

    /**
     * Request code for the area-code picker; onActivityResult only accepts a result that carries
     * this code and resultCode 1.
     */
    private static final int REQUEST_CODE = 1;


    /**
     * Bound to the get-code TextView. It starts only after a successful SMS reply and is cancelled
     * in onDestroy.
     */
    CountDownTimeUtils countDownTimeUtils;

    private String smsType = "regist";
    private String getSmsType = "RegistSMSTemplate";//获取短信验证码的type
    /**
     * Passed as the previous-page argument of the tracking info in initBuryPointDate; replaced by
     * the bundle's "upPageName" value when a bundle is present.
     */
    private String upPageName = "";//上一个页面
    private String phoneNumContext = "";//手机号码备用
    private String identifyPhoneCountryCode = "";//备用区号

    /**
     * Rewritten on every get-code or register click. bindMobile reads it after a good
     * registration, so it holds the number that was just submitted.
     */
    private String registerPhone;//注册手机号
    private String countryCode;//国家号码
    private String registerCode;//注册验证码
    private boolean registerCbSelect;//注册协议是否选中
    private String IMEI;//手机IMEI号
    private String IP;//手机IP地址
    private String nextWorkType;//当前网络
    private String resolution;//分辨率
    private HashMap<String, String> phoneMessage;//手机信息

    private IntegralApi integralApi;//积分接口


    //获取验证码的接口
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_register_aty;
    }

    @Override
    protected int setBackButtonId() {
        // Returns -1 instead of a view id; the screen's own back view is handled in the
        // aty_register_back case of onClick.
        return -1;
    }

    @Override
    public void initView() {
        // Every edit of either field and every checkbox toggle ends in UpdateRegisterButton, which
        // keeps the register button's enabled state current.
        phoneCet.addTextChangedListener(this);
        codeCet.addTextChangedListener(this);
        registerCb.setOnCheckedChangeListener(this);
        integralApi =new IntegralApi();

        //设置注册不可拖拽小助手
        EasyFloat.appFloatDragEnable(false);
    }

    @OnClick({R.id.aty_register_back, R.id.aty_register_get_code, R.id.aty_register_area_code, R.id.aty_register_but, R.id.aty_register_login, R.id.aty_register_service_agree, R.id.aty_register_see, R.id.aty_register_service_policy})
    void onClick(View v) {
        // Clicks that ForbidFastClickUtil reports as too quick are dropped, so a double tap cannot
        // send two SMS or register requests.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.aty_register_back) {
            buryPoint("P10022");//埋点
            finish();
        } else if (v.getId() == R.id.aty_register_see) {
            // Records a tracking event, then judgeBack decides whether to return home or just
            // close.
            buryPointToMainActivity("注册");//埋点

            judgeBack();//判断返回键要执行的方法
        } else if (v.getId() == R.id.aty_register_get_code) {//获取验证码
            registerPhone = phoneCet.getText().toString().trim();//电话号码
            if (TextUtils.isEmpty(registerPhone)) {
                ToastUtil.showToast(this, getResources().getString(R.string.phone_empty));
                return;
            }
            countryCode = registerAreaCodeTv.getText().toString().trim();//国家号码
            if (TextUtils.isEmpty(registerPhone)) {
                ToastUtil.showToast(this, getResources().getString(R.string.phone_empty));
                return;
            }
            // Mainland numbers (+86) must pass RegularCheckUtil.checkPhone. Any other area code
            // only needs a length of 5 to 15 characters, so "12345" passes while "1234" or a
            // 16-digit string shows phone_error.
            if (countryCode.equals("+86")) {
                if (!RegularCheckUtil.checkPhone(registerPhone)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                    return;
                }
            }else {
                if (registerPhone.length()<5||registerPhone.length()>15){
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                    return;
                }
            }

            //电话号码加空格拼接
            String phoneAndCode = countryCode + " " + registerPhone;
            // The progress dialog is dismissed at the top of onCompleted when the reply arrives.
            showProgressDialog();
            SendSmsRequestBean sendSmsRequestBean =new SendSmsRequestBean();
            sendSmsRequestBean.setMobile(phoneAndCode);
            sendSmsRequestBean.setTemplateCode(getString(R.string.templateCode));
            sendSmsRequestBean.setSmsType("");
            sendSmsRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
            // The reply returns through onCompleted with a tag containing "sendSms".
            unifyUserIdentifyCenterApi.SendSms(this,sendSmsRequestBean,this);
        } else if (v.getId() == R.id.aty_register_area_code) {//选择国家区号
            Bundle bundle = new Bundle();
            bundle.putString("upPageName", "注册");
            // Opens the area-code picker for a result; the chosen code comes back in
            // onActivityResult.
            ARouter.getInstance().build("/me/aty/login/selectAreaCode").withBundle("key", bundle).navigation(this, REQUEST_CODE);
        } else if (v.getId() == R.id.aty_register_but) {//注册
            registerPhone = phoneCet.getText().toString().trim();//电话号码
            registerCode = codeCet.getText().toString().trim();//验证码
            // Registration goes ahead only if the phone is non-empty and well formed, the code is
            // non-empty and the agreement is checked. Each failed check shows its own toast and
            // returns before any dialog or request.
            registerCbSelect = registerCb.isChecked();//注册协议是否选中

            countryCode = registerAreaCodeTv.getText().toString().trim();//国家号码
            if (TextUtils.isEmpty(registerPhone)) {
                ToastUtil.showToast(this, getResources().getString(R.string.phone_empty));
                return;
            }
            if (countryCode.equals("+86")) {
                if (!RegularCheckUtil.checkPhone(registerPhone)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                    return;
                }
            }else {
                if (registerPhone.length()<5||registerPhone.length()>15){
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_error));
                    return;
                }
            }
            if (TextUtils.isEmpty(registerCode)) {
                ToastUtil.showToast(this, getResources().getString(R.string.code_empty));
                return;
            }
            if (!registerCbSelect) {
                ToastUtil.showToast(this, getResources().getString(R.string.agree_treaty));
                return;
            }

            // substring(1) drops the first character, so "+86" becomes "86". The label must be
            // non-empty and start with the plus sign for this to produce the bare digits.
            String countryCodeNumber = countryCode.substring(1);// 国家号码截取掉加号
            String phoneAndCode = countryCode + " " + registerPhone;//电话号码加空格拼接
            // Location comes from preferences, and the city code defaults to "000000" when none is
            // stored.
            String cityCode = PreferencesUtils.getString(this,"cityCode","000000");
            String cityName = PreferencesUtils.getString(this,"cityName","");
            String provinceName = PreferencesUtils.getString(this,"provinceName","");
            // The city is appended only when it differs from the province. "Guangdong" and
            // "Shenzhen" give "GuangdongShenzhen", while "Beijing" and "Beijing" give just
            // "Beijing".
            String cityAndProvince = provinceName;
            if (!provinceName.equals(cityName)){
                cityAndProvince += cityName;
            }
            showProgressDialog();
            //注册接口
            RegisterSmsRequestBean registerSmsRequestBean =new RegisterSmsRequestBean();
            registerSmsRequestBean.setCountryCode(countryCodeNumber);
            registerSmsRequestBean.setCityCode(cityCode);
            registerSmsRequestBean.setCityName(cityAndProvince);
            registerSmsRequestBean.setMobile(phoneAndCode);
            registerSmsRequestBean.setSmsCode(registerCode);
            registerSmsRequestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
            // The reply returns through onCompleted with a tag containing "regist/sms".
            unifyUserIdentifyCenterApi.RegisterSms(this,registerSmsRequestBean,this);
        } else if (v.getId() == R.id.aty_register_login) {
            finish();
        } else if (v.getId() == R.id.aty_register_service_agree) {//服务协议
            Bundle bundle = new Bundle();
            // The service agreement and the privacy page share one route; they differ only in the
            // url_behind query type and the page name passed in the bundle.
            bundle.putString("url_behind", "/protocol?type=protocol");
            bundle.putString("upPageName", "注册");
            bundle.putString("currentPageName", "服务协议");
            ARouter.getInstance().build("/me/aty/agreementPolicy").withBundle("key", bundle).navigation();
        } else if (v.getId() == R.id.aty_register_service_policy) {//隐私条款
            Bundle bundle = new Bundle();
            bundle.putString("url_behind", "/protocol?type=privacy");
            bundle.putString("upPageName", "注册");
            bundle.putString("currentPageName", "隐私条款");
            ARouter.getInstance().build("/me/aty/agreementPolicy").withBundle("key", bundle).navigation();
        } else {
            Log.e("LOG", "ELSE");
        }
    }


    @Override
    public void initBundleData() {
        // Without a bundle every field keeps its "" default and the views keep their layout
        // values.
        if (bundle != null) {
            upPageName = bundle.getString("upPageName");//上一个页面
            phoneNumContext = bundle.getString("phoneNumContext");//手机号码
            identifyPhoneCountryCode = bundle.getString("countryCode");//国家区号
            phoneCet.setText(phoneNumContext);
            // The area-code label is replaced only by a non-empty value, so the layout's default
            // code stays otherwise.
            if (!TextUtils.isEmpty(identifyPhoneCountryCode)) {
                registerAreaCodeTv.setText(identifyPhoneCountryCode);
            }
        }
    }

    @Override
    protected void initialized() {
        // Collects device details into fields when the screen is initialised.
        phoneMessage = GetForMessageUtils.getPhoneMessage();//获取手机信息
        IMEI = GetForMessageUtils.getIMEI(this);//IMEI
        IP = GetForMessageUtils.getIPAddress(this);//IP
        nextWorkType = GetForMessageUtils.getAPNType(this);//当前网络
        resolution = GetForMessageUtils.getResolution(this);//分辨率


        // Created here rather than in a field initializer. The SMS and register branches of
        // onClick and the cancel in onDestroy dereference these objects.
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();

        countDownTimeUtils = new CountDownTimeUtils(registerGetCode);

    }


    @Override
    public void onCompleted(String tag, String response) {
        // Runs for every tag, including replies to requests that never showed the dialog.
        removeProgressDialog();
        LogUtils.e("====获取验证码接口：" + tag);
        String data;
        Map<String, String> maps;
        if (tag.contains("sendSms")) {//获取验证码
            // The whole reply is lowercased before the map lookup so the keys "success",
            // "respinfo" and "errorcode" match whatever their case. The typed beans below are
            // parsed from the untouched response.
            maps = JSONUtils.parseKeyAndValueToMap(response.toLowerCase());
            // A reply with a "success" key ends here: the toast and countdown run only when the
            // value parses as true, and any other value returns silently.
            if (maps.containsKey("success")) {
                data = maps.get("success");
                LogUtils.e("====获取验证码接口success：" +data);
                //获取验证码成功
                if (Boolean.parseBoolean(data)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();
                    Log.e("=====data=====", "成功了");
                }
                return;
            }else if (maps.containsKey("respinfo")) {
                data = maps.get("respinfo");
                maps = JSONUtils.parseKeyAndValueToMap(data);
                // When no errorcode key exists it defaults to "0", which falls into the error
                // branch below.
                String errorcode = "0";
                if (maps.containsKey("errorcode")) {
                    errorcode = maps.get("errorcode");
                }
                // "00000000" is the only code treated as success. The reply is parsed into
                // SendSmsResponseBean, then the success toast is shown and the countdown starts.
                if (errorcode.equals("00000000")) {
                    SendSmsResponseBean responseBean = JSON.parseObject(response, SendSmsResponseBean.class);
                    Log.e("=====data=====", responseBean.getData().toString());
                    String salt = responseBean.getData().getSalt();
                    String md5 = responseBean.getData().getMd5();
                    //获取验证码成功
                    ToastUtil.showToast(this, getResources().getString(R.string.sms_success));
                    countDownTimeUtils.RunTimer();

                } else {
                    ErrorResponseBean errorResponseBean = JSON.parseObject(response, ErrorResponseBean.class);
                    String errCode = errorResponseBean.getRespInfo().getErrorCode();
                    String errMsg = errorResponseBean.getRespInfo().getErrorMessage();
                    // Error code "602" offers a dialog whose right button records tracking and
                    // closes the screen. "36" shows the code_limit message with only the left
                    // button visible. Any other code goes to UnifyUserCodeUtils.
                    if (errCode.equals("602")) {
                        CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.registered), "取消", "立即登录", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String type) {
                                if (type.equals("right")) {
                                    buryPoint("P10022");//埋点
                                    finish();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else if (errCode.equals("36")) {
                        CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.code_limit), "确定", "", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String type) {
                            }
                        });
                        commonDialog.invisibalRightButton();
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else {
                        UnifyUserCodeUtils.unifyUserCode(this, errMsg, errCode);
                    }
                }
            }

        }
        // Checked independently of the sendSms branch, so a tag matching both would run both
        // blocks.
        if (tag.contains("regist/sms")){//注册
            maps = JSONUtils.parseKeyAndValueToMap(response.toLowerCase());
            if (maps.containsKey("respinfo")) {
                data = maps.get("respinfo");
                maps = JSONUtils.parseKeyAndValueToMap(data);
                String errorcode = "0";
                if (maps.containsKey("errorcode")) {
                    errorcode = maps.get("errorcode");
                }
                // On success the reply is parsed as RegisterSmsResponse. The session is stored
                // through loginSet and the profile and volunteer fields go into preferences before
                // any follow-up request is sent.
                if (errorcode.equals("00000000")) {
                    //注册成功
                    RegisterSmsResponse responseBean = JSON.parseObject(response, RegisterSmsResponse.class);
                    //统一存放用户信息
                    ClearUserInformationUtils.loginSet(this, responseBean.getUserInfo().getId(), responseBean.getData().getToken(), responseBean.getData().getTokenType(), responseBean.getData().getRefreshToken());
                    PreferencesUtils.putString(this, "phone", responseBean.getUserInfo().getMobile());//电话
                    showToast(this.getResources().getString(R.string.register_success));//注册成功
                    PreferencesUtils.putString(this, "isVolunteer", responseBean.getVolunteer().getIsVolunteer());//是否为志愿者
                    PreferencesUtils.putString(this, "volunteerStatus", responseBean.getVolunteer().getVolunteerStatus());//志愿者状态
                    PreferencesUtils.putString(this, "volunteerId", responseBean.getVolunteer().getVolunteerId());//志愿者id
                    PreferencesUtils.putString(this, "avatar", responseBean.getUserInfo().getAvatar());//头像
                    PreferencesUtils.putString(this, "nickName", responseBean.getUserInfo().getNickName());//昵称
                    // signIntegral and invitationCode read the "userId" and "token" preference
                    // keys, while bindMobile gets its token straight from this response.
                    signIntegral();//注册加积分
                    buryPoint("P10006");//埋点
                    bindMobile(responseBean.getData().getToken());//绑定手机号
                    invitationCode();

                    // The string event "register_success" is posted to EventBus subscribers before
                    // the screen finishes.
                    EventBus.getDefault().post("register_success");

                    finish();
                } else {
                    ErrorResponseBean errorResponseBean = JSON.parseObject(response, ErrorResponseBean.class);
                    String errCode = errorResponseBean.getRespInfo().getErrorCode();
                    String errMsg = errorResponseBean.getRespInfo().getErrorMessage();
                    // "602" and "703" both show the same registered dialog, whose right button
                    // records tracking and finishes.
                    if (errCode.equals("602")) {
                        CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.registered), "取消", "立即登录", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String type) {
                                if (type.equals("right")) {
                                    buryPoint("P10022");//埋点
                                    finish();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    }else if (errCode.equals("703")) {
                        CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.registered), "取消", "立即登录", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String type) {
                                if (type.equals("right")) {
                                    buryPoint("P10022");//埋点
                                    finish();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else {
                        UnifyUserCodeUtils.unifyUserCode(this, errMsg, errCode);
                    }
                }
            }
        }
        //绑定手机号
        if (tag.contains("push/bindMobile")) {

        }
        //积分接口回调
        if (tag.contains("modifyCredicts")) {

        }
    }

    /**
     * Describtion: 注册加积分
     */
    private void signIntegral(){
        // Builds the points request from the register_add_integral rule key and the stored
        // "userId", then sends it with the stored "token". Both values default to "" when absent.
        AddIntegralCommitBean commitBean =new AddIntegralCommitBean();
        commitBean.setReqInfo(new AddIntegralCommitBean.ReqInfoBean());
        commitBean.setCredictsRuleKey(this.getResources().getString(com.telrenor.common.R.string.register_add_integral));
        commitBean.setUserId(PreferencesUtils.getString(this,"userId",""));
        integralApi.AddIntegral(this,PreferencesUtils.getString(this,"token",""),commitBean,this);
    }

    /**
     * Describtion:绑定手机号
     */
    private void bindMobile(String userToken) {
        BindMobileApi bindMobileApi = new BindMobileApi();
        BindMobileRequestBean bindMobileRequestBean = new BindMobileRequestBean();
        // Pairs this device's JPush registration ID with the number submitted for registration.
        bindMobileRequestBean.setEquipmentID(JPushInterface.getRegistrationID(this));
        bindMobileRequestBean.setPhoneNumber(registerPhone);
        bindMobileApi.bindMobile(this, userToken, bindMobileRequestBean, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that was bound to the get-code view in initialized.
        countDownTimeUtils.cancle();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 4000 is handled, and only permissions[0] is inspected. A grant just
        // logs, and a denial shows a toast.
        if (requestCode == 4000) {//获取电话权限
            switch (permissions[0]) {
                case Manifest.permission.READ_PHONE_STATE: {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("LOG", "getPermissonSuccess");

                    } else {
                        Toast.makeText(this, "未开启权限，不能注册哦", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored. The "code" extra becomes the area-code
        // label, which the next onClick reads.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            String areaCode = data.getStringExtra("code");
            registerAreaCodeTv.setText(areaCode);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Describe:更改注册按钮
     */
    private void UpdateRegisterButton() {
        // Uses the untrimmed text, so a field holding only spaces enables the button. onClick then
        // trims it and rejects it with the empty-field toast.
        if (TextUtils.isEmpty(phoneCet.getText().toString()) || TextUtils.isEmpty(codeCet.getText().toString()) || !registerCb.isChecked()) {
            registerBut.setBackgroundResource(R.drawable.register_no_click);
            registerBut.setClickable(false);
            registerBut.setEnabled(false);
        } else {
            registerBut.setBackgroundResource(R.drawable.login_ripple_bg);
            registerBut.setClickable(true);
            registerBut.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        UpdateRegisterButton();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UpdateRegisterButton();
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Tracking info names this page "注册" and carries upPageName, which is "" unless the
        // routing bundle supplied one.
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "注册", "", "99", upPageName);
    }

    /**
     * Describe:判断返回键
     */
    private void judgeBack() {
        // Only the exact stored value "true" posts "returnToIndex" and returns to the home
        // activity; a missing or other value just finishes this screen.
        String firstLogin = PreferencesUtils.getString(this, "firstLogin", "");
        if (!TextUtils.isEmpty(firstLogin)&&firstLogin.equals("true")){
            //返回首页
            EventBus.getDefault().post("returnToIndex");
            AppManager.getInstance().returnHomeActivity();
        }else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canWakeUp is false while this screen is in the foreground and becomes true again once it
        // pauses.
        canWakeUp = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canWakeUp = true;
    }

    @Override
    public void onBackPressed() {
        // Dragging of the floating helper is switched back on when the system back key is used.
        super.onBackPressed();

        //设置可拖拽小助手
        EasyFloat.appFloatDragEnable(true);

    }

    private void invitationCode() {
        // Nothing is sent unless an "invitation_code" is stored. The request carries that code,
        // the stored "userId" and the stored "token".
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "invitation_code", ""))) {
            //邀请码提交
            InvitationCodeRequestBean invitationCodeRequestBean = new InvitationCodeRequestBean();
            InvitationCodeRequestBean.EquipmentMsgBean equipmentMsgBean = new InvitationCodeRequestBean.EquipmentMsgBean(this);
            equipmentMsgBean.setCode(PreferencesUtils.getString(this, "invitation_code", ""));
            equipmentMsgBean.setUserId(PreferencesUtils.getString(this,"userId",""));
            invitationCodeRequestBean.setEquipmentMsg(equipmentMsgBean);
            InvitationCodeApi invitationCodeApi = new InvitationCodeApi();
            invitationCodeApi.invitationCode(this, PreferencesUtils.getString(this, "token", ""), invitationCodeRequestBean, this);
        }
    }

    @Override
    public void onFailed(String type, int errType, String errMsg) {
        // Failures are passed straight to the base class with no handling specific to this screen.
        super.onFailed(type, errType, errMsg);
    }
}
