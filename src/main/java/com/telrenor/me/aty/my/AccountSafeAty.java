/*
 * Loads the signed-in user's security state and third-party bindings, shows them, and starts the
 * password, phone, email, bind, unbind and account-cancel flows. initialized calls getHttp, which
 * sends a safety query and a social-bindings query, while initView builds the Umeng auth listener
 * and queries the cancel flag. Each reply arrives in onCompleted and is routed by substrings of
 * its path. The flags, mobile and volunteerFlag set there are read later by onClick and canUnbind,
 * so a click made before the replies arrive sees the default values. Binding runs onClick → Umeng
 * getPlatformInfo → listener → thirdLogin → SocialBind, unbinding runs onClick → canUnbind →
 * confirm dialog → socialUnBind, and success in either calls getHttp to redraw.
 */
package com.telrenor.me.aty.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.dialog.LoginOutErrorDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.LoginEvent;
import com.telrenor.common.utils.PhoneNumberEncryptionUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.common.utils.UnifyUserCodeUtils;
import com.telrenor.me.R;
import com.telrenor.me.api.UnifyUserIdentifyCenterApi;
import com.telrenor.me.api.VolunteerApi;
import com.telrenor.me.bean.GetAccountThirdMsgBean;
import com.telrenor.me.bean.SafetyResponseBean;
import com.telrenor.me.bean.VolunteerCancelSafeBean;
import com.telrenor.me.bean.commit.GetAccountThirdMsgRequestBean;
import com.telrenor.me.bean.commit.PlatUserInfoRequestBean;
import com.telrenor.me.bean.commit.SafetyRequestBean;
import com.telrenor.me.bean.commit.SocialBindRequestBean;
import com.telrenor.me.bean.commit.SocialUnBindRequestBean;
import com.telrenor.me.bean.commit.VolunteerServiceListCommitBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Account and security screen: shows password, phone, email and QQ/WeChat/Weibo binding state from
 * the user center and routes to the pages that change them. Every page opened for a result uses
 * REQUEST_ACCOUNT_CHANGE, so coming back from any of them with RESULT_OK reloads the data.
 */
@Route(path = "/me/aty/my/accountSafe")
public class AccountSafeAty extends BaseAty {
    /**
     * Phone row. initView disables it and only a successful safety reply enables it, so its click
     * can't fire while phone_whether still holds its default false.
     */
    @BindView(2131427433)
    LinearLayout sccountSafePhoneLinear;
    /**
     * Bound phone number from the safety reply. When it is empty (or null), the password row shows
     * the bind-phone dialog instead of opening password verification.
     */
    private String mobile = "";
    private String email = "";
    /**
     * Weibo label. The social reply sets it to the bound nickname or to the bind prompt; the QQ
     * and WeChat labels below follow the same rule.
     */
    @BindView(2131427438)
    TextView accountSafeSinaBind;
    @BindView(2131427440)
    TextView accountSafeWechatBind;
    @BindView(2131427436)
    TextView accountSafeQQBind;
    @BindView(2131427430)
    TextView accountSafeEmailBindTv;

    //标志为 true 已绑定 false 未绑定
    private boolean bindSina = false;
    /**
     * The three bind flags are reset to false and rebuilt on every successful social reply.
     * onClick reads them to choose between unbind and Umeng auth, and canUnbind reads them to find
     * another login method.
     */
    private boolean bindWechat = false;
    private boolean bindQQ = false;
    /**
     * Always equal to hasPwd after a safety reply.
     */
    private boolean pass_whether = false;///设置密码标记
    /**
     * Taken from isMobileVerify. It chooses between the modify page and the bind page for the
     * phone row, and canUnbind counts it as another way to sign in.
     */
    private boolean phone_whether = false;///是否绑定手机标记
    private boolean hasPwd = false; /// 是否设置过密码

