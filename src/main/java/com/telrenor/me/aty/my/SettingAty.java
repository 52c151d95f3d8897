/*
 * Runs the personal settings screen. It shows the app version, the cache size and the notification
 * state, shows a logout button only for a logged-in user, and sends row taps to sub-screens,
 * dialogs or the system app-details page. Login state is read from preferences into login_status
 * by controlLoginOutBut and by the account-safety branch, and the invitation-code branch reuses
 * whichever value was read last. initialized starts a version-update request, and onCompleted
 * handles its reply by toggling the red dot. Login changes arrive through EventBus events,
 * onLoginSuccess and the result of the login screen opened with request code 101, and each one
 * refreshes the logout button.
 */
package com.telrenor.me.aty.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ClearUserInformationUtils;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.LoginEvent;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.VersionUpdateApi;
import com.telrenor.me.bean.VersionUpdateBean;
import com.telrenor.me.bean.VersionUpdateRequestBean;
import com.telrenor.me.utils.CacheUtil;
import com.telrenor.me.utils.UpdateAppUtils;
import com.sylarix.libutils.other.PreferencesUtils;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */
@Route(path = "/me/aty/my/setting")
public class SettingAty extends BaseAty {
    @BindView(R2.id.switch_button)
    SwitchButton switchButton;
    @BindView(R2.id.now_version)
    TextView nowVersion;
    @BindView(R2.id.clear_cache)
    TextView clearCache;
    @BindView(R2.id.aty_setting_login_out)
    Button loginOutBut;
    @BindView(R2.id.aty_setting_point)
    ImageView pointRedImg;
    @BindView(R2.id.aty_setting_news_disturb)
    TextView newsDisturbTv;

    /**
     * Holds the login flag last read from preferences; only the exact string "true" counts as
     * logged in.
     */
    private String login_status = "";
    private CommonDialog commonDialog;

    private VersionUpdateApi versionUpdateApi;

    /**
     * 版本更新描述
     */
    private String describe = "-1";
    // 版本更新地址
    private String downloadUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already set when the base class's creation
        // code runs.
        setNeedJudgeNetState(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tvBaseTitle.setText("个人设置");
        // Runs as soon as the views exist, so the logout button matches the stored login flag from
        // the first frame.
        controlLoginOutBut();
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_setting_aty;
    }

