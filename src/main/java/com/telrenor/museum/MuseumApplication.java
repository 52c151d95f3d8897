package com.telrenor.museum;

import com.sylarix.libutils.other.PreferencesUtils;
import com.telrenor.index.model.ElementInfoModule;
import com.telrenor.index.model.RouteInfoModule;
import com.torrerio.imb.appconfig.MyApplication;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application. Third-party services start only once the user has agreed to the privacy
 * policy (SplashAty calls initThird on agreement; later starts read the stored agreement).
 */
public class MuseumApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The indoor map hands taps on an element (详情) and on a route (详情, 去定制) to the app's pages.
        new ElementInfoModule().init();
        new RouteInfoModule().init();
        if ("true".equals(PreferencesUtils.getString(this, "isAgreePolicy", "false"))) {
            initThird();
        }
    }

    /**
     * 初始化第三方：推送、一键登录
     */
    public void initThird() {
        JPushInterface.init(this);
        JVerificationInterface.init(this);
    }
}
