/*
 * Drives a phone-and-password login screen. The login button checks the inputs, then either sends
 * the login at once when the picture-code row is showing, or first asks the server whether a
 * picture code is needed. Every server reply arrives in onCompleted, which branches on a substring
 * of the request id. The condition reply may reveal the code row, fetch an image or call
 * loginRequest; the image reply stores imageIdHash and shows the bitmap; the login reply saves the
 * session or routes by error code. The phone, area code, password and code fields are filled by
 * the button press and read later by loginRequest, getPictureShow and bindMobile.
 */
package com.telrenor.me.fgt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.beans.LoginSuccessEventBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ClearUserInformationUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.RegularCheckUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.api.BindMobileApi;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.aty.login.LoginAty;
import com.telrenor.me.bean.ErrorResponseBean;
import com.telrenor.me.bean.GetImgCodeResponseBean;
import com.telrenor.me.bean.LoginImgShowBean;
import com.telrenor.me.bean.LoginResponseBean;
import com.telrenor.me.bean.commit.AccountPassLoginRequestBean;
import com.telrenor.me.bean.commit.BindMobileRequestBean;
import com.telrenor.me.bean.commit.PictureCodeRequestBean;
import com.telrenor.me.utils.SetPassEvent;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libview.edittext.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 密码登录
 */
public class LoginPasswordFragment extends BaseFgt {
    //手机号码（带区号）
    @BindView(R.id.aty_login_pass_phone)
    ClearEditText loginPassPhoneEt;
    //密码
    @BindView(R.id.aty_login_pass_password)
    ClearEditText loginPassPasswordEt;
    //获取图形验证码
    @BindView(R.id.fgt_login_pass_code)
    ImageView loginPassCodeIv;
    //图形验证码(布局)
    @BindView(R.id.fgt_login_pass_code_ll)
    LinearLayout loginPassCodeLinear;
    //图形验证码(输入框)
    @BindView(R.id.fgt_login_pass_code_et)
    ClearEditText loginPassCodeEt;
    //分割线
    @BindView(R.id.fgt_login_pass_line)
    View loginPassLine;
    //获取区号
    @BindView(R.id.fgt_login_pass_area_code)
    TextView passAreaCodeTv;
    //带区号手机的布局
    @BindView(R.id.fgt_login_pass_phone_linear)
    LinearLayout passPhoneLinear;

    /**
     * Created in initialized. Every request passes this fragment as the callback, so each reply
     * comes back through onCompleted or onFailed.
     */
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    //国家编码
    private String countryCode = "";
    /**
     * Only loginPassCode has an initializer. The phone and password stay null until the login
     * button copies them from the inputs. loginPassCode stays empty when the code row was never
     * shown, and loginRequest sends it as is.
     */
    private String loginPassPhone, loginPassPassword, loginPassCode = "";

    private HashMap<String, String> phoneMessage;
    /**
     * Read once in initialized. pictureCode sends IMEI with every image request.
     */
    private String IMEI;
    private String IP;
    private String nextWorkType;
    private String resolution;
    //标识符
    private String imageIdHash = "";
    //判断登录前是否有使用图形验证码
    private int selectPicCode = 0;

    @Override
    protected void httpRequest() {

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.fragment_login_password;
    }

    @Override
    public void onFailed(String servedId, int statusCode, String message) {
        // Closes the progress dialog after the base handling, so a failed request does not leave
        // the spinner showing.
        super.onFailed(servedId, statusCode, message);
        removeProgressDialog();
    }

    @Override
    protected void initialized() {
        // Registered here so the two onEvent handlers receive posts. It is undone in
        // onDestroyView, or earlier when an email login succeeds.
        EventBus.getDefault().register(this);

        //获取设备相关信息
        phoneMessage = GetForMessageUtils.getPhoneMessage();
        IMEI = GetForMessageUtils.getIMEI(getActivity());
        IP = GetForMessageUtils.getIPAddress(getContext());
        nextWorkType = GetForMessageUtils.getAPNType(getContext());
        resolution = GetForMessageUtils.getResolution(getContext());

        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();

        // Runs after the views are bound, so the phone row's top margin matches the code row's
        // starting visibility.
        upMargin();
    }

