/*
 * Sends and receives broadcasts within the app through the application context that
 * MyApplication.getInstance() returns. sendBroadcast limits the intent to this package.
 * registerBoradcastReceiver listens for any of the given actions, and unregisterBoradcastReceiver
 * removes the receiver again.
 */
package com.torrerio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.torrerio.imb.appconfig.MyApplication;

/**
 * In-app broadcasts through the application context: sent to this package only, and receivers
 * registered as not exported.
 */
public class BroadcastManager {

    public static void sendBroadcast(String action, Bundle extras) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(action);
        // Setting the package keeps delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    public static void registerBoradcastReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        Context context = MyApplication.getInstance();
        // From API 33 a flag is passed so that other apps cannot send to the receiver; older
        // versions use the plain call.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterBoradcastReceiver(BroadcastReceiver receiver) {
        try {
            MyApplication.getInstance().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
