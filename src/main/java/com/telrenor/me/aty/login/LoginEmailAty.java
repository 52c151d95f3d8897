/*
 * Drives email and password login against the identity service. onClick validates the typed email
 * and password and asks the service whether a picture code is needed; onCompleted reacts to the
 * three response kinds by showing the picture code row, sending the login, or handling a failure.
 * The fields email, emailPass, emailCode and imageIdHash carry values between these calls, and
 * selectPicCode records whether a condition response should go on to send the login. On success it
 * stores the profile in preferences, posts a login event, registers the push ID and any stored
 * invitation code, and finishes with RESULT_OK.
 */
package com.telrenor.me.aty.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ClearUserInformationUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.BindMobileApi;
import com.telrenor.me.api.InvitationCodeApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.GetImgCodeResponseBean;
import com.telrenor.me.bean.LoginImgShowBean;
import com.telrenor.me.bean.LoginResponseBean;
import com.telrenor.me.bean.commit.AccountPassLoginRequestBean;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.telrenor.me.bean.commit.InvitationCodeRequestBean;
import com.telrenor.me.bean.commit.PictureCodeRequestBean;
import com.telrenor.me.utils.RegisterToLoginEvent;
import com.telrenor.me.utils.SetPassEvent;
import com.lzf.easyfloat.EasyFloat;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/aty/my/loginEmail")
public class LoginEmailAty extends BaseAty {


    @BindView(R2.id.aty_login_email)
    ClearEditText loginEmailCet;
    @BindView(R2.id.aty_login_email_pass)
    ClearEditText loginEmailPassCet;
    @BindView(R2.id.aty_login_email_code_ll)
    LinearLayout loginEmailCodeLinear;
    @BindView(R2.id.aty_login_email_code_et)
    ClearEditText loginEmailCodeCet;
    @BindView(R2.id.aty_login_email_code)
    ImageView loginEmailCodeImg;
    @BindView(R2.id.aty_login_email_code_view)
    View loginEmaliView;
    /**
     * Device identifier read in initialized and sent with each picture code request.
     */
    private String IMEI;
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    private String email = "";//用户名
    private String emailPass = "";//密码
    private String emailCode = ""; //图形验证码
    /**
     * Set from the picture code response and sent with the login; it stays empty until a picture
     * code has been loaded.
     */
    private String imageIdHash = "";//图形验证码hash
    /**
     * Set to 1 by a login click and back to 0 after a failed login, so the condition check that
     * follows a failure can show the picture code but never resends the login by itself.
     */
    private int selectPicCode = 0;//接口请求  0：请求图形验证码接口  1：登录

    @Override
    public void initView() {
        tvBaseTitle.setText("邮箱登录");
        // Dragging of the floating window is turned off while this screen is open and turned back
        // on in onBackPressed.
        EasyFloat.appFloatDragEnable(false);
    }

