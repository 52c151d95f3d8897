package com.telrenor.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Application base of every module: sets up the router that all screens navigate by.
 */
public class CommonApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
