/*
 * Runs the login screen: a radio group swaps three login fragments inside R.id.fl, and WeChat, QQ
 * and Weibo buttons start social login through the UMeng share SDK. A completed authorization
 * looks the platform uid up in the identity center; with a mobile on record the social-login
 * endpoint is called, otherwise a bind-phone page opens and its result 1001 arrives in
 * onActivityResult. Replies reach onCompleted, which routes by URL substring; a successful social
 * login saves tokens and profile to preferences, posts a login event, binds push, reports any
 * invitation code and finishes. The identity-center API exists only after initialized runs.
 */
package com.telrenor.me.aty.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.telrenor.common.beans.LoginSuccessEventBean;
import com.telrenor.common.beans.me.AddIntegralCommitBean;
import com.telrenor.common.utils.ContainAppUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.common.widget.ImageViewAnimationHelper;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.BindMobileApi;
import com.telrenor.me.api.InvitationCodeApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.GetRecordByUnionResponseBean;
import com.telrenor.me.bean.ThirdLoginBean;
import com.telrenor.me.bean.ThirdLoginRespsonseBean;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.telrenor.me.bean.commit.GetRecordByUnionRequestBean;
import com.telrenor.me.bean.commit.InvitationCodeRequestBean;
import com.telrenor.me.bean.commit.PlatUserInfoRequestBean;
import com.telrenor.me.bean.commit.ThirdLoginRequestBean;
import com.telrenor.me.fgt.LoginMsgFragment;
import com.telrenor.me.fgt.LoginPasswordFragment;
import com.telrenor.me.fgt.LoginPhoneFragment;
import com.lzf.easyfloat.EasyFloat;
import com.sylarix.libutils.activity.AppManager;
import com.sylarix.libutils.other.PreferencesUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/aty/login/login")
public class LoginAty extends BaseNoTitleAty {

    /**
     * Index of the login mode currently shown, one of LOGIN_PHONE, LOGIN_PASSWORD or LOGIN_MSG;
     * changedToUnSelect switches on it to find which tab to shrink and which fragment to hide, and
     * helper animates to it, so it must always match the visible fragment.
     */
    private int radio_button_selected = 0;//输入框底部横线点状图的位置，默认0
    private static final int LOGIN_PHONE = 0, LOGIN_PASSWORD = 1, LOGIN_MSG = 2;//fragment标签对应切换时的int值

    private FragmentManager supportFragmentManager;

    //Fragment
    private LoginPhoneFragment phoneFragment;//手机号输入Fragment
    /**
     * Null until the password tab is first checked; changeLoginType creates and adds it then, and
     * shows it on later visits.
     */
    private LoginPasswordFragment passwordFragment;//密码输入Fragment
    /**
     * Created lazily the same way when the SMS-code tab is first checked; onActivityResult skips
     * it while it is still null.
     */
    private LoginMsgFragment msgFragment;//验证码输入Fragment

    @BindView(R2.id.rb_phone)
    RadioButton rb_phone;//手机号输入按钮

    @BindView(R2.id.rb_password)
    RadioButton rb_password;//密码输入按钮

    @BindView(R2.id.rb_msg)
    RadioButton rb_msg;//验证码输入按钮

    @BindView(R2.id.radio_group)
    RadioGroup radioGroup;//三个输入按钮的Group

    /**
     * Image handed to helper in initView and animated each time the login mode changes.
     */
    @BindView(R2.id.iv_instructions)
    ImageView instructions;

    private IntegralApi integralApi;//用户登录成功后的签到奖励的接口
    private UMShareAPI umShareAPI;//友盟分享

    /**
     * One listener serves all three platforms; onComplete tells them apart by its SHARE_MEDIA
     * argument.
     */
    private UMAuthListener umAuthListener;

    /**
     * Built in initialized rather than initView, and used by both the union-ID lookup and
     * thirdLogin.
     */
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;

    private ImageViewAnimationHelper helper;