    @OnClick({R.id.fgt_login_pass_area_code, R.id.aty_login_pass_register, R.id.aty_login_pass_forget, R.id.aty_login_pass_but, R.id.fgt_login_pass_code, R.id.aty_login_email})
    void onClick(View view) {
        // Repeated quick taps are dropped entirely. No branch runs for them.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (view.getId() == R.id.fgt_login_pass_area_code) {
                Bundle bundle = new Bundle();
                bundle.putString("upPageName", "登录-密码登录");
                // Opens the area-code picker for a result with request code 2 on the host
                // activity, passing the page name in the "key" bundle.
                ARouter.getInstance().build("/me/aty/login/selectAreaCode").withBundle("key", bundle).navigation(getActivity(), 2);

            } else if (view.getId() == R.id.fgt_login_pass_code) {
                //获取图形验证码
                pictureCode();

            } else if (view.getId() == R.id.aty_login_pass_register) {
                Bundle bundle = new Bundle();
                bundle.putString("upPageName", "登录-密码登录");
                ARouter.getInstance().build("/me/aty/login/register").withBundle("key", bundle).navigation();

            } else if (view.getId() == R.id.aty_login_pass_forget) {
                //忘记密码
                ARouter.getInstance().build("/me/aty/my/identityVerification").navigation();

            } else if (view.getId() == R.id.aty_login_pass_but) {
                // Inputs are trimmed and checked in a fixed order: picture code (only while its
                // row is visible), then phone empty, then phone format, then password. The first
                // failure shows a toast and returns before any request or dialog.
                loginPassPhone = loginPassPhoneEt.getText().toString().trim();
                loginPassPassword = loginPassPasswordEt.getText().toString().trim();
                countryCode = passAreaCodeTv.getText().toString().trim();

                if (loginPassCodeLinear.getVisibility() == View.VISIBLE) {
                    loginPassCode = loginPassCodeEt.getText().toString().trim();
                    if (TextUtils.isEmpty(loginPassCode)) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.code_empty));
                        return;
                    }
                }

                if (TextUtils.isEmpty(loginPassPhone)) {
                    //判断您输入的内容是否为空
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_empty));
                    return;
                }

                // The area-code text must equal "+86" exactly to use checkPhone. Any other code
                // only needs a length from 5 to 15. For example, a 4-digit number fails and a
                // 15-digit number passes.
                if (countryCode.equals("+86")) {
                    if (!RegularCheckUtil.checkPhone(loginPassPhone)) {
                        //判断手机格式是否错误
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                        return;
                    }
                } else {
                    if (loginPassPhone.length() < 5 || loginPassPhone.length() > 15) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.phone_error));
                        return;
                    }
                }

                if (TextUtils.isEmpty(loginPassPassword)) {
                    //判断密码是否错为空
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.pass_empty));
                    return;
                }

                //拼接国家区号
                String loginId = countryCode + " " + loginPassPhone;

                selectPicCode = 1;

                // The dialog is closed by onCompleted or onFailed once the request below answers.
                showProgressDialog();
                //请求接口做登录的验证等
                if (loginPassCodeLinear.getVisibility() == View.VISIBLE) {
                    // With the code row visible, the login goes out with the typed code. With the
                    // row gone, the server is asked first whether a picture code is needed, and
                    // that reply decides whether to log in.
                    loginRequest();
                } else if (loginPassCodeLinear.getVisibility() == View.GONE) {
                    PictureCodeRequestBean requestBean = new PictureCodeRequestBean();
                    requestBean.setLoginID(loginId);
                    DeviceInfoRequestBean deviceInfoRequestBean = new DeviceInfoRequestBean(getContext());
                    requestBean.setDeviceInfo(deviceInfoRequestBean);
                    unifyUserIdentifyCenterApi.GetImageCodeCondition(getContext(), requestBean, this);
                }

            } else if (view.getId() == R.id.aty_login_email) {
                //邮箱登录
                ARouter.getInstance().build("/me/aty/my/loginEmail").navigation();

            } else {
                Log.e("LOG", "ELSE");
            }
        }
    }

    /**
     * 获取埋点传递的页面名称
     */
    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Casts the host to LoginAty, so this fragment throws ClassCastException under any other
        // activity.
        return new BuryPointRequestBean.ReqPointInfoBean(getActivity(), "", "99", "登录-密码登录", "", ((LoginAty) getActivity()).getUpColumnType(), ((LoginAty) getActivity()).getUpPageName());
    }

    /**
     * EventBus接收即将设置密码的手机号码
     */
    @Subscribe
    public void onEvent(SetPassEvent setPassEvent) {
        // Only a "forgetPassWord" message with number type 1 fills the phone field. Other
        // SetPassEvent posts are ignored.
        if (setPassEvent.getMessage().equals("forgetPassWord") && setPassEvent.getNumberType() == 1) {
            loginPassPhoneEt.setText(setPassEvent.getNumber());
        }

    }

    /**
     * EventBus接收关闭页面
     */
    @Subscribe
    public void onEvent(String event) {
        // Unregisters before closing, so no later EventBus post reaches this fragment while the
        // activity finishes.
        if (event.equals("email_login_success")) {
            EventBus.getDefault().unregister(this);
            onLoginSuccess();
        }
    }


    //关闭页面
    private void onLoginSuccess() {
        // The background thread waits 50 ms and then posts LoginSuccessEventBean. Meanwhile the
        // activity's result is set and finish is requested on the calling thread without waiting.
        new Thread() {
            public void run() {
                try {
                    sleep(50);
                    EventBus.getDefault().post(new LoginSuccessEventBean("login_success"));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

        }.start();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    //选择布局添加间距
    private void upMargin() {
        // A fresh params object replaces the phone row's, setting only the left and top margins.
        // The top margin is padding_26 while the code row is visible and padding_51 otherwise.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int padding20 = (int) getResources().getDimension(R.dimen.padding_20);
        int padding26 = (int) getResources().getDimension(R.dimen.padding_26);
        int padding51 = (int) getResources().getDimension(R.dimen.padding_51);

        if (loginPassCodeLinear.getVisibility() == View.VISIBLE) {
            linearLayoutParams.setMargins(padding20, padding26, 0, 0);
            passPhoneLinear.setLayoutParams(linearLayoutParams);
        } else {
            linearLayoutParams.setMargins(padding20, padding51, 0, 0);
            passPhoneLinear.setLayoutParams(linearLayoutParams);

        }
    }

    //图形验证码
    private void pictureCode() {
        showProgressDialog();
        // The reply comes back on the "imageCode?format=Base64" branch of onCompleted.
        unifyUserIdentifyCenterApi.GetImgCode(getActivity(), IMEI, this);
    }

    @Override
    public void onCompleted(String servedId, String response) {
        // Runs for every reply before branching. Branches that start another request through
        // pictureCode show the dialog again.
        removeProgressDialog();

        if (servedId.contains("imageCodeCondition")) {
            //获取图形验证码所需条件
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response.toLowerCase());
            if (map.containsKey("respinfo")) {
                map = JSONUtils.parseKeyAndValueToMap(map.get("respinfo"));
                // A missing errorcode becomes "0". That does not match "00000000", so nothing in
                // this branch runs and no toast appears.
                String errorCode = map.containsKey("errorcode") ? map.get("errorcode") : "0";
                if (errorCode.equals("00000000")) {
                    LoginImgShowBean loginImgShowBean = JSON.parseObject(response, LoginImgShowBean.class);
                    String showImg = loginImgShowBean.getData().getNeedImageCode();
                    String lockTexts = loginImgShowBean.getData().getLcok();
                    // Checked in order: unlocked, needs an image and at most 3 errors shows the
                    // code row; lock "true" shows a toast; 4 to 10 errors shows the row plus a
                    // dialog; more than 10 shows a toast; anything else logs in if selectPicCode
                    // is 1. For example, lock "false", needImageCode "false" and 2 errors reach
                    // the last branch. Lock "false" with 5 errors reaches the third branch.
                    if (!TextUtils.isEmpty(lockTexts) && lockTexts.equals("false") && !TextUtils.isEmpty(showImg) && showImg.equals("true") && loginImgShowBean.getData().getErrorTimes() <= 3) {
                        //需要图形验证码时显示
                        getImgShow();
                    } else if (!TextUtils.isEmpty(lockTexts) && lockTexts.equals("true")) {//账号已锁定
                        showToast(getContext().getString(R.string.pass_error_exceed_num));
                    } else if (loginImgShowBean.getData().getErrorTimes() > 3 && loginImgShowBean.getData().getErrorTimes() <= 10) {
                        //密码错误超过三次，显示验证码并弹出提示
                        getImgShow();

                        // The callback ignores the tap, and the right button is hidden below, so
                        // the dialog only acknowledges.
                        CommonDialog commonDialog = new CommonDialog(getContext(), "账号或密码好像不对呢", "知道了", "知道了", (type) -> {

                        });
                        commonDialog.invisibalRightButton();
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else if (loginImgShowBean.getData().getErrorTimes() > 10) {
                        //密码错误次数超过10次
                        showToast(getContext().getString(R.string.pass_error_exceed_num));
                    } else {
                        if (selectPicCode == 1) {
                            loginRequest();//直接登录
                        }
                    }
                }
            }
        }



        if (servedId.contains("imageCode?format=Base64")) {
            //判断是否获取到图形验证码
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response.toLowerCase());
            if (map.containsKey("respinfo")) {
                map = JSONUtils.parseKeyAndValueToMap(map.get("respinfo"));
                String errorCode = map.containsKey("errorcode") ? map.get("errorcode") : "0";
                if (errorCode.equals("00000000")) {
                    //获取图形验证码
                    GetImgCodeResponseBean imgCodeResponseBean = JSON.parseObject(response, GetImgCodeResponseBean.class);
                    imageIdHash = imgCodeResponseBean.getImageIdHash();
                    // The image string is split on commas and the second part is Base64-decoded. A
                    // string without a comma throws ArrayIndexOutOfBoundsException here.
                    String[] imageParts = imgCodeResponseBean.getImage().split(",");
                    byte[] bytes = Base64.decode(imageParts[1], Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                    Glide.with(getActivity()).load(decodedByte)
                            .placeholder(R.mipmap.login_pass_code_bg)//加载过程中的占位图，网络慢的时候可能看到
                            .error(R.mipmap.login_pass_code_bg)//加载错误时的占位图。
                            .into(loginPassCodeIv);

                } else {
                    // On any other error code, a toast appears and the image resets to the
                    // background drawable. imageIdHash keeps its previous value.
                    ToastUtil.showToast(getActivity(), "获取图形验证码失败啦");
                    Glide.with(getActivity()).
                            load(R.mipmap.login_pass_code_bg)//加载的资源文件id
                            .placeholder(R.mipmap.login_pass_code_bg)//加载过程中的占位图，网络慢的时候可能看到
                            .error(R.mipmap.login_pass_code_bg)//加载错误时的占位图。
                            .into(loginPassCodeIv);

                }
            }
        }

        if (servedId.contains("loginByPwd")) {
            //首先判断请求返回的错误码是否有问题
            String errorCode = "0";
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response.toLowerCase());
            if (map.containsKey("respinfo")) {
                map = JSONUtils.parseKeyAndValueToMap(map.get("respinfo"));
                errorCode = map.containsKey("errorcode") ? map.get("errorcode") : "0";
                if (errorCode.equals("00000000")) {
                    LoginResponseBean loginResponseBean = JSON.parseObject(response, LoginResponseBean.class);
                    String userId = loginResponseBean.getUserInfo().getId();
                    String token = loginResponseBean.getData().getToken();
                    String tokenType = loginResponseBean.getData().getTokenType();
                    String refreshToken = loginResponseBean.getData().getRefreshToken();
                    // Session values are saved first. Phone, volunteer fields, avatar and nickname
                    // go into preferences before the page closes.
                    ClearUserInformationUtils.loginSet(getActivity(), userId, token, tokenType, refreshToken);
                    PreferencesUtils.putString(getActivity(), "phone", loginResponseBean.getUserInfo().getMobile());
                    ToastUtil.showToast(getActivity(), "登录成功");

                    PreferencesUtils.putString(getActivity(), "isVolunteer", loginResponseBean.getVolunteer().getIsVolunteer());
                    PreferencesUtils.putString(getActivity(), "volunteerStatus", loginResponseBean.getVolunteer().getVolunteerStatus());
                    PreferencesUtils.putString(getActivity(), "volunteerId", loginResponseBean.getVolunteer().getVolunteerId());
                    PreferencesUtils.putString(getContext(), "avatar", loginResponseBean.getUserInfo().getAvatar());
                    PreferencesUtils.putString(getContext(), "nickName", loginResponseBean.getUserInfo().getNickName());

                    //登录成功埋点请求
                    buryPoint("P10010");

                    //绑定手机号码
                    bindMobile(token);
                    buryPointToMainActivity("登录-密码登录");

                    //关闭页面
                    onLoginSuccess();

                } else {
                    //判断最后返回的错误码
                    ErrorResponseBean errorResponseBean = JSON.parseObject(response, ErrorResponseBean.class);
                    String errCode = errorResponseBean.getRespInfo().getErrorCode();
                    String errMsg = errorResponseBean.getRespInfo().getErrorMessage();
                    String errorTimes = errorResponseBean.getErrorTimes();

                    // Code "4" offers registration. The right button re-reads the current phone
                    // and area-code text, so edits made after submitting are passed to the
                    // register page.
                    if (errCode.equals("4")) {//提示该手机号未注册
                        //提示
                        CommonDialog commonDialog = new CommonDialog(getActivity(),
                                getActivity().getResources().getString(R.string.no_register),
                                getActivity().getResources().getString(R.string.cancel),
                                getActivity().getResources().getString(R.string.register), (type) -> {
                            if (type.equals("right")) {
                                //去注册
                                String phoneNumContext = loginPassPhoneEt.getText().toString().trim();
                                countryCode = passAreaCodeTv.getText().toString().trim();
                                Bundle bundle = new Bundle();
                                bundle.putString("upPageName", "登录-密码登录");
                                bundle.putString("phoneNumContext", phoneNumContext);
                                bundle.putString("countryCode", countryCode);
                                ARouter.getInstance().build("/me/aty/login/register").withBundle("key", bundle).navigation();
                            }
                        });
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    } else if (errCode.equals("30") || errCode.equals("31") || errCode.equals("34") || errCode.equals("38") || errCode.equals("39") || errCode.equals("40")) {
                        //图形验证码相关错误码
                        showToast(getResources().getString(R.string.picture_code_error));
                        pictureCode();//刷新图形验证码
                    } else if (errCode.equals("15")) {
                        //密码错误
                        if (TextUtils.isEmpty(errorTimes) || Integer.parseInt(errorTimes) < 4) {
                            showToast(getString(R.string.account_error));
                        }
                        //请求显示图形验证码的接口
                        selectPicCode = 0;
                        getPictureShow();

                    } else {
                        selectPicCode = 0;
                        getPictureShow();
                        //统一处理错误码
                        UnifyUserCodeUtils.unifyUserCode(getActivity(), errMsg, errCode);
                    }
                }

            }
        }

        if (servedId.contains("push/bindMobile")) {

        }

    }

    //显示验证码的接口
    private void getPictureShow() {
        // Built from the values saved at the last button press, not from the current input text.
        String loginId = countryCode + " " + loginPassPhone;

        PictureCodeRequestBean requestBean = new PictureCodeRequestBean();
        requestBean.setLoginID(loginId);
        DeviceInfoRequestBean deviceInfoRequestBean = new DeviceInfoRequestBean(getContext());
        requestBean.setDeviceInfo(deviceInfoRequestBean);
        unifyUserIdentifyCenterApi.GetImageCodeCondition(getContext(), requestBean, this);
    }

    //绑定手机号码的接口
    private void bindMobile(String token) {
        BindMobileApi bindMobileApi = new BindMobileApi();
        BindMobileRequestBean bindMobileRequestBean = new BindMobileRequestBean();
        // The JPush registration id is sent with the phone number without its area code.
        String registrionId = JPushInterface.getRegistrationID(getContext());
        bindMobileRequestBean.setEquipmentID(registrionId);
        bindMobileRequestBean.setPhoneNumber(loginPassPhone);
        bindMobileApi.bindMobile(getActivity(), token, bindMobileRequestBean, this);
    }

    //登录请求
    private void loginRequest() {
        // Reads only the shared fields set by the login button, so it must run after a press has
        // filled them.
        String loginId = countryCode + " " + loginPassPhone;

        AccountPassLoginRequestBean requestBean = new AccountPassLoginRequestBean();
        requestBean.setLoginID(loginId);
        requestBean.setPassword(loginPassPassword);
        // Both values are sent even when no image was fetched; they then hold their empty
        // defaults.
        requestBean.setImageIdHash(imageIdHash);
        requestBean.setImageCode(loginPassCode);
        DeviceInfoRequestBean deviceInfoRequestBean = new DeviceInfoRequestBean(getActivity());
        requestBean.setDeviceInfo(deviceInfoRequestBean);

        unifyUserIdentifyCenterApi.AccountPassLogin(getContext(), requestBean, this);
    }

    //显示图形验证码
    private void getImgShow() {
        // Nothing here hides the row again. From now on the login button sends the login directly
        // instead of checking the condition first.
        loginPassCodeLinear.setVisibility(View.VISIBLE);
        loginPassLine.setVisibility(View.VISIBLE);

        pictureCode();//获取图形验证码并显示

        // Runs after the visibility change, so the phone row's top margin drops to padding_26.
        upMargin();//调节手机布局间距
    }

    //页面获取区号
    public void getAreaCode(Intent data) {
        // The "code" extra is shown as the area code. The login button later reads this text as
        // countryCode.
        String areaCode = data.getStringExtra("code");
        passAreaCodeTv.setText(areaCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, matching the registration in initialized.
        EventBus.getDefault().unregister(this);
    }


}
