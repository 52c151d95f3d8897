/*
 * Launch screen that asks for policy consent on first run and otherwise waits two seconds before
 * opening the next screen. onCreate sets the layout, runs initView and then initialized, and sends
 * a "启动" P10026 point through BuryPointUtils. The stored "firstOpen" value, "true" when unset,
 * picks the path: "true" shows PolicyDialog, and anything else starts TimeCount, which routes to
 * the guide or main screen when it ends. Accepting in PolicyDialog, or in the PolicyNoAgreeDialog
 * shown after declining, stores "isAgreePolicy" as "true", opens the guide, calls
 * ApiActivity.agreeRuleOrProtocol and MuseumApplication.initThird, and finishes.
 */
package com.telrenor.museum.aty;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.dialog.PolicyDialog;
import com.telrenor.common.dialog.PolicyNoAgreeDialog;
import com.telrenor.museum.MuseumApplication;
import com.telrenor.museum.R;
import com.lidroid.xutils.util.LogUtils;
import com.sylarix.libutils.BaseActivity;
import com.sylarix.libutils.listener.UIRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;

/**
 * 启动页
 */
@Route(path = "/app/splash")
public class SplashAty extends BaseActivity implements UIRefreshListener {
    //准备就位 倒计时
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_aty);
        // initView runs before initialized, but a finish() it calls does not stop onCreate, so
        // initialized and the launch point below still run afterward.
        initView();
        initialized();
        LogUtils.e("===启动====启动app11111111111");
        buryPoint("启动", "P10026");
    }

    public void initView() {
        // The flag is set when the launch brought an existing task to the front instead of
        // starting it fresh; this screen then finishes.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    protected void initialized() {
        String firstOpen = PreferencesUtils.getString(this, "firstOpen", "true");
        if ("true".equals(firstOpen)) {
            showPolicy();
        } else {
            getAppGrey();
            // Counts 2000 ms with a tick every 1000 ms; onTick does nothing, so only onFinish,
            // about two seconds later, has an effect.
            timeCount = new TimeCount(2000, 1000);
            timeCount.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from navigating after the activity is destroyed; the
        // field is cleared so this runs once.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总共计时的时间
         * @param countDownInterval 每隔多长时间执行一次onTick（）
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Read again at finish time. The timer only starts when the value was not "true", so
            // the guide opens only if the value changed in the meantime.
            String firstOpen = PreferencesUtils.getString(SplashAty.this, "firstOpen", "true");
            if ("true".equals(firstOpen)) {
                ARouter.getInstance().build("/app/guide").navigation();
            } else {
                ARouter.getInstance().build("/app/main").navigation();
            }
            SplashAty.this.finish();
        }
    }


    private void showPolicy() {
        final PolicyDialog policyDialog = new PolicyDialog(this, status -> {
            // Accepting is the "right" status; any other status falls through to the second
            // dialog.
            if (status.equals("right")) {
                PreferencesUtils.putString(SplashAty.this, "isAgreePolicy", "true");
                ARouter.getInstance().build("/app/guide").navigation();
                ApiActivity api = new ApiActivity();
                // This activity is passed as both context and listener; its onCompleted and
                // onFailed are empty, so the request result is ignored.
                api.agreeRuleOrProtocol(this, this);
                ((MuseumApplication) getApplicationContext()).initThird();
                finish();
                getAppGrey();
            } else {
                PolicyNoAgreeDialog dialog = new PolicyNoAgreeDialog(this, status1 -> {
                    if (status1.equals("right")) {
                        PreferencesUtils.putString(SplashAty.this, "isAgreePolicy", "true");
                        ARouter.getInstance().build("/app/guide").navigation();
                        ApiActivity api = new ApiActivity();
                        api.agreeRuleOrProtocol(this, this);
                        ((MuseumApplication) getApplicationContext()).initThird();
                        finish();
                    } else {
                        // Declining twice stores "isAgreePolicy" as "false" and closes the screen
                        // without opening another page.
                        PreferencesUtils.putString(SplashAty.this, "isAgreePolicy", "false");
                        finish();
                    }
                });
                dialog.show();
                // Not cancelable, so back or an outside tap cannot dismiss it; it closes only
                // through its buttons.
                dialog.setCancelable(false);
            }
        });
        policyDialog.show();
        // Likewise not cancelable, so consent must be given or refused explicitly.
        policyDialog.setCancelable(false);
    }

    @Override
    public void onCompleted(String tag, String result) {

    }

    @Override
    public void onFailed(String tag, int status, String errorMsg) {

    }

    protected int setBackButtonId() {
        return -1;
    }

    public void buryPoint(String pageName, String eventId) {
        // Starts from the default launch info and then overwrites its event code and page name
        // with the given values.
        BuryPointRequestBean.ReqPointInfoBean buryPinitBean = initBuryPointDate();
        buryPinitBean.setEventId(eventId);//事件编码
        buryPinitBean.setPageName(pageName);//页面名称
        LogUtils.e("===启动====启动app2222222222");
        BuryPointUtils.getInstance().buryPoint(this, buryPinitBean);
    }

    /**
     * 类：初始化数据
     */
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        String sessionID = "";
        // Builds the info with this screen as context and the launch code "P10026" and page name
        // "启动" as defaults.
        BuryPointRequestBean.ReqPointInfoBean reqPointInfoBean = new BuryPointRequestBean.ReqPointInfoBean(this, sessionID,
                "P10026", "启动", "", "", "");
        return reqPointInfoBean;
    }
}
