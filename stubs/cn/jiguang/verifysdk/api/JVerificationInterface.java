// Stand-in for the JVerification SDK (one-click login): answers as a device whose network offers
// no operator verification, so one-click login is never enabled and an attempt fails.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** The SDK's code for "the current network does not support verification". */
    public static final int CODE_NOT_SUPPORTED = 2016;

    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    /**
     * No auth page can open: the listener hears at once that verification is not supported.
     */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_NOT_SUPPORTED, "当前网络环境不支持认证", "");
        }
    }
}
