/*
 * Maps the active network to an int code with no state kept between calls.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型：0无网络，1 WIFI，2移动网络。
 */
public class NetWorkStateUtils {

    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no network and returns 0.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Every connected type other than Wi-Fi returns 2, including non-mobile ones such as
        // Ethernet.
        return 2;
    }
}