    /**
     * Request codes whose result code 1 hands the returned Intent to msgFragment or
     * passwordFragment in onActivityResult; the bind-phone page uses 1001 instead.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_PASS_CODE = 2;

    //跳转key
    @Autowired(name = "key")
    Bundle bundle;

    /**
     * Both stay "" unless a bundle is given; a bundle lacking either key sets that field to null,
     * since Bundle.getString returns null for a missing key.
     */
    private String upPageName = "";//上一页面
    private String upColumnType = "";//上一栏目ID

    @Override
    protected int setBackButtonId() {
        return -1;
    }

    @Override
    public void initView() {

        // Only the phone fragment is added here, without going through changeLoginType, so
        // radio_button_selected starting at LOGIN_PHONE already matches the visible fragment.
        supportFragmentManager = getSupportFragmentManager();
        helper =  new ImageViewAnimationHelper(this,instructions,3,
                getResources().getDimensionPixelSize(R.dimen.padding_12), 30);

        //初始化手机短信登录Fragment，默认第一个启动
        phoneFragment = new LoginPhoneFragment();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.fl, phoneFragment);
        transaction.commit();

        //顶部三个输入方式选择改变的监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                changeLoginType(checkedId);

            }
        });

        //禁用登录界面EasyFloat
        EasyFloat.appFloatDragEnable(false);

        umShareAPI = UMShareAPI.get(this);

        integralApi = new IntegralApi();

        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("=====start: ", "" + share_media);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Kept in a field because the reply handled later in onCompleted, and bindMobile
                // after it, need the platform, the raw map and the mobile.
                thirdLoginBean = new ThirdLoginBean();
                thirdLoginBean.setData(map);
                // The uid value is used as the union ID here and again in thirdLogin.
                String openId = map.get("uid");
                // Any other platform leaves the platform unset; the string chosen here becomes
                // platformCode in thirdLogin, where "Weibo" selects different map keys.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    thirdLoginBean.setPlatform("Wechat");
                } else if (share_media == SHARE_MEDIA.QQ) {
                    thirdLoginBean.setPlatform("QQ");
                } else if (share_media == SHARE_MEDIA.SINA) {
                    thirdLoginBean.setPlatform("Weibo");
                }
                // The dialog is removed at the top of onCompleted, whatever the reply.
                showProgressDialog();
                GetRecordByUnionRequestBean unionBean = new GetRecordByUnionRequestBean();
                unionBean.setUnionID(openId);
                unionBean.setDeviceInfo(new DeviceInfoRequestBean(LoginAty.this));
                // The reply returns to onCompleted with a URL containing user/getRecordByUnionID.
                unifyUserIdentifyCenterApi.getRecordByUnionID(LoginAty.this, unionBean, LoginAty.this);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                // Failures and cancellations are only logged; no progress dialog was shown, so
                // none needs removing.
                Log.e("=====error: ", "" + i);
                Log.e("ErrorMessage", throwable.getLocalizedMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

                Log.e("=====cancel: ", "" + i);

            }


        };

    }

    /**
     * Null until some authorization completes; bindMobile then falls back to an empty phone
     * number.
     */
    private ThirdLoginBean thirdLoginBean;

    /*
     * @param platformCode 第三方
     * @param map  信息
     * @descript 第三方登录
     */
    private void thirdLogin(String platformCode, Map<String, String> map) {
        // Builds the social-login request from the authorization map plus location saved in
        // preferences, then sends it; the reply comes back to onCompleted under a URL containing
        // loginBySocial.
        String gender = "";
        // Gender becomes "M" only for the exact value 男, "F" for any other non-empty value, and ""
        // when the key is missing or empty.
        if (!TextUtils.isEmpty(map.get("gender"))) {
            gender = map.get("gender").equals("男") ? "M" : "F";
        }
        String cityCode = PreferencesUtils.getString(this, "cityCode", "000000");
        String cityName = PreferencesUtils.getString(this, "cityName", "");
        String provinceName = PreferencesUtils.getString(this, "provinceName", "");
        // Province and city are joined unless equal: province "Hubei" with city "Wuhan" gives
        // "HubeiWuhan", while "Beijing" with "Beijing" gives just "Beijing".
        if (!provinceName.equals(cityName)) {
            cityName = provinceName + cityName;
        } else {
            cityName = provinceName;
        }


        ThirdLoginRequestBean bean = new ThirdLoginRequestBean();
        bean.setCityCode(cityCode);
        bean.setCityName(cityName);
        bean.setPlatCode(platformCode);
        bean.setDeviceInfo(new DeviceInfoRequestBean(this));
        PlatUserInfoRequestBean platUserInfo = new PlatUserInfoRequestBean();
        platUserInfo.setRealName(map.get("screen_name"));
        platUserInfo.setUserName(map.get("name"));
        platUserInfo.setBirthday("");
        platUserInfo.setCity(map.get("city"));
        // Same uid that onComplete used for the union-ID lookup.
        bean.setUnionID(map.get("uid"));
        // Weibo maps supply the open ID under "id" and the avatar under "avatar_hd"; every other
        // platform is read from "openid" and "profile_image_url".
        if ("Weibo".equals(platformCode)) {
            bean.setOpenID(map.get("id"));
            platUserInfo.setFaceImage(map.get("avatar_hd"));
        } else {
            bean.setOpenID(map.get("openid"));
            platUserInfo.setFaceImage(map.get("profile_image_url"));
        }
        platUserInfo.setProvince(map.get("province"));
        platUserInfo.setCountry(map.get("country"));
        platUserInfo.setGender(gender);
        platUserInfo.setIntroduction("");
        bean.setPlatUserInfo(platUserInfo);
        unifyUserIdentifyCenterApi.ThirdLogin(this, bean, LoginAty.this);
    }


    /**
     * Only the string "register_success" finishes the screen; any other String event, such as
     * "returnToIndex" posted by judgeBack, is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String registerSuccess) {
        if (registerSuccess.equals("register_success")){
            finish();
        }
    }

    @Override
    public void initBundleData() {
        if (bundle != null){
            upPageName = bundle.getString("upPageName");
            upColumnType = bundle.getString("upColumnType");
        }
    }

    @Override
    protected void initialized() {
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
    }

    @Override
    public void onCompleted(String url, String response) {
        // Dismisses the progress dialog for every reply first, then routes by URL substring; the
        // checks are separate ifs, and a URL matching none of them does nothing more.
        removeProgressDialog();
        int errorCode = 0;
        if (url.contains("user/getRecordByUnionID")) {
            errorCode = HttpRequestUtils.getInstance().connectSuccess(this, "", response);
            if (errorCode == HttpRequestUtils.STATE_SUCCESS) {
                GetRecordByUnionResponseBean bean = JSON.parseObject(response, GetRecordByUnionResponseBean.class);
                // A mobile on record means the account is already bound: the mobile is stored for
                // bindMobile and the saved authorization map is replayed into thirdLogin.
                if (!TextUtils.isEmpty(bean.getMobile())) {
                    thirdLoginBean.setMobile(bean.getMobile());
                    Map<String, String> map = thirdLoginBean.getData();
                    thirdLogin(thirdLoginBean.getPlatform(), map);
                } else {
                    // No mobile yet: the bean goes to the bind-phone page, and request code 1001
                    // matches the check in onActivityResult.
                    ARouter.getInstance().build("/me/aty/my/bandPhone")
                            .withSerializable("thirdLoginBean", thirdLoginBean).navigation(this, 1001);
                }
            }
        }
        if (url.contains("loginBySocial")) {
            errorCode = HttpRequestUtils.getInstance().connectSuccess(this, "", response);
            if (errorCode == HttpRequestUtils.STATE_SUCCESS) {
                ThirdLoginRespsonseBean bean = JSON.parseObject(response, ThirdLoginRespsonseBean.class);
                // These writes must come before signIntegral and invitationCode below, which read
                // userId and token back from preferences.
                PreferencesUtils.putString(this, "login_status", "true");//登录设置一个标志，判断是否登录
                PreferencesUtils.putString(this, "userId", bean.getUserInfo().getId());//保存用户ID
                PreferencesUtils.putString(this, "token", bean.getData().getToken());//保存用户token
                PreferencesUtils.putString(this, "tokenType", bean.getData().getTokenType());//保存用户tokenType
                PreferencesUtils.putString(this, "refreshToken", bean.getData().getRefreshToken());//保存refreshToken
                PreferencesUtils.putString(this, "isVolunteer", bean.getVolunteer().getIsVolunteer());//志愿者标识
                PreferencesUtils.putString(this, "volunteerStatus", bean.getVolunteer().getVolunteerStatus());//志愿者状态
                PreferencesUtils.putString(this, "volunteerId", bean.getVolunteer().getVolunteerId());//志愿者Id
                PreferencesUtils.putString(this, "avatar", bean.getUserInfo().getAvatar());// 头像
                PreferencesUtils.putString(this, "nickName", bean.getUserInfo().getNickName());// 昵称
                PreferencesUtils.putString(this, "phone", bean.getUserInfo().getMobile());
                // The registration reward is requested only when the response flags a new account
                // with the string "true".
                if (bean.getNewRegist().equals("true")) {
                    //用户签到
                    signIntegral();
                }
                showToast("登录成功");//登录成功

                // The event is posted from a new thread after a 50 ms sleep, so it is not sent on
                // the main thread and typically goes out after this method has moved on to
                // finish().
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(50);
                            EventBus.getDefault().post(new LoginSuccessEventBean("login_success"));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    ;
                }.start();//用登录成功标记fragment发送EventBus,用来销毁页面或返回到主页
                // Uses the token straight from the response; the phone number comes from
                // thirdLoginBean.
                bindMobile(bean.getData().getToken());

                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                invitationCode();
                finish();

            } else {
                // On failure the error body's code and message are handed to UnifyUserCodeUtils.
                ErrorResponseBean bean = JSON.parseObject(response, ErrorResponseBean.class);
                String code = bean.getRespInfo().getErrorCode();
                UnifyUserCodeUtils.unifyUserCode(this, bean.getRespInfo().getErrorMessage(), code);
            }
        }
        if (url.contains("push/bindMobile")) {
        }
    }

    /**
     * 签到
     */
    private void signIntegral() {
        //签到接口
        AddIntegralCommitBean bean = new AddIntegralCommitBean();
        // The rule key is a shared string resource; userId and token are read from preferences,
        // which the loginBySocial branch has just filled.
        bean.setReqInfo(new AddIntegralCommitBean.ReqInfoBean());
        bean.setCredictsRuleKey(getResources().getString(com.telrenor.common.R.string.register_add_integral));
        bean.setUserId(PreferencesUtils.getString(this, "userId", ""));
        integralApi.AddIntegral(this, PreferencesUtils.getString(this, "token", ""), bean, LoginAty.this);
    }


    @OnClick({R2.id.aty_login_see, R2.id.aty_login_we_chat,
            R2.id.aty_login_qq, R2.id.aty_login_sina})
    void onClick(View v) {
        // A click that isFastClick reports as too quick is dropped entirely.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (v.getId() == R.id.aty_login_see) {

                // Same bury point and exit route as the back key in isCosumenBackKey.
                buryPointToMainActivity("登录");
                judgeBack();


            } else if (v.getId() == R.id.aty_login_we_chat) {

                // WeChat and QQ need their app installed, otherwise only a toast is shown; Weibo
                // below starts authorization with no such check.
                if (ContainAppUtils.containWechat(this)) {
                    // The outcome arrives at umAuthListener.
                    umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.no_installed_we_chat));
                }

            } else if (v.getId() == R.id.aty_login_qq) {

                if (ContainAppUtils.containQQ(this)) {
                    umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.no_installed_qq));
                }

            } else if (v.getId() == R.id.aty_login_sina) {

                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);

            } else {
                Log.e("LOG", "ELSE");
            }
        }


    }

    /**
     * 登录方式切换（手机密码、验证码）
     *
     * @param checkedId
     */
    private void changeLoginType(int checkedId) {
        // One transaction serves the whole switch; changedToUnSelect commits it, and only when the
        // chosen mode differs from radio_button_selected, before the add, show and hide calls
        // below are made on it.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (checkedId == R.id.rb_phone) {
            buryPoint("登录-手机号登录","P10001");
            // The selected tab is enlarged to 17; changedToUnSelect shrinks the previous one to
            // 14.
            rb_phone.setTextSize(17);
            changedToUnSelect(LOGIN_PHONE, transaction);


            //显示手机登录Fragment
            if (phoneFragment == null) {
                phoneFragment = new LoginPhoneFragment();
                transaction.add(R.id.fl, phoneFragment);
            } else {
                transaction.show(phoneFragment);
            }
            //隐藏其他Fragment
            if (passwordFragment != null && !passwordFragment.isHidden()) {
                transaction.hide(passwordFragment);
            }
            if (msgFragment != null && !msgFragment.isHidden()) {
                transaction.hide(msgFragment);
            }
        } else if (checkedId == R.id.rb_password) {

            buryPoint("登录-密码登录","P10001");
            rb_password.setTextSize(17);
            changedToUnSelect(LOGIN_PASSWORD, transaction);

            //显示密码登录Fragment
            if (passwordFragment == null) {
                passwordFragment = new LoginPasswordFragment();
                transaction.add(R.id.fl, passwordFragment);
            } else {

                transaction.show(passwordFragment);
            }
            //隐藏其他Fragment
            if (phoneFragment != null && !phoneFragment.isHidden()) {
                transaction.hide(phoneFragment);
            }
            if (msgFragment != null && !msgFragment.isHidden()) {
                transaction.hide(msgFragment);
            }
        } else if (checkedId == R.id.rb_msg) {

            buryPoint("登录-验证码登录","P10001");
            rb_msg.setTextSize(17);
            changedToUnSelect(LOGIN_MSG, transaction);

            //显示短信登录Fragment
            if (msgFragment == null) {
                msgFragment = new LoginMsgFragment();
                transaction.add(R.id.fl, msgFragment);
            } else {
                transaction.show(msgFragment);
            }
            //隐藏其他Fragment
            if (phoneFragment != null && !phoneFragment.isHidden()) {
                transaction.hide(phoneFragment);
            }
            if (passwordFragment != null && !passwordFragment.isHidden()) {
                transaction.hide(passwordFragment);
            }
        } else {
            Log.e("LOG", "ELSE");
        }
        // The indicator animates to radio_button_selected, which is unchanged when checkedId
        // matched no tab.
        helper.startAnimation(radio_button_selected);
    }

    /**
     * 底部移动点状横线开始的位置
     *
     * @param radio_button_select
     * @param transaction
     */
    private void changedToUnSelect(int radio_button_select, FragmentTransaction transaction) {
        // Does nothing, and commits nothing, when the requested mode is already current; otherwise
        // it shrinks and hides the previous mode's tab and fragment, records the new index and
        // commits, so going from phone (0) to SMS code (2) sets rb_phone to 14, hides
        // phoneFragment, sets the index to 2 and commits.
        Log.e(radio_button_selected + " ","" + radio_button_select);
        if (radio_button_select != radio_button_selected) {
            switch (radio_button_selected) {
                case LOGIN_MSG:
                    rb_msg.setTextSize(14);
                    // msgFragment is non-null here: the index becomes LOGIN_MSG only in the
                    // changeLoginType call that then creates it.
                    transaction.hide(msgFragment);
                    break;
                case LOGIN_PASSWORD:
                    rb_password.setTextSize(14);
                    transaction.hide(passwordFragment);
                    break;
                case LOGIN_PHONE:
                    rb_phone.setTextSize(14);
                    transaction.hide(phoneFragment);
                    break;
                default:
                    Log.e("LOG", "DEFAULT");
                    break;
            }
            radio_button_selected = radio_button_select;
            transaction.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 4000 with at least one permission is handled, and only the first
        // permission is examined.
        if (requestCode == 4000 && permissions.length > 0) {
            switch (permissions[0]) {
                case Manifest.permission.READ_PHONE_STATE:                    //获取IMEI
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("LOG", "getPermissonSuccess");
                        // On grant the device IMEI is fetched through GetForMessageUtils; on
                        // denial a toast says login needs the permission.
                        GetForMessageUtils.getIMEI(this);
                    } else {
                        Toast.makeText(this, "未开启权限，不能登录哦", Toast.LENGTH_SHORT).show();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UMeng SDK sees the result only when resultCode is RESULT_OK; the checks below are
        // independent ifs, so one result can reach several of them.
        if (resultCode == RESULT_OK) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        // Result code 1 from request REQUEST_CODE carries the entered data for the SMS-code
        // fragment; if that fragment was never created the data is dropped.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            if (msgFragment != null) {
                msgFragment.getAreaCode(data);//获取填写的信息
            }

        }
        if (requestCode == REQUEST_PASS_CODE && resultCode == 1) {
            if (passwordFragment != null) {
                passwordFragment.getAreaCode(data);
            }
        }
        // 1001 as both request and result code means the bind-phone page succeeded; this repeats
        // the success tail of the loginBySocial branch without the preference writes, signIntegral
        // or bindMobile.
        if (requestCode == 1001 && resultCode == 1001) {
            showToast("登录成功");//登录成功
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(50);
                        EventBus.getDefault().post(new LoginSuccessEventBean("login_success"));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                ;
            }.start();//用登录成功标记fragment发送EventBus,用来销毁页面或返回到主页

            setResult(RESULT_OK);
            invitationCode();
            finish();
        }
    }

    /**
     * 绑定推送到手机号
     */
    private void bindMobile(String token) {
        // The phone is the mobile stored on thirdLoginBean by the union-ID lookup, or "" when no
        // authorization has completed; the reply reaches the push/bindMobile branch of
        // onCompleted.
        BindMobileApi api = new BindMobileApi();
        BindMobileRequestBean bean = new BindMobileRequestBean();
        bean.setEquipmentID(JPushInterface.getRegistrationID(this));
        if (thirdLoginBean != null) {
            bean.setPhoneNumber(thirdLoginBean.getMobile());
        } else {
            bean.setPhoneNumber("");
        }

        api.bindMobile(this, token, bean, LoginAty.this);

    }

    /**
     * Returns "" unless initBundleData read a value from the bundle.
     */
    public String getUpPageName() {
        return upPageName;
    }


    public String getUpColumnType() {
        return upColumnType;
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Page info combines the previous page and column values read in initBundleData.
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "登录",
                "", upColumnType, upPageName);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // super.onKeyUp is never called; for Back the bury point and judgeBack run and false is
        // returned, and every other key also returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            buryPoint("P10022");
            return isCosumenBackKey();
        }
        return false;
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_login_aty;
    }


    private boolean isCosumenBackKey() {

        // Always returns false, so onKeyUp never reports Back as consumed.
        buryPointToMainActivity("登录");
        judgeBack();
        return false;
    }

    private void judgeBack() {
        // A stored firstLogin of exactly "true" posts "returnToIndex" and sends the app back to
        // its home activity; any other value just finishes this screen.
        String firstLogin = PreferencesUtils.getString(this,"firstLogin","");
        if (!TextUtils.isEmpty(firstLogin) && firstLogin.equals("true")) {
            EventBus.getDefault().post("returnToIndex");
            AppManager.getInstance().returnHomeActivity();
        } else{
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canWakeUp is not declared in this class; it is false while this screen is resumed and
        // true once it pauses.
        canWakeUp = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canWakeUp = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Re-enables the floating window drag turned off in initView, after the default back
        // handling.
        EasyFloat.appFloatDragEnable(true);
    }

    private void invitationCode(){
        // Runs only when an invitation code is stored; code, user ID and token all come from
        // preferences, so they must already hold the logged-in user's values.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this,"invitation_code",""))){
            InvitationCodeRequestBean bean = new InvitationCodeRequestBean();
            InvitationCodeRequestBean.EquipmentMsgBean equipmentMsgBean = new InvitationCodeRequestBean.EquipmentMsgBean(this);
            equipmentMsgBean.setCode(PreferencesUtils.getString(this,"invitation_code",""));
            equipmentMsgBean.setUserId(PreferencesUtils.getString(this,"userId",""));
            bean.setEquipmentMsg(equipmentMsgBean);

            new InvitationCodeApi().invitationCode(this,PreferencesUtils.getString(this,"token",""),bean,this);
        }
    }
}
