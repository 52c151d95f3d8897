// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): answers as a device that never
// registered with the push service, so the registration id is empty.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    /**
     * Not registered: the push service gives no id.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