    /**
     * Created once in initView. Umeng delivers auth results to the listener below, which each
     * getPlatformInfo call receives.
     */
    private UMShareAPI umShareAPI;
    private UMAuthListener umAuthListener;
    private UnifyUserIdentifyCenterApi unifyUserIdentifyCenterApi;
    private VolunteerApi volunteerApi;
    /**
     * Kept so that, after a token refresh, the unbind retry resends the request for the same
     * platform.
     */
    private String socialType = "";//当前的解绑请求的类型
    private String unbindType = "";
    /**
     * bindPlatCode and bindData hold the last auth result so that a token refresh can replay
     * thirdLogin with the same arguments.
     */
    private String bindPlatCode = "";
    private Map<String, String> bindData;
    @BindView(2131427432)
    TextView accountSafePassTv;
    @BindView(2131427434)
    TextView accountSafePhoneTv;
    private String IMEI;
    /**
     * onActivityResult reloads only when this code comes back with RESULT_OK. The account-cancel
     * page is opened without a request code, so returning from it triggers no reload.
     */
    private static final int REQUEST_ACCOUNT_CHANGE = 101;
    /**
     * Compared with the string "true". Any other value, including the default "false", stops
     * getHttp from sending requests.
     */
    private String login_status;
    /**
     * Reused only by the password route. The phone route builds its own local Bundle.
     */
    private Bundle bundle;
    /**
     * Empty until the cancel query succeeds. A value of "1" makes the cancel row show
     * LoginOutErrorDialog instead of opening the cancel page.
     */
    private String volunteerFlag ="";//是否注销


    @Override
    protected int getLayoutContent() {
        return R.layout.activity_account_safe_aty;
    }

    @Override
    public void initView() {
        tvBaseTitle.setText("账号与安全");
        // Kept disabled until the first successful safety reply sets phone_whether, which decides
        // the phone row's target.
        sccountSafePhoneLinear.setEnabled(false);

        umShareAPI = UMShareAPI.get(this);
        // Maps each Umeng platform to the plat code string thirdLogin sends. onError and onCancel
        // only log, so a failed or cancelled auth sends nothing and leaves the labels unchanged.
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.e("=====start: ", platform + "");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                //是微信
                if (platform == SHARE_MEDIA.WEIXIN) {
                    thirdLogin("Wechat", data);
                    //qq
                } else if (platform == SHARE_MEDIA.QQ) {
                    thirdLogin("QQ", data);
                    //微博
                } else if (platform == SHARE_MEDIA.SINA) {
                    thirdLogin("Weibo", data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.e("=====error: ", action + "");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.e("=====cancel: ", action + "");
            }
        };
        volunteerApi = new VolunteerApi();
        // Fetched up front so the cancel row has volunteerFlag when it is tapped.
        selectVolunteerCancel();
    }


    /**
     * 查询注销状态
     * */
    private void  selectVolunteerCancel(){
        VolunteerServiceListCommitBean volunteerServiceListCommitBean = new VolunteerServiceListCommitBean();
        // User id and token come from preferences here, while the other requests take the token
        // from TokenMessageUtils.
        volunteerServiceListCommitBean.setUserId(PreferencesUtils.getString(this,"userId",""));
        volunteerApi.queryVolunteerCancel(this,PreferencesUtils.getString(this,"token",""),volunteerServiceListCommitBean,this);
    }

   @Subscribe
    public void onEvent(LoginEvent loginEvent) {
        // A "before" login event makes this screen close and pass the event on.
        if (loginEvent.getMessage().equals("before")) {
            // Unregistering before the repost means the repost reaches other subscribers and not
            // this handler again.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().post(loginEvent);
            finish();
        }

    }