    @OnClick({R2.id.aty_login_email_register, R2.id.aty_login_email_forget, R2.id.aty_login_email_code, R2.id.aty_login_email_login})
    void onClick(View view) {
        // ForbidFastClickUtil ignores a second tap in quick succession, on top of the binding's
        // own debouncing.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (view.getId() == R.id.aty_login_email_register) {
                ARouter.getInstance().build("/me/aty/login/register").navigation();
            } else if (view.getId() == R.id.aty_login_email_forget) {
                ARouter.getInstance().build("/me/aty/my/identityVerification").navigation();
            } else if (view.getId() == R.id.aty_login_email_login) {
                email = loginEmailCet.getText().toString().trim();
                emailPass = loginEmailPassCet.getText().toString().trim();
                // The picture code is read and required only while its row is shown; otherwise
                // emailCode keeps its last value, which is empty at first.
                if (loginEmailCodeLinear.getVisibility() == View.VISIBLE) {
                    emailCode = loginEmailCodeCet.getText().toString().trim();
                    if (TextUtils.isEmpty(emailCode)) {
                        showToast(getResources().getString(R.string.code_empty));
                        return;
                    }
                }
                if (TextUtils.isEmpty(email)) {
                    showToast(getResources().getString(R.string.email_empty));
                    return;
                }
                if (!RegularCheckUtil.checkEmail(email)) {
                    showToast(getResources().getString(R.string.email_error));
                    return;
                }
                // The length limit is checked after the format check, so an over-long address that
                // passes checkEmail still gets the email_error message.
                if (email.length() > 50) {
                    ToastUtil.showToast(this, getResources().getString(R.string.email_error));
                    return;
                }
                if (TextUtils.isEmpty(emailPass)) {
                    showToast(getResources().getString(R.string.pass_empty));
                    return;
                }


                // Marks this as a login attempt, so the condition response goes on to send the
                // login when no picture code is needed.
                selectPicCode = 1;
                showProgressDialog();
                // With the row visible, a code has already been entered, so the login goes
                // straight out. With the row gone, the service is first asked whether a code is
                // required, and onCompleted decides.
                if (loginEmailCodeLinear.getVisibility() == View.VISIBLE) {
                    loginRequest();
                } else if (loginEmailCodeLinear.getVisibility() == View.GONE) {
                    PictureCodeRequestBean requestBean = new PictureCodeRequestBean();
                    requestBean.setLoginID(email);
                    requestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
                    unifyUserIdentifyCenterApi.GetImageCodeCondition(this, requestBean, this);
                }
            } else if (view.getId() == R.id.aty_login_email_code) {
                pictureCode();
            }
        }
    }

    @Subscribe
    public void onEvent(SetPassEvent event) {
        // Only a reset for number type 2 fills the email box with the returned number; other
        // events are ignored.
        if (event.getMessage().equals("forgetPassWord") && event.getNumberType() == 2) {
            loginEmailCet.setText(event.getNumber());
        }
    }

    //关闭该界面
    @Subscribe
    public void onEvent(RegisterToLoginEvent event) {
        if (event.getMessage().equals("toLogin")) {
            // Unregisters before finishing so this screen stops receiving events.
            EventBus.getDefault().unregister(this);
            finish();
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_login_email_aty;
    }


    @Override
    protected void initialized() {
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        IMEI = GetForMessageUtils.getIMEI(this);
        unifyUserIdentifyCenterApi=new UnifyUserIdentifyCenterApi();
    }


    //获取图形验证码
    private void pictureCode() {
        showProgressDialog();
        unifyUserIdentifyCenterApi.GetImgCode(this, IMEI, this);//接收返回的图形验证码
    }

    @Override
    public void onCompleted(String webInterFaceUrl, String result) {
        // Every response removes the progress dialog first, whichever URL it came from.
        removeProgressDialog();
        if (webInterFaceUrl.contains("imageCodeCondition")) {
            // Keys are matched on a lowercased copy, so respinfo and errorcode are found whatever
            // their case, while the beans below are parsed from the original text.
            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(result.toLowerCase());
            if (stringMap.containsKey("respinfo")) {
                Map<String, String> stringMapError = JSONUtils.parseKeyAndValueToMap(stringMap.get("respinfo"));

                // Defaults to "0" when errorcode is absent. That never matches the code checked
                // next, so such a response is ignored here.
                String errorCode = "0";
                if (stringMapError.containsKey("errorcode")) {
                    errorCode = stringMapError.get("errorcode");
                }
                if (errorCode.equals("00000000")) {
                    LoginImgShowBean bean = JSON.parseObject(result, LoginImgShowBean.class);
                    String isShow = bean.getData().getNeedImageCode();
                    String lock = bean.getData().getLcok();
                    // Branches are tried in order. With lock "false", needImageCode "true" and 2
                    // errors, the code row is shown; with lock "false", needImageCode "false", 2
                    // errors and selectPicCode 1, the last branch sends the login. When the row is
                    // shown here, no login is sent; the user must enter the code and tap login
                    // again.
                    if (!TextUtils.isEmpty(lock) && lock.equals("false") && !TextUtils.isEmpty(isShow) && isShow.equals("true") && bean.getData().getErrorTimes() <= 3) {
                        getImgShow();
                    } else if (!TextUtils.isEmpty(lock) && lock.equals("true")) {
                        showToast(getString(R.string.pass_error_exceed_num));
                    } else if (bean.getData().getErrorTimes() > 3 && bean.getData().getErrorTimes() <= 10) {
                        getImgShow();
                        CommonDialog commonDialog = new CommonDialog(this, "账号或密码好像不太对！", "知道了", "知道了", new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String string) {

                            }
                        });
                        // Hides the second button so the dialog has one dismiss button; its
                        // listener does nothing.
                        commonDialog.invisibalRightButton();
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else if (bean.getData().getErrorTimes() > 10) {
                        showToast(getString(R.string.pass_error_exceed_num));
                    } else if (selectPicCode == 1) {
                        loginRequest();
                    }
                }
            }
        }
        //查看验证码返回值
        if (webInterFaceUrl.contains("imageCode?format=Base64")) {
            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(result.toLowerCase());
            if (stringMap.containsKey("respinfo")) {
                Map<String, String> stringMapError = JSONUtils.parseKeyAndValueToMap(stringMap.get("respinfo"));
                String errorCode = "0";
                if (stringMapError.containsKey("errorcode")) {
                    errorCode = stringMapError.get("errorcode");
                }
                if (errorCode.equals("00000000")) {
                    GetImgCodeResponseBean bean = JSON.parseObject(result, GetImgCodeResponseBean.class);
                    imageIdHash = bean.getImageIdHash();//图形验证接口返回的imageIdHash  用于 再请求的AccountPassLogin接口使用用
                    String imageStr = bean.getImage();
                    // Expects text before a comma. imageParts[1] is the Base64 payload that is decoded
                    // into the bitmap.
                    String imageParts[] = imageStr.split(",");
                    byte[] imageByte = Base64.decode(imageParts[1], Base64.DEFAULT);
                    Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                    // Glide shows the decoded bitmap and falls back to the default background
                    // image if loading fails.
                    Glide.with(this).load(imageBitmap)
                            .placeholder(R.mipmap.login_pass_code_bg)
                            .error(R.mipmap.login_pass_code_bg)
                            .into(loginEmailCodeImg);
                } else {
                    // On a non-matching errorcode the image is reset to the default background, so
                    // no earlier code is left showing.
                    showToast("获取图形验证码失败啦");
                    Glide.with(this).load(R.mipmap.login_pass_code_bg)
                            .placeholder(R.mipmap.login_pass_code_bg)
                            .error(R.mipmap.login_pass_code_bg)
                            .into(loginEmailCodeImg);
                }
            }
        }
        //登录接口
        if (webInterFaceUrl.contains("loginByPwd")) {
            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(result.toLowerCase());
            if (stringMap.containsKey("respinfo")) {
                Map<String, String> stringMapError = JSONUtils.parseKeyAndValueToMap(stringMap.get("respinfo"));

                String errorCode = "0";
                if (stringMapError.containsKey("errorcode")) {
                    errorCode = stringMapError.get("errorcode");
                }
                if (errorCode.equals("00000000")) {
                    LoginResponseBean bean = JSON.parseObject(result, LoginResponseBean.class);
                    // The user ID and tokens are saved through loginSet before the profile values
                    // below.
                    ClearUserInformationUtils.loginSet(this, bean.getUserInfo().getId(), bean.getData().getToken(), bean.getData().getTokenType(), bean.getData().getRefreshToken());
                    showToast("登录成功");
                    //社区志愿者身份
                    PreferencesUtils.putString(this, "isVolunteer", bean.getVolunteer().getIsVolunteer());
                    //申请志愿者审核状态
                    PreferencesUtils.putString(this, "volunteerStatus", bean.getVolunteer().getVolunteerStatus());
                    //志愿者ID
                    PreferencesUtils.putString(this, "volunteerId", bean.getVolunteer().getVolunteerId());
                    //头像
                    PreferencesUtils.putString(this, "avatar", bean.getUserInfo().getAvatar());
                    //昵称
                    PreferencesUtils.putString(this, "nickName", bean.getUserInfo().getNickName());
                    //手机号
                    PreferencesUtils.putString(this, "phone", bean.getUserInfo().getMobile());
                    buryPoint("P10010");
                    // Posted after the preferences are written and before finish, so the stored
                    // profile is already in place when the string event goes out.
                    EventBus.getDefault().post("email_login_success");
                    // bindMobile gets the new token directly, while invitationCode reads its token
                    // from preferences.
                    bindMobile(bean.getData().getToken());
                    invitationCode();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The error bean is read from the original result, not the lowercased copy
                    // used for the key check.
                    ErrorResponseBean bean = JSON.parseObject(result, ErrorResponseBean.class);
                    String errCode = bean.getRespInfo().getErrorCode();
                    String errorMessage = bean.getRespInfo().getErrorMessage();
                    String errorTimes = bean.getErrorTimes();
                    // Code "4" opens a dialog whose right button starts registration and passes
                    // the page name in a bundle under "key".
                    if (errCode.equals("4")) {
                        CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.no_mail_register), getResources().getString(R.string.cancel), getResources().getString(R.string.register), new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCommonDialog(String string) {
                                if (string.equals("right")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("upPageName", "登录-邮箱登录");
                                    ARouter.getInstance().build("/me/aty/login/register").withBundle("key", bundle).navigation();
                                }
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else if (errCode.equals("30") || errCode.equals("31") || errCode.equals("34") || errCode.equals("38") || errCode.equals("39") || errCode.equals("40")) {
                        //图形验证码错误，显示并刷新图形验证码
                        showToast(getResources().getString(R.string.picture_code_error));
                        getImgShow();
                    } else if (errCode.equals("15")) {
                        // The account_error toast appears only when the count is missing or below
                        // 4; "2" shows it and "5" does not, but both cases re-check whether the
                        // picture code is needed.
                        if (TextUtils.isEmpty(errorTimes) || Integer.parseInt(errorTimes) < 4) {
                            showToast(getString(R.string.account_error));
                        }
                        // Reset before getPictureShow, so its condition response can show the code
                        // row but does not send the login again.
                        selectPicCode = 0;
                        getPictureShow();
                    } else {
                        selectPicCode = 0;
                        getPictureShow();
                        // All other codes go to UnifyUserCodeUtils with the server's message,
                        // after the same re-check.
                        UnifyUserCodeUtils.unifyUserCode(this, errorMessage, errCode);
                    }
                }
            }
        }
    }

    //获取登录图形验证码是否展示
    private void getPictureShow() {
        // Sends the same condition request as the login click, for the last email entered.
        PictureCodeRequestBean requestBean = new PictureCodeRequestBean();
        requestBean.setLoginID(email);
        requestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
        unifyUserIdentifyCenterApi.GetImageCodeCondition(this, requestBean, this);
    }

    //AccountPassLogin  邮箱登录
    private void loginRequest() {
        AccountPassLoginRequestBean requestBean = new AccountPassLoginRequestBean();
        requestBean.setLoginID(email);
        requestBean.setPassword(emailPass);
        // Both picture code values are empty strings when no code was ever shown, since their
        // fields start empty.
        requestBean.setImageIdHash(imageIdHash);
        requestBean.setImageCode(emailCode);
        requestBean.setDeviceInfo(new DeviceInfoRequestBean(this));
        //发起登录请求
        unifyUserIdentifyCenterApi.AccountPassLogin(this, requestBean, this);
    }

    private void bindMobile(String token) {
        BindMobileApi bindMobileApi = new BindMobileApi();
        BindMobileRequestBean bean = new BindMobileRequestBean();
        // Registers this device's JPush ID under the new token; the phone number is sent empty.
        bean.setEquipmentID(JPushInterface.getRegistrationID(this));
        bean.setPhoneNumber("");
        bindMobileApi.bindMobile(this, token, bean, this);
    }

    private void getImgShow() {
        // Shows the code row and its companion view, then loads a fresh picture code. Once the row
        // is visible, the next login click skips the condition check.
        loginEmailCodeLinear.setVisibility(View.VISIBLE);
        loginEmaliView.setVisibility(View.VISIBLE);
        pictureCode();
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(LoginEmailAty.this, "", "99", "邮箱登录", "", "99", "登录");
    }


    //注册完成关闭此页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String loginStates) {
        // Finishes on the "register_success" string, delivered on the main thread.
        if (loginStates.equals("register_success")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canWakeUp is false only while this screen is resumed; pause sets it back to true.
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
        // Re-enables the floating window drag that initView turned off.
        EasyFloat.appFloatDragEnable(true);
    }

    private void invitationCode() {
        // Does nothing unless an invitation code is stored; the code, user ID and token all come
        // from preferences.
        if (TextUtils.isEmpty(PreferencesUtils.getString(LoginEmailAty.this, "invitation_code", ""))) {
            return;
        }
        InvitationCodeApi invitationCodeApi = new InvitationCodeApi();
        InvitationCodeRequestBean requestBean = new InvitationCodeRequestBean();

        InvitationCodeRequestBean.EquipmentMsgBean bean = new InvitationCodeRequestBean.EquipmentMsgBean(this);
        bean.setCode(PreferencesUtils.getString(LoginEmailAty.this, "invitation_code", ""));
        bean.setUserId(PreferencesUtils.getString(LoginEmailAty.this, "userId", ""));

        requestBean.setEquipmentMsg(bean);
        invitationCodeApi.invitationCode(LoginEmailAty.this, PreferencesUtils.getString(LoginEmailAty.this, "token", ""), requestBean, this);
    }
}
