/*
 * Runs the phone-number one-key login screen, where a checkbox gates a button that asks the
 * JVerification SDK for a login token on an SDK-drawn authorization page styled by the portrait
 * and landscape configs built here. When the SDK reports code 6000, the token is sent to
 * LoginByLoginTokenApi together with cached city names and device info, and this fragment is
 * passed as the callback. onCompleted parses the reply and stores user and volunteer fields in
 * preferences. It then fires follow-up requests for push binding, sign-up points and the
 * invitation code, and finishes the host activity with RESULT_OK.
 */
package com.telrenor.me.fgt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.IntegralApi;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.beans.LoginSuccessEventBean;
import com.telrenor.common.beans.me.AddIntegralCommitBean;
import com.telrenor.common.utils.ClearUserInformationUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.BindMobileApi;
import com.telrenor.me.api.InvitationCodeApi;
import com.telrenor.me.api.LoginByLoginTokenApi;
import com.telrenor.me.aty.login.LoginAty;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.LoginResponseBean;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.telrenor.me.bean.commit.InvitationCodeRequestBean;
import com.telrenor.me.bean.commit.LoginByLoginTokenRequestBean;
import com.sylarix.libutils.activity.ScreenUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the checkbox listener and as the callback object passed to every API call it makes;
 * onCompleted tells the replies apart by request id.
 */
public class LoginPhoneFragment extends BaseFgt implements CompoundButton.OnCheckedChangeListener {


    private static final int CENTER_ID = 1000;
    /**
     * Static, so one toast is shared by every instance of the fragment; initialized replaces it
     * each time a view is set up.
     */
    private static Toast toast;
    /**
     * Bundle keys under which the last SDK result is stored in savedLoginState.
     */
    private static final String LOGIN_CODE = "login_code";
    private static final String LOGIN_CONTENT = "login_content";
    private static final String LOGIN_OPERATOR = "login_operator";
    private static final int LOGIN_CODE_UNSET = -1562;

    @BindView(R2.id.fgt_login_phone_cb)
    CheckBox loginPhoneCb;
    @BindView(R2.id.login_phone_one_key)
    Button loginPhoneOneKey;
    @BindView(R2.id.login_phone_tv)
    TextView loginPhoneTv;
    private LoginByLoginTokenApi loginByLoginTokenApi;

    /**
     * Passed unchanged to JVerificationInterface.loginAuth; no code in this class changes it.
     */
    private boolean autoFinish = true;
    private AlertDialog alertDialog;
    /**
     * Mirrors the checkbox and is written only by checkButClick; onClick reads it to decide
     * whether one-key login may start.
     */
    private boolean checked;
    /**
     * Replaced by a new bundle holding code, content and operator on every SDK result.
     */
    private Bundle savedLoginState = new Bundle();
    /**
     * Counts automatic retries after SDK code 6001 and is increased only in that branch.
     */
    private int loginCount = 0;

    public LoginPhoneFragment() {
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_login_phone;
    }

    @Override
    protected void initialized() {

        // The hint text goes into the shared custom toast layout, which the portrait config also
        // uses when no back button is shown.
        View toastView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.telrenor.common.R.layout.toast, null);
        TextView toastContent = toastView.findViewById(com.telrenor.common.R.id.toast_content);
        toastContent.setText("请阅读并同意相关协议");
        // An existing toast is cancelled before it is replaced, so a copy still showing from an
        // earlier setup disappears. Both branches build the toast on the application context
        // rather than on the activity.
        if (toast == null) {
            toast = new Toast(getContext().getApplicationContext());
        } else {
            toast.cancel();
            toast = new Toast(getContext().getApplicationContext());
        }
        // The toast is centred, then shifted by 12 and 20 pixels on the x and y axes.
        toast.setGravity(Gravity.CENTER, 12, 20);

        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The listener is registered first, and checkButClick then copies the checkbox's current
        // state into checked and the button background, so the flag is correct even before the
        // user taps the checkbox.
        loginPhoneCb.setOnCheckedChangeListener(this);

