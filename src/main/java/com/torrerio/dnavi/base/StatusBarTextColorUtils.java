/*
 * Switches status-bar text and icons between dark and light by one of three routes. Two of them
 * set vendor-specific window flags through reflection and report success as a boolean; the third
 * sets the platform's system UI visibility flags directly. The reflective methods catch every
 * exception, log its message and return false, so they fail quietly on a device without the hidden
 * members.
 */
package com.torrerio.dnavi.base;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylarix.libutils.utils.OEMUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarTextColorUtils {

    /**
     * 设置状态栏是否为黑色字体（小米）
     * @param activity 设置的window
     * @param textColor true表示黑色字符
     * @return 是否设置成功
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean textColor){
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The flag value is read from the class at run time. A missing class or field
                // lands in the catch and leaves result false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask. Passing the flag as both sets the bit;
                // passing 0 with the flag as mask clears only that bit.
                if(textColor){
                    extraFlagField.invoke(window,darkModeFlag,darkModeFlag);
                }else{
                    extraFlagField.invoke(window,0,darkModeFlag);
                }
                // result is set before the SDK 23 block, so once the reflective call works the
                // method reports success whatever that block does.
                result = true;

                // 同时通过系统 API 设置状态栏标志
                if (Build.VERSION.SDK_INT >= 23) {
                    if (OEMUtils.isMiui()) {
                        if (textColor) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                }
            }catch (Exception e){
                Log.e("StatusBarTextColorUtils",e.getMessage());
            }
        }
        return result;
    }

    /**
     * 设置状态栏是否为黑色(魅族)
     * @param activity 设置的activity
     * @param textColor true表示黑色字符
     * @return 是否设置成功
     */
    public static boolean setFlymeLightStatusBar(Activity activity, boolean textColor) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Both members are private, hence getDeclaredField and setAccessible. darkFlag is
                // static and read with a null target, while meizuFlags is read from this window's
                // attributes.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the one bit changes: with value 0b0100 and bit 0b0010, setting gives
                // 0b0110, and clearing 0b0110 gives 0b0100 again.
                if (textColor) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited params take effect only once they are written back with
                // setAttributes.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("StatusBarTextColorUtils", e.getMessage());
            }
        }
        return result;
    }

    /**
     * 设置状态栏是否为黑色(原生安卓)
     * @param activity 设置的activity
     * @param textColor true表示黑色字符
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean textColor){
        View decor = activity.getWindow().getDecorView();
        if (textColor) {
            // setSystemUiVisibility replaces the whole flag set, so this clears any other
            // visibility flags on the decor view.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