    /**
     * on 点击事件
     *
     * @param view view
     */
    @OnClick({2131427433, 2131427431, 2131427428, 2131427435, 2131427439, 2131427437, 2131427429})
    void onClick(View view) {
        // When isFastClick reports a rapid repeat, the whole click is ignored.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (view.getId() == R.id.aty_account_safe_phone) {
                if (phone_whether) {
                    // Passes the text shown in the row, which is the masked number from
                    // encryptionPhoneNumber, not the raw mobile field.
                    String phoneSafe = accountSafePhoneTv.getText().toString().trim();
                    Bundle bundle = new Bundle();
                    bundle.putString("safe_phone", phoneSafe);
                    ARouter.getInstance().build("/me/aty/my/modify").withBundle("key", bundle).navigation(this, REQUEST_ACCOUNT_CHANGE);
                } else {
                    ARouter.getInstance().build("/me/aty/my/bandAccount").navigation(this, REQUEST_ACCOUNT_CHANGE);
                }

            } else if (view.getId() == R.id.aty_account_safe_pass) {//修改密码

                //当绑定的手机号不为空才可以进行修改密码的操作
                if (!TextUtils.isEmpty(mobile)) {
                    // Stores the raw mobile so the verification page gets the full number.
                    bundle = new Bundle();
                    bundle.putString("mobile", mobile);
                    ARouter.getInstance().build("/me/aty/my/setPassVerify").withBundle("key", bundle).navigation(this, REQUEST_ACCOUNT_CHANGE);
                } else {
                    // The right button opens the bind-phone page with the shared request code, so
                    // binding there and returning with RESULT_OK reloads this screen.
                    final CommonDialog commonDialog = new CommonDialog(this, "还没绑定手机号，需要先绑定哦", "取消", "绑定", new CommonDialog.CommonDialogListener() {

                        @Override
                        public void onCommonDialog(String type) {
                            if (type.equals("right")) {
                                ARouter.getInstance().build("/me/aty/my/bandAccount").navigation(AccountSafeAty.this, REQUEST_ACCOUNT_CHANGE);
                            }

                        }
                    });

                    // The dialog is new, so isShowing is false here and show always runs.
                    if (!commonDialog.isShowing()) {
                        commonDialog.show();
                    }
                }
            } else if (view.getId() == R.id.aty_account_safe_cancel) {
                //注销账户
                PreferencesUtils.getString(this,"volunteerStatus","");

                // While the cancel query hasn't returned, volunteerFlag is still empty, so the
                // cancel page opens.
                if (!TextUtils.isEmpty(volunteerFlag)&&volunteerFlag.equals("1")){
                    new LoginOutErrorDialog(this).show();
                }else {
                    // Opened without a request code, so coming back doesn't call getHttp.
                    ARouter.getInstance().build("/me/aty/my/accountCancel").navigation();
                }
            } else if (view.getId() == R.id.aty_account_safe_wechat) {
                // A bound account goes down the unbind path and an unbound one starts Umeng auth.
                // The QQ and Weibo branches below follow the same pattern.
                if (bindWechat) {
                    // Refuses with a toast when WeChat is the user's only login method, before any
                    // dialog or request.
                    if (!canUnbind("Wechat")) {
                        ToastUtil.showToast(AccountSafeAty.this, "唯一账户不能解绑");
                        return;
                    }
                    // Only the "right" (confirm) button sends the unbind request. Cancel does
                    // nothing.
                    final CommonDialog commonDialog = new CommonDialog(AccountSafeAty.this, getResources().getString(R.string.third_account_bind), "取消", "确定", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String type) {
                            if (type.equals("right")) {
                                // socialType is set before the call because the token-refresh
                                // retry in onCompleted reads it.
                                socialType = "Wechat";
                                socialUnBind(socialType);
                            }
                        }
                    });
                    commonDialog.changeButtonBg();
                    if (!commonDialog.isShowing()) {
                        commonDialog.show();
                    }

                } else {
                    // The result reaches umAuthListener.onComplete, which calls
                    // thirdLogin("Wechat", data).
                    umShareAPI.getPlatformInfo(AccountSafeAty.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }

            } else if (view.getId() == R.id.aty_account_safe_qq) {
                if (bindQQ) {
                    if (!canUnbind("QQ")) {
                        ToastUtil.showToast(AccountSafeAty.this, "唯一账户不能解绑");
                        return;
                    }
                    final CommonDialog commonDialog = new CommonDialog(AccountSafeAty.this, getResources().getString(R.string.third_account_bind), "取消", "确定", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String type) {
                            if (type.equals("right")) {
                                // Recorded for the refresh retry, as in the WeChat branch.
                                socialType = "QQ";
                                socialUnBind(socialType);
                            }
                        }
                    });
                    commonDialog.changeButtonBg();
                    if (!commonDialog.isShowing()) {
                        commonDialog.show();
                    }

                } else {
                    umShareAPI.getPlatformInfo(AccountSafeAty.this, SHARE_MEDIA.QQ, umAuthListener);
                }

            } else if (view.getId() == R.id.aty_account_safe_sina) {
                if (bindSina) {
                    // canUnbind takes "Sina" for Weibo, while the server request on confirm uses
                    // "Weibo".
                    if (!canUnbind("Sina")) {
                        ToastUtil.showToast(AccountSafeAty.this, "唯一账户不能解绑");
                        return;
                    }
                    final CommonDialog commonDialog = new CommonDialog(AccountSafeAty.this, getResources().getString(R.string.third_account_bind), "取消", "确定", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String type) {
                            if (type.equals("right")) {
                                socialType = "Weibo";
                                socialUnBind(socialType);
                            }
                        }
                    });
                    commonDialog.changeButtonBg();
                    if (!commonDialog.isShowing()) {
                        commonDialog.show();
                    }

                } else {
                    // The result comes back through the listener as thirdLogin("Weibo", data).
                    umShareAPI.getPlatformInfo(AccountSafeAty.this, SHARE_MEDIA.SINA, umAuthListener);
                }

            } else if (view.getId() == R.id.aty_account_safe_email) {
                // Opens the same page whether or not an email is bound.
                ARouter.getInstance().build("/me/aty/my/bandEmail").navigation(this, REQUEST_ACCOUNT_CHANGE);
            } else {
                Log.e("LOG", "ELSE");
            }
        }

    }

    @Override
    protected void initialized() {
        // Read again inside getHttp, so this value only matters until then.
        login_status = PreferencesUtils.getString(this, "login_status", "false");
        unifyUserIdentifyCenterApi = new UnifyUserIdentifyCenterApi();
        // Read again when the phone-state permission is granted.
        IMEI = GetForMessageUtils.getIMEI(this);//获取IMEI
        getHttp();
    }


    /**
     * 第三方账号绑定
     *
     * @param platCode platCode
     * @param data data
     */
    private void thirdLogin(String platCode, Map<String, String> data) {
        // Stored before the request so the refresh branch in onCompleted can replay this exact
        // call.
        bindPlatCode = platCode;
        bindData = data;
        String gender = "";
        // A "男" gender becomes "M", any other non-empty value becomes "F", and a missing or empty
        // one stays "". For example, "女" gives "F".
        if (!TextUtils.isEmpty(data.get("gender"))) {
            if (data.get("gender").equals("男")) {
                gender = "M";
            } else {
                gender = "F";
            }
        }


        SocialBindRequestBean socialBindBean = new SocialBindRequestBean();
        socialBindBean.setPlatCode(platCode);
        socialBindBean.setDeviceInfo(new DeviceInfoRequestBean(AccountSafeAty.this));
        PlatUserInfoRequestBean platUserInfo = new PlatUserInfoRequestBean();
        // screen_name fills the real-name field and name fills the user name, both straight from
        // the Umeng map.
        platUserInfo.setRealName(data.get("screen_name"));///真实姓名
        platUserInfo.setUserName(data.get("name"));
        platUserInfo.setBirthday("");
        platUserInfo.setCity(data.get("city"));
        platUserInfo.setProvince(data.get("province"));
        platUserInfo.setCountry(data.get("country"));
        // Weibo sends its "id" as both open ID and union ID and takes avatar_hd. QQ and WeChat use
        // the openid, unionid and profile_image_url keys.
        if ("Weibo".equals(platCode)) {
            socialBindBean.setOpenID(data.get("id"));
            socialBindBean.setUnionID(data.get("id"));
            platUserInfo.setFaceImage(data.get("avatar_hd"));
        } else {
            socialBindBean.setOpenID(data.get("openid"));
            socialBindBean.setUnionID(data.get("unionid"));
            platUserInfo.setFaceImage(data.get("profile_image_url"));
        }
        platUserInfo.setGender(gender);
        platUserInfo.setIntroduction("");//签名

        socialBindBean.setPlatUserInfo(platUserInfo);

        socialBindBean.setUserId(PreferencesUtils.getString(this,"userId",""));

        // The reply comes back to onCompleted through the "bind" branch.
        unifyUserIdentifyCenterApi.SocialBind(this, TokenMessageUtils.getInstance().getToken(this), socialBindBean, this);
    }


    /**
     * 根据登录状态获取网络
     */
    public void getHttp() {
        // Read again so a login that happened after initialized, for example one reported through
        // onLoginSuccess, is honoured.
        login_status = PreferencesUtils.getString(this, "login_status", "false");
        // When the user isn't logged in, no request goes out and no progress dialog appears.
        if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
            // Two requests follow, but the first reply to arrive calls removeProgressDialog, so
            // the dialog can close before the second one lands.
            showProgressDialog();
            SafetyRequestBean safetyRequestBean = new SafetyRequestBean();
            safetyRequestBean.setDeviceInfo(new DeviceInfoRequestBean(AccountSafeAty.this));
            // The two queries run independently and can return in either order. Each reply is
            // handled in its own block of onCompleted.
            unifyUserIdentifyCenterApi.Safety(AccountSafeAty.this, TokenMessageUtils.getInstance().getToken(AccountSafeAty.this), safetyRequestBean, AccountSafeAty.this);
            GetAccountThirdMsgRequestBean getAccountThirdMsgRequestBean = new GetAccountThirdMsgRequestBean();
            getAccountThirdMsgRequestBean.setDeviceInfo(new DeviceInfoRequestBean(AccountSafeAty.this));
            unifyUserIdentifyCenterApi.GetAccountThirdMsg(AccountSafeAty.this, TokenMessageUtils.getInstance().getToken(AccountSafeAty.this), getAccountThirdMsgRequestBean, AccountSafeAty.this);

        }

    }


    /**
     * 账户解绑
     */
    private void socialUnBind(String platCode) {
        SocialUnBindRequestBean socialUnBindBean = new SocialUnBindRequestBean();
        // The request carries only the plat code and device info. The user comes from the token.
        socialUnBindBean.setPlatCode(platCode);
        socialUnBindBean.setDeviceInfo(new DeviceInfoRequestBean(AccountSafeAty.this));
        unifyUserIdentifyCenterApi.SocialUnBind(this, TokenMessageUtils.getInstance().getToken(this), socialUnBindBean, this);
    }


    @Override
    public void onCompleted(String path, String httpData) {
        // Runs for every reply, including the cancel-status query and bind results.
        removeProgressDialog();
        // The path checks below are separate ifs on substrings, so one path could enter more than
        // one block.
        if (path.contains("safety")) {
            // connectSuccess sorts the reply into success, token refresh or error, and the cases
            // below act on that.
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "账号与安全", httpData);
            switch (status) {
                case HttpRequestUtils.STATE_SUCCESS:
                    SafetyResponseBean safetyResponseBean = JSON.parseObject(httpData, SafetyResponseBean.class);
                    // hasPwd drives both pass_whether and the "已设置" or "未设置" password label.
                    hasPwd = safetyResponseBean.getData().isHasPwd();
                    safetyResponseBean.getData().isEmailVerify();
                    pass_whether = hasPwd;
                    phone_whether = safetyResponseBean.getData().isMobileVerify();
                    mobile = safetyResponseBean.getData().getMobile();
                    email = safetyResponseBean.getData().getEmail();

                    accountSafePassTv.setText(hasPwd ? "已设置" : "未设置");
                    //绑定手机号隐藏中间
                    if (!TextUtils.isEmpty(mobile)) {
                        // Shows a masked form of the number. When mobile is empty, the label keeps
                        // whatever it showed before.
                        accountSafePhoneTv.setText(PhoneNumberEncryptionUtils.encryptionPhoneNumber(mobile));

                    }
                    // The email is shown in full, or "未绑定" when it is empty.
                    if (!TextUtils.isEmpty(safetyResponseBean.getData().getEmail())) {
                        accountSafeEmailBindTv.setText(safetyResponseBean.getData().getEmail());
                    } else {
                        accountSafeEmailBindTv.setText("未绑定");
                    }
                    // From now on the phone row can be tapped, because phone_whether holds the
                    // server's value.
                    sccountSafePhoneLinear.setEnabled(true);
                    break;
                case HttpRequestUtils.STATE_REFRESH:
                    // Once the token is refreshed, getHttp runs again, sending both requests once
                    // more.
                    HttpRequestUtils.getInstance().refreshToken(this, "账号与安全", new HttpRequestUtils.TokenRefeshedListener() {
                        @Override
                        public void onTokenRefreshed() {
                            getHttp();
                        }
                    });
                    break;
                default:
                    break;

            }
        }

        if (path.contains("stateAll")) {
        }
        if (path.contains("userinfo/social")) {//第三方账号信息
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "账号与安全", httpData);
            switch (status) {
                case HttpRequestUtils.STATE_SUCCESS:
                    // All three platforms are reset to unbound first, so a platform missing from
                    // the list shows the bind prompt and its flag is false.
                    accountSafeQQBind.setText("立即绑定");
                    bindQQ = false;

                    accountSafeWechatBind.setText("立即绑定");
                    bindWechat = false;

                    accountSafeSinaBind.setText("立即绑定");
                    bindSina = false;

                    GetAccountThirdMsgBean getAccountThirdMsgBean = JSON.parseObject(httpData, GetAccountThirdMsgBean.class);
                    // An empty list leaves all three unbound.
                    int length = getAccountThirdMsgBean.getData().size();
                    if (length > 0) {
                        for (GetAccountThirdMsgBean.DataBean dataBean : getAccountThirdMsgBean.getData()) {
                            // The plat-type match ignores case, so "qq", "Wechat" or "WEIBO" from
                            // the server are all recognized. When a platform appears twice, the
                            // later entry wins.
                            if (!TextUtils.isEmpty(dataBean.getPlatType()) && dataBean.getPlatType().equalsIgnoreCase("QQ")) {
                                if (dataBean.isBind()) {
                                    accountSafeQQBind.setText(dataBean.getNickName());
                                    bindQQ = true;
                                } else {
                                    accountSafeQQBind.setText("立即绑定");
                                    bindQQ = false;
                                }
                            }
                            if (!TextUtils.isEmpty(dataBean.getPlatType()) && dataBean.getPlatType().equalsIgnoreCase("Wechat")) {
                                if (dataBean.isBind()) {
                                    accountSafeWechatBind.setText(dataBean.getNickName());
                                    bindWechat = true;
                                } else {
                                    accountSafeWechatBind.setText("立即绑定");
                                    bindWechat = false;
                                }
                            }
                            if (!TextUtils.isEmpty(dataBean.getPlatType()) && dataBean.getPlatType().equalsIgnoreCase("weibo")) {
                                if (dataBean.isBind()) {
                                    accountSafeSinaBind.setText(dataBean.getNickName());
                                    bindSina = true;
                                } else {
                                    accountSafeSinaBind.setText("立即绑定");
                                    bindSina = false;
                                }
                            }
                        }
                    }

                    break;
                case HttpRequestUtils.STATE_REFRESH:
                    HttpRequestUtils.getInstance().refreshToken(this, "账号与安全", new HttpRequestUtils.TokenRefeshedListener() {
                        @Override
                        public void onTokenRefreshed() {
                            getHttp();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        // Unbind is checked first because any path containing "unbind" also contains "bind". The
        // else-if keeps unbind replies out of the bind branch.
        if (path.contains("unbind")) {//解绑
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "更换手机号", httpData, false);
            // The error code and message are read whatever the status, so the code checks below
            // can run even when the status isn't an error.
            String codeNum = HttpRequestUtils.getInstance().getErrorCode(httpData);
            String errorMes = HttpRequestUtils.getInstance().getErrorMessage(httpData);
            if (status == HttpRequestUtils.STATE_SUCCESS) {
                // Reloads both queries so the labels and flags reflect the removed binding, then
                // confirms with a toast.
                getHttp();
                ToastUtil.showToast(this, "解绑成功");
            } else if (codeNum.equals("846")) {
                showToast("唯一账户不能解绑");
            } else if (status == HttpRequestUtils.STATE_REFRESH) {
                // Resends the unbind for socialType, the platform confirmed in the dialog.
                HttpRequestUtils.getInstance().refreshToken(this, "账号与安全", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        socialUnBind(socialType);
                    }
                });
            } else if (status == HttpRequestUtils.STATE_ERROR) {
                // Any other error is passed to UnifyUserCodeUtils with the server's message and
                // code.
                UnifyUserCodeUtils.unifyUserCode(this, errorMes, codeNum);
            }

        } else if (path.contains("bind")) {//绑定
            int status = HttpRequestUtils.getInstance().connectSuccess(this, "账号与安全", httpData, false);
            String codeNum = HttpRequestUtils.getInstance().getErrorCode(httpData);
            String errorMes = HttpRequestUtils.getInstance().getErrorMessage(httpData);
            if (status == HttpRequestUtils.STATE_SUCCESS) {
                // A successful bind just reloads. The new nickname shows once the social query
                // returns.
                getHttp();
            } else if (codeNum.equals("890")) {
                final CommonDialog commonDialog = new CommonDialog(this, "该账号已注册APP，绑定失败", "确定", "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String type) {

                    }
                });
                // Hides the right button, leaving only "确定" to dismiss the dialog.
                commonDialog.invisibalRightButton();
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }

            } else if (status == HttpRequestUtils.STATE_REFRESH) {
                HttpRequestUtils.getInstance().refreshToken(this, "账号与安全", new HttpRequestUtils.TokenRefeshedListener() {
                    @Override
                    public void onTokenRefreshed() {
                        // Replays the bind with the stored plat code and Umeng data, so the same
                        // account is sent again after the new token.
                        thirdLogin(bindPlatCode, bindData);
                    }
                });
            } else if (status == HttpRequestUtils.STATE_ERROR) {
                UnifyUserCodeUtils.unifyUserCode(this, errorMes, codeNum);
            }

        }

        // STATE_SUCCESS stores the flag. A token refresh reruns only this query, not getHttp.
        if (path.contains("queryVolunteerCancel")){//查询用注销状态
            int status = HttpRequestUtils.getInstance().connectSuccess(this,"账号与安全",httpData,false);
            HttpRequestUtils.getInstance().getErrorCode(httpData);
            HttpRequestUtils.getInstance().getErrorMessage(httpData);
            switch (status){
                case HttpRequestUtils.STATE_SUCCESS:
                    VolunteerCancelSafeBean volunteerCancelSafeBean = JSON.parseObject(httpData,VolunteerCancelSafeBean.class);
                    // volunteerFlag is read on the next tap of the cancel row.
                    volunteerFlag = volunteerCancelSafeBean.getFlag();

                    break;
                case HttpRequestUtils.STATE_REFRESH:
                    HttpRequestUtils.getInstance().refreshToken(this, "账号与安全", new HttpRequestUtils.TokenRefeshedListener() {
                        @Override
                        public void onTokenRefreshed() {
                            selectVolunteerCancel();
                        }
                    });
                    break;
                    default:
                        break;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 4000, and inside it only when the first requested permission
        // is READ_PHONE_STATE.
        switch (requestCode) {
            case 4000:
                switch (permissions[0]) {
                    case Manifest.permission.READ_PHONE_STATE:
                        // Once the permission is granted, the IMEI is read again and both account
                        // queries run again. A denial does nothing.
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限申请成功
                            Log.e("LOG", "getPermissonSuccess");
                            IMEI = GetForMessageUtils.getIMEI(this);
                            getHttp();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Umeng's auth results reach its SDK through this forwarding. Here it happens only
            // with RESULT_OK, before the reload check below.
            UMShareAPI.get(AccountSafeAty.this).onActivityResult(requestCode, resultCode, data);
        }

        // Any page opened with REQUEST_ACCOUNT_CHANGE triggers this reload, not only password
        // changes.
        if (requestCode == REQUEST_ACCOUNT_CHANGE && resultCode == RESULT_OK) {
            getHttp();
        }

    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        // Page-tracking descriptor for this screen, built from fixed strings.
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "账号与安全", "", "99", "设置");
    }

    @Override
    public void onLoginSuccess() {
        // A login finished elsewhere refreshes this screen. getHttp reads login_status again, so
        // the requests now go out.
        getHttp();
    }

    /**
     * Unbinding a platform is allowed when at least one other login remains: one of the other two
     * social bindings or a verified phone. Email and password are not counted. For example, with
     * WeChat bound, QQ and Weibo unbound and phone_whether false, canUnbind("Wechat") returns
     * false and the click shows a toast.
     */
    private boolean canUnbind(String platCode){
        switch (platCode){
            case "Wechat":
                if (bindQQ){
                    return true;
                }else if (phone_whether){
                    return true;
                }else if (bindSina){
                    return true;
                }else {
                    return false;
                }
            case "Sina":
                if (bindQQ){
                    return true;
                }else if (phone_whether){
                    return true;
                }else if (bindWechat){
                    return true;
                }else {
                    return false;
                }
            case "QQ":
                if (bindWechat){
                    return true;
                }else if (phone_whether){
                    return true;
                }else if (bindSina){
                    return true;
                }else {
                    return false;
                }
            // Any other code, including "Weibo", falls through to false, which is why the Weibo
            // click passes "Sina".
            default:
                break;
        }
        return false;
    }


}