        loginByLoginTokenApi = new LoginByLoginTokenApi();
        checkButClick();
    }

    @OnClick({R2.id.fgt_login_phone_agree, R2.id.login_phone_one_key, R2.id.fgt_login_phone_policy, R2.id.login_phone_register})
    void onClick(View view){
        // When isFastClick returns true, the whole click is dropped, including agreement and
        // register navigation.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (view.getId() == R.id.login_phone_register) {//手机注册
                Bundle bundle = new Bundle();
                bundle.putString("upPageName", "登录-手机号登录");
                ARouter.getInstance().build("/me/aty/login/register").withBundle("key", bundle).navigation();
            } else if (view.getId() == R.id.login_phone_one_key) {//一键登录
                // One-key login starts only after the agreement checkbox has been ticked;
                // otherwise only the hint toast appears.
                if (!checked) {
                    showToast("请阅读并同意相关协议");
                } else {
                    // Passing false chooses the full-screen configs without the custom back
                    // button.
                    loginAuth(false);
                }
            } else if (view.getId() == R.id.fgt_login_phone_agree) {//服务协议
                Bundle bundle = new Bundle();
                bundle.putString("url_behind", "/protocol?type=protocol");
                bundle.putString("upPageName", "登录-手机号登录");
                bundle.putString("currentPageName", "服务协议");
                ARouter.getInstance().build("/me/aty/agreementPolicy").withBundle("key", bundle).navigation();
            } else if (view.getId() == R.id.fgt_login_phone_policy) {//隐私政策
                Bundle bundle = new Bundle();
                bundle.putString("url_behind", "/protocol?type=privacy");
                bundle.putString("upPageName", "登录-手机号登录");
                bundle.putString("currentPageName", "隐私条款");
                ARouter.getInstance().build("/me/aty/agreementPolicy").withBundle("key", bundle).navigation();
            } else {
                Log.e("LOG", "ELSE");
            }
        }
    }

    /**
     * Builds the SDK page configs and starts the SDK login; the result listener either forwards
     * the token to the server or retries, and the page-event listener does nothing.
     */
    private void loginAuth(boolean finishSelf) {
        // Stops early, clearing any progress dialog, when the SDK says verification cannot run in
        // this environment, so no page is configured or opened.
        if (!JVerificationInterface.checkVerifyEnable(getContext())) {
            removeProgressDialog();
            showToast("当前网络环境不支持认证");
            return;
        }
        // The UI config must be set before loginAuth so the page it opens uses these styles.
        setUIConfig(finishSelf);
        JVerificationInterface.loginAuth(getContext(), autoFinish, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                Bundle data = new Bundle();
                data.putInt(LOGIN_CODE, code);
                data.putString(LOGIN_CONTENT, content);
                data.putString(LOGIN_OPERATOR, operator);
                // Every result, whatever its code, overwrites the stored state.
                savedLoginState = data;
                if (code == 6000) {
                    // Missing preferences fall back to cityCode "000000" and empty names.
                    String cityCode = PreferencesUtils.getString(getContext(), "cityCode", "000000");
                    String cityName = PreferencesUtils.getString(getContext(), "cityName", "");
                    String provinceName = PreferencesUtils.getString(getContext(), "provinceName", "");

                    // Province "A" with city "B" gives "AB". When both are equal, including when
                    // both are empty, only the province is kept, so "A" and "A" give "A".
                    if (!provinceName.equals(cityName)) {
                        cityName = provinceName + cityName;
                    } else {
                        cityName = provinceName;
                    }

                    LoginByLoginTokenRequestBean loginByLoginTokenRequestBean = new LoginByLoginTokenRequestBean();
                    loginByLoginTokenRequestBean.setLoginToken(content);
                    loginByLoginTokenRequestBean.setCityCode(cityCode);
                    loginByLoginTokenRequestBean.setCityName(cityName);
                    DeviceInfoRequestBean deviceInfo = new DeviceInfoRequestBean(getContext());
                    loginByLoginTokenRequestBean.setDeviceInfo(deviceInfo);

                    // The server reply comes back through onCompleted with a request id containing
                    // "loginByLoginToken".
                    loginByLoginTokenApi.loginByLoginToken(getContext(), loginByLoginTokenRequestBean, LoginPhoneFragment.this);

                } else if (code == 6001) {
                    // Trace: the first 6001 sees loginCount 0 and retries, making it 1. The second
                    // and third retry as well, making it 3. The fourth 6001 sees 3 > 2 and shows
                    // the toast, so there are at most three automatic retries over the fragment's
                    // life.
                    if (loginCount > 2) {
                        LoginPhoneFragment.this.dismissLoadingDialog();
                        showToast("获取不到手机号哦~");
                    } else {
                        loginCount++;
                        loginAuth(false);
                    }
                } else if (code == 6002) {
                    // Any code other than 6000 or 6001 only clears the loading dialog, with no
                    // message to the user.
                    dismissLoadingDialog();
                } else {
                    dismissLoadingDialog();

                }

            }
        }, new AuthPageEventListener() {

            @Override
            public void onEvent(int cmd, String msg) {
            }
        });
    }

    /**
     * finishSelf becomes the showBack flag for both orientations.
     */
    private void setUIConfig(boolean finishSelf) {
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(finishSelf), getLandscapeConfig(finishSelf));
    }

    @SuppressLint("WrongConstant")
    private JVerifyUIConfig getPortraitConfig(boolean showBack) {

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        // The button size comes from dimension resources in pixels and is converted to dp before
        // it reaches the builder.
        int logBtnWidthPx = getResources().getDimensionPixelSize(R.dimen.padding_267);
        int logBtnHeightPx = getResources().getDimensionPixelSize(R.dimen.padding_43);

        int logBtnWidth = ScreenUtils.pxToDpInt(getContext(), logBtnWidthPx);
        int logBtnHeight = ScreenUtils.pxToDpInt(getContext(), logBtnHeightPx);

        RelativeLayout.LayoutParams NumFieldLP = new RelativeLayout.LayoutParams(dp2Pix(getContext().getApplicationContext(), 40), dp2Pix(getContext().getApplicationContext(), 40));
        NumFieldLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        RelativeLayout.LayoutParams NumFieldLPLand = new RelativeLayout.LayoutParams(dp2Pix(getContext().getApplicationContext(), 40), dp2Pix(getContext().getApplicationContext(), 40));
        NumFieldLPLand.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        if (showBack) {
            NumFieldLP.setMargins(dp2Pix(getContext(), 100), dp2Pix(getContext(), 250), 0, 0);
            NumFieldLPLand.setMargins(0, dp2Pix(getContext(), 250), dp2Pix(getContext(), 100), 0);
            ImageButton returnBtn = new ImageButton(getContext().getApplicationContext());
            RelativeLayout.LayoutParams returnLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            returnBtn.setImageResource(R.mipmap.ic_back);
            returnLP.setMargins(10, 10, 0, 0);
            returnBtn.setLayoutParams(returnLP);
            builder.setPrivacyTextCenterGravity(true)
                    .setPrivacyCheckboxSize(13)
                    .setStatusBarColorWithNav(true)
                    .setNavColor(0xFF0E86FE)
                    .setNavText("登录统一认证")
                    .setNavTextColor(0xFFFFFFFF)
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xFF333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(0xFFFFFFFF)
                    .setLogBtnWidth(logBtnWidth)
                    .setLogBtnHeight(logBtnHeight)
                    .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setSloganTextColor(0xFF999999)
                    .setLogoOffsetY(25)
                    .setNumFieldOffsetY(130)
                    .setSloganOffsetY(160)
                    .setLogBtnOffsetY(184)
                    .setNumberSize(18)
                    .setPrivacyState(false)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(5)
                    .setDialogTheme(360, 390, 0, 0, false)
                    .enableHintToast(true, Toast.makeText(getContext().getApplicationContext(), "checkbox未选中，自定义提示", Toast.LENGTH_SHORT))
                    .addCustomView(returnBtn, true, null);


        } else {
            NumFieldLP.setMargins(dp2Pix(getContext(), 100), dp2Pix(getContext(), 400), 0, 0);
            NumFieldLPLand.setMargins(0, dp2Pix(getContext(), 400), dp2Pix(getContext(), 100), 0);
            RelativeLayout.LayoutParams sloganLayoutLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sloganLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            builder.setPrivacyTextCenterGravity(true)
                    .setPrivacyCheckboxSize(12)
                    .setStatusBarColorWithNav(true)
                    .setNavColor(0xFF0E86FE)
                    .setNavText("登录统一认证")
                    .setNavTextColor(0xFFFFFFFF)
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xFF333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(0xFFFFFFFF)
                    .setLogBtnWidth(logBtnWidth)
                    .setLogBtnHeight(logBtnHeight)
                    .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setSloganTextColor(0xFF999999)
                    .setLogoOffsetY(50)
                    .enableHintToast(true, toast)
                    .setNumFieldOffsetY(190)
                    .setSloganOffsetY(220)
                    .setLogBtnOffsetY(254)
                    .setNumberSize(18)
                    .setPrivacyState(false)
                    .setNavTransparent(false)
                    .setPrivacyTextSize(12)
                    .setPrivacyOffsetY(240);
        }
        return builder.build();
    }

    /**
     * Mirrors the portrait logic for landscape. showBack picks a 500 by 350 dialog with a custom
     * back button and no hint toast, while the other branch gives a full-screen page; both use the
     * same background, logo and button images.
     */
    private JVerifyUIConfig getLandscapeConfig(boolean showBack) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        if (showBack) {
            ImageButton returnBtn = new ImageButton(getContext().getApplicationContext());
            RelativeLayout.LayoutParams returnLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            returnBtn.setImageResource(R.drawable.umcsdk_return_bg);
            returnLP.setMargins(10, 10, 0, 0);
            returnBtn.setLayoutParams(returnLP);
            builder.setAuthBGImgPath("main_bg")
                    .setPrivacyTextCenterGravity(true)
                    .setPrivacyCheckboxSize(11)
                    .setStatusBarColorWithNav(true)
                    .setNavColor(0xFF0E86FE)
                    .setNavText("登录统一认证")
                    .setNavTextColor(0xFF0E86FE)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xFF333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(0xFFFFFFFF)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xFF999999)
                    .setLogoOffsetY(25)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(120)
                    .setSloganOffsetY(155)
                    .setLogBtnOffsetY(180)
                    .setPrivacyOffsetY(10)
                    .setDialogTheme(500, 350, 0, 0, false)
                    .enableHintToast(true, null)
                    .addCustomView(returnBtn, true, null);
        } else {
            builder.setPrivacyTextCenterGravity(true)
                    .setPrivacyCheckboxSize(13)
                    .setAuthBGImgPath("main_bg")
                    .setStatusBarColorWithNav(true)
                    .setNavColor(0xFF0E86FE)
                    .setNavText("登录统一认证")
                    .setNavTextColor(0xFFFFFFFF)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xFF333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(0xFFFFFFFF)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xFF999999)
                    .setLogoOffsetY(30)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(150)
                    .setSloganOffsetY(185)
                    .setLogBtnOffsetY(210)
                    .setPrivacyOffsetY(10);
        }
        return builder.build();
    }

    /**
     * Clears any current dialog before showing a new one, so repeated calls leave one dialog
     * showing.
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        showProgressDialog();
    }

    public void dismissLoadingDialog() {
        removeProgressDialog();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 40 dp at density
     * 2.75 gives 110.5, which becomes 110. If reading the display metrics throws, the dp value is
     * returned unchanged as pixels.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        } catch (Exception e) {
            Log.e("ERROR", "LoginPhone");
        }
        return (int) dp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the progress dialog when the fragment is destroyed so it does not outlive the
        // screen.
        dismissLoadingDialog();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkButClick();
    }

    /**
     * Both the checked flag and the button background follow the checkbox: the ripple background
     * when it is ticked and the no-click background when it is not.
     */
    private void checkButClick() {
        checked = loginPhoneCb.isChecked();
        if (loginPhoneCb.isChecked()) {
            loginPhoneOneKey.setBackgroundResource(R.drawable.login_ripple_bg);
        } else {
            loginPhoneOneKey.setBackgroundResource(R.drawable.register_no_click);
        }
    }

    @Override
    protected void httpRequest() {

    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Casts the host to LoginAty, so the fragment must be hosted by that activity or this
        // throws ClassCastException.
        return new BuryPointRequestBean.ReqPointInfoBean(getActivity(), "", "99", "登录-手机号登录","",((LoginAty) getActivity()).getUpColumnType(),((LoginAty) getActivity()).getUpPageName());
    }

    /**
     * Posts the login event from a new thread after a 50 ms pause, while the activity result is
     * set and the activity finished immediately on the calling thread.
     */
    private void onLoginSuccess() {

        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(50);
                    // The event is posted from the background thread, so subscribers receive it
                    // there unless their thread mode says otherwise.
                    EventBus.getDefault().post(new LoginSuccessEventBean("login_success"));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onCompleted(String requestId, String result) {

        if (requestId.contains("loginByLoginToken")) {
            // The whole reply is lower-cased before being split into a map, so keys such as
            // respInfo and errorCode are matched as "respinfo" and "errorcode". The typed beans
            // below are parsed from the original text, so their values keep their case.
            Map<String, String> loginResultMap = JSONUtils.parseKeyAndValueToMap(result.toLowerCase());
            if (loginResultMap.containsKey("respinfo")) {
                Map<String, String> resInfoMap = JSONUtils.parseKeyAndValueToMap(loginResultMap.get("respinfo"));
                // A missing error code defaults to "0", which does not equal "00000000" and so
                // falls into the error branch.
                String code = resInfoMap.containsKey("errorcode") ? resInfoMap.get("errorcode") : "0";
                if (code.equals("00000000")) {
                    // Login data is saved before any follow-up request starts.
                    LoginResponseBean loginResponseBean = JSON.parseObject(result, LoginResponseBean.class);
                    //设置登陆信息参数
                    ClearUserInformationUtils.loginSet(getActivity(), loginResponseBean.getUserInfo().getId(),
                            loginResponseBean.getData().getToken(), loginResponseBean.getData().getTokenType(),
                            loginResponseBean.getData().getRefreshToken());

                    PreferencesUtils.putString(getActivity(), "phone", loginResponseBean.getUserInfo().getMobile());
                    PreferencesUtils.putString(getActivity(), "isVolunteer", loginResponseBean.getVolunteer().getIsVolunteer());
                    PreferencesUtils.putString(getActivity(), "volunteerStatus", loginResponseBean.getVolunteer().getVolunteerStatus());
                    PreferencesUtils.putString(getActivity(), "volunteerId", loginResponseBean.getVolunteer().getVolunteerId());
                    PreferencesUtils.putString(getContext(), "avatar", loginResponseBean.getUserInfo().getAvatar());
                    PreferencesUtils.putString(getContext(), "nickName", loginResponseBean.getUserInfo().getNickName());

                    ToastUtil.showToast(getActivity(), "登录成功");
                    // Order here: analytics, push binding with the response token, main-page
                    // analytics, sign-up points only when newRegist is the string "true", then
                    // activity finish, and last the invitation code request.
                    buryPoint("P10010");//手机号登录
                    bindMobile(loginResponseBean.getData().getToken(), loginResponseBean.getUserInfo().getMobile());
                    buryPointToMainActivity("登录-手机号登录");
                    // equals is called on getNewRegist, so a null value would throw here.
                    if (loginResponseBean.getNewRegist().equals("true")) {
                        signIntegral();
                    }
                    onLoginSuccess();
                    invitationCode();
                } else {
                    // Error code and message from the original, unlowered reply go to
                    // UnifyUserCodeUtils for handling.
                    ErrorResponseBean responseBean = JSON.parseObject(result, ErrorResponseBean.class);
                    String errorCode = responseBean.getRespInfo().getErrorCode();
                    String errorMessage = responseBean.getRespInfo().getErrorMessage();
                    UnifyUserCodeUtils.unifyUserCode(getActivity(), errorMessage, errorCode);
                }
                // The loading dialog is cleared only when the reply had a respinfo entry; a reply
                // without one leaves it showing.
                LoginPhoneFragment.this.dismissLoadingDialog();
            }
        } else if(requestId.contains("push/bindMobile")) {

        }

    }

    /**
     * Builds a points request from the register rule key in resources. The user id and token are
     * read from preferences with empty defaults, not taken from the login response.
     */
    private void signIntegral() {
        IntegralApi integralApi = new IntegralApi();
        AddIntegralCommitBean addIntegralCommitBean = new AddIntegralCommitBean();
        addIntegralCommitBean.setReqInfo(new AddIntegralCommitBean.ReqInfoBean());
        addIntegralCommitBean.setCredictsRuleKey(getResources().getString(com.telrenor.common.R.string.register_add_integral));
        addIntegralCommitBean.setUserId(PreferencesUtils.getString(getContext(), "userId", ""));
        integralApi.AddIntegral(getContext(), PreferencesUtils.getString(getContext(), "token", ""), addIntegralCommitBean, this);
    }

    /**
     * Links the JPush registration ID of this device to the logged-in phone number. The token
     * comes straight from the login response, and the reply's request id contains
     * "push/bindMobile".
     */
    private void bindMobile(String token, String phoneNumber) {
        BindMobileApi bindMobileApi = new BindMobileApi();
        BindMobileRequestBean bindMobileRequestBean = new BindMobileRequestBean();
        bindMobileRequestBean.setEquipmentID(JPushInterface.getRegistrationID(getContext()));
        bindMobileRequestBean.setPhoneNumber(phoneNumber);
        bindMobileApi.bindMobile(getActivity(), token, bindMobileRequestBean, this);
    }



    /**
     * Sends a request only when a non-empty invitation code is stored in preferences. The code,
     * user id and token are read from preferences, and the equipment bean takes the device details
     * from the context.
     */
    private void invitationCode() {
        String inviteCode = PreferencesUtils.getString(getContext(), "invitation_code", "");
        if (!TextUtils.isEmpty(inviteCode)) {
            InvitationCodeRequestBean invitationCodeRequestBean = new InvitationCodeRequestBean();
            InvitationCodeRequestBean.EquipmentMsgBean equipmentMsgBean = new InvitationCodeRequestBean.EquipmentMsgBean(getContext());
            equipmentMsgBean.setCode(PreferencesUtils.getString(getContext(), "invitation_code", ""));
            equipmentMsgBean.setUserId(PreferencesUtils.getString(getContext(), "userId", ""));
            invitationCodeRequestBean.setEquipmentMsg(equipmentMsgBean);
            InvitationCodeApi invitationCodeApi = new InvitationCodeApi();
            invitationCodeApi.invitationCode(getContext(), PreferencesUtils.getString(getContext(), "token", ""), invitationCodeRequestBean, this);
        }
    }

}
