// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android;

import android.content.Context;

public class FMMapSDK {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