    @Override
    protected void initialized() {
        String name = UpdateAppUtils.getInstance().getVersionName(this);
        nowVersion.setText("V " + name);
        initCache();
        // 版本更新
        versionUpdateApi = new VersionUpdateApi();
        // The update query carries the push registration id, a device type of "1" and the version
        // name prefixed with "V", so a version name of 1.2.0 is sent as "V1.2.0".
        VersionUpdateRequestBean versionUpdateRequestBean = new VersionUpdateRequestBean();
        versionUpdateRequestBean.setEquipmentID(JPushInterface.getRegistrationID(this));
        versionUpdateRequestBean.setDeviceType("1");
        versionUpdateRequestBean.setVersionNo("V" + UpdateAppUtils.getInstance().getVersionName(this));
        // The activity is passed as the callback. Its onCompleted picks this reply out by checking
        // for a url that contains "versionUpdate".
        versionUpdateApi.versionUpdate(this, versionUpdateRequestBean, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 程序退到后台然后再进来重新查看通知开关状态
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isOpened) {
            newsDisturbTv.setText("已开启");
        } else {
            newsDisturbTv.setText("去设置");
        }
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        // Only the "before" message closes this screen; any other LoginEvent just refreshes the
        // logout button below.
        if (event.getMessage().equals("before")) {
            // 埋点
            buryPoint("P10022");
            // Unregistering before re-posting keeps this subscriber from receiving its own event
            // again, which would loop back into this branch.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().post(event);
            finish();
        }
        // Still runs after finish() on the "before" path, so the button state is refreshed in
        // every case.
        controlLoginOutBut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("register_success")) {
            controlLoginOutBut();
        }
    }

    @Override
    public void onLoginSuccess() {
        controlLoginOutBut();
    }

    @OnClick({R2.id.aty_setting_news_disturb, R2.id.aty_setting_version, R2.id.aty_setting_clear_cache,
            R2.id.aty_setting_login_out, R2.id.aty_setting_safe, R2.id.aty_setting_service_agree,
            R2.id.aty_setting_service_policy, R2.id.aty_setting_about_us, R2.id.aty_setting_invitation_code,
            R2.id.aty_setting_privacy_set})
    public void onViewClicked(View view) {
        // Drops a tap that ForbidFastClickUtil reports as too quick, on top of the debouncing in
        // the view binding.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        // Ids are compared in an if-else chain against R values. The annotation above needs R2
        // constants, while R ids in a library module are not compile-time constants and cannot be
        // used in a switch.
        int i = view.getId();
        if (i == R.id.aty_setting_news_disturb) {
            startActivity(getAppDetailSettingIntent());
        } else if (i == R.id.aty_setting_safe) {// 账号安全
            // Re-reads the flag with an empty default, so a missing key counts as logged out.
            login_status = PreferencesUtils.getString(this, "login_status", "");
            if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                ARouter.getInstance().build("/me/aty/my/accountSafe").navigation();
            } else {
                // This local dialog shadows the commonDialog field, so the field keeps pointing to
                // the last cache or logout dialog.
                CommonDialog commonDialog = new CommonDialog(this, getString(R.string.login_user),
                        getString(R.string.cancel), getString(R.string.go_login), new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String which) {
                        // Only the "right" button acts. It starts the login screen for a result
                        // with request code 101, which onActivityResult matches to refresh the
                        // logout button.
                        if (which.equals("right")) {
                            //登录
                            Bundle bundle = new Bundle();
                            bundle.putString("upPageName", "我的");
                            bundle.putString("upColumnType", "99");
                            ARouter.getInstance()
                                    .build("/me/aty/login/login")
                                    .withBundle("key", bundle)
                                    .navigation(SettingAty.this, 101);
                        }
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            }
        } else if (i == R.id.aty_setting_clear_cache) {// 清除缓存
            // A new dialog is built on every tap and stored in the field, replacing the previous
            // one.
            commonDialog = new CommonDialog(this, "真的要清除所有缓存吗？", "取消", "确定",
                    new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String which) {
                            if (which.equals("right")) {
                                CacheUtil.clearAllCache(SettingAty.this);
                                // initCache runs after the clear, so the size label shows the new
                                // total straight away.
                                initCache();
                                showToast("清除缓存完成");
                            }
                        }
                    });
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }
        } else if (i == R.id.aty_setting_login_out) {// 退出登录
            commonDialog = new CommonDialog(this, "是否退出登录状态", "取消", "确定",
                    new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String which) {
                            if (which.equals("right")) {
                                // A confirmed logout sets firstLogin to "true", wipes stored user
                                // data, records point P10014 and then opens the login screen
                                // without a request code.
                                PreferencesUtils.putString(SettingAty.this, "firstLogin", "true");
                                ClearUserInformationUtils.clear(SettingAty.this);
                                buryPoint("P10014");
                                ARouterToLoginAty();
                            }
                        }
                    });
            commonDialog.changeButtonBg();
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }
        } else if (i == R.id.aty_setting_invitation_code) {// 邀请码
            // Uses login_status as last read by controlLoginOutBut or the account-safety branch,
            // without reading preferences again; when not logged in, the tap does nothing.
            if (!TextUtils.isEmpty(login_status) && login_status.equals("true")) {
                ARouter.getInstance().build("/me/invitationCode").navigation();
            }
        } else if (i == R.id.aty_setting_about_us) {// 关于我们
            ARouter.getInstance().build("/me/aboutUs").navigation();
        } else if (i == R.id.aty_setting_service_agree) {// 服务协议
            // The two agreement rows open the same route and differ only in the url_behind query
            // type and the page name.
            Bundle bundle = new Bundle();
            bundle.putString("url_behind", "/protocol?type=protocol");
            bundle.putString("upPageName", "设置");
            bundle.putString("currentPageName", "服务协议");
            ARouter.getInstance()
                    .build("/me/aty/agreementPolicy")
                    .withBundle("key", bundle)
                    .navigation();
        } else if (i == R.id.aty_setting_service_policy) {// 隐私条款
            Bundle bundle = new Bundle();
            bundle.putString("url_behind", "/protocol?type=privacy");
            bundle.putString("upPageName", "设置");
            bundle.putString("currentPageName", "隐私条款");
            ARouter.getInstance()
                    .build("/me/aty/agreementPolicy")
                    .withBundle("key", bundle)
                    .navigation();
        } else if (i == R.id.aty_setting_privacy_set) { // 隐私设置
            ARouter.getInstance().build("/me/privacySetting").navigation();
        } else {
            // aty_setting_version is bound to this method but has no branch of its own, so its
            // taps arrive here and are only logged.
            Log.e("LOG", "ELSE");
        }
    }


    /**
     * 初始化缓存
     */
    private void initCache() {
        // The String returned by CacheUtil is shown unchanged in the clear-cache row.
        cacheSize = CacheUtil.getTotalCacheSize(this);
        clearCache.setText(cacheSize);
    }

    private void controlLoginOutBut() {
        // 检验是否登录
        login_status = PreferencesUtils.getString(this, "login_status", "false");
        // Null, empty or any value other than "true" hides the button, so both the default "false"
        // and a cleared flag hide it.
        if (TextUtils.isEmpty(login_status) || !login_status.equals("true")) {
            loginOutBut.setVisibility(View.GONE);
        } else {
            loginOutBut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCompleted(String url, String data) {
        // Replies are told apart by url, so other requests that share this callback are ignored
        // here.
        if (url.contains("versionUpdate")) {
            // Only STATE_SUCCESS is handled. Otherwise the red dot keeps its current state.
            if (HttpRequestUtils.getInstance().connectSuccess(this, "设置", data) == HttpRequestUtils.STATE_SUCCESS) { // 请求成功
                VersionUpdateBean versionUpdateBean = JSON.parseObject(data, VersionUpdateBean.class);
                // describe and downloadUrl replace their starting values of "-1" and the empty
                // string with the server's values.
                describe = versionUpdateBean.getDescribe();
                downloadUrl = versionUpdateBean.getDownloadUrl();
                // A describe of "1", "2" or "3" shows the red dot. For example, a reply with "2"
                // shows it, while "0" hides it.
                if (describe.equals("1") || describe.equals("2") ||
                        describe.equals("3")) {
                    pointRedImg.setVisibility(View.VISIBLE);
                } else { // 无版本更新
                    pointRedImg.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "设置", "", "99", "我的");
    }

    /**
     * Holds the last cache size string written by initCache.
     */
    String cacheSize;

    private void ARouterToLoginAty() {
        Bundle bundle = new Bundle();
        bundle.putString("upPageName", "设置");
        bundle.putString("upColumnType", "99");
        ARouter.getInstance()
                .build("/me/aty/login/login")
                .withBundle("key", bundle)
                .navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used when the account-safety dialog opens the login screen; a
        // cancelled login leaves the button unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //设置按钮显示
            controlLoginOutBut();
        }
    }

    /**
     * 跳转到权限设置界面
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings activity start in a task of its own.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two conditions cover every SDK level. Level 9 and above use the app-details action
        // with a package Uri for this app, and level 8 and below use the older settings class with
        // the package name passed as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }
}
