package com.torrerio.imb.file;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one named SharedPreferences file at a time: init once with the application,
 * open a file by name, then put, get and clear in it.
 */
public class MySharedPreferences {
    private static MySharedPreferences sInstance;
    private final Context mContext;
    private SharedPreferences mPreferences;

    private MySharedPreferences(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Context context) {
        sInstance = new MySharedPreferences(context);
    }

    public static MySharedPreferences getInstance() {
        return sInstance;
    }

    public void open(String name) {
        mPreferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        if (mPreferences == null) {
            open(mContext.getPackageName());
        }
        return mPreferences;
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Empty text when the key is not set. */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
