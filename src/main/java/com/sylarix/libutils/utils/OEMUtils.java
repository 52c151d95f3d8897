/*
 * isMiui reads a system property by reflection on the hidden SystemProperties class. isFlyme
 * searches the build display string case-insensitively.
 */
package com.sylarix.libutils.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells the phone maker's system (MIUI, Flyme) from its system properties.
 */
public class OEMUtils {

    private OEMUtils() {
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains("flyme");
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // The method is static, so it is invoked with a null receiver. Any reflection failure
            // returns null, which isMiui treats as absent.
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
