/*
 * Reports whether a context lacks any of a set of Android runtime permissions, asking
 * ContextCompat once per permission.
 */
package com.sylarix.libutils.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * 如果缺少任何一个权限则返回true
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Stops at the first denied permission; an empty array returns false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当没有权限时返回true
     */
    private static boolean lacksPermission(Context context, String permission) {
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED);
    }
}
