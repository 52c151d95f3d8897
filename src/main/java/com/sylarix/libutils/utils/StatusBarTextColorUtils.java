/*
 * Switches status bar text and icons between dark and light on MIUI, Flyme and stock Android. The
 * MIUI and Flyme methods reach vendor-only window members through reflection and return a boolean
 * for success, so a caller can try one and fall back to another; the stock method sets system UI
 * visibility flags directly. The MIUI method also applies the stock flags on API 23 and above when
 * OEMUtils.isMiui() returns true.
 */
package com.sylarix.libutils.utils;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarTextColorUtils {


    /**
     * 设置 MIUI 状态栏文字颜色
     *
     * @param activity
     * @param dark     true 深色文字  false 白色文字
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            // Set before the try so that only the first catch resets it; a null window leaves it
            // false.
            result = true;
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // Both calls pass darkModeFlag as the second argument; dark passes it as the first
                // argument too, light passes 0 to clear it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
            } catch (Exception e) {
                result = false;
                Log.e("StatusBarTextColorUtils", e.getMessage());
                return result;
            }
            // 此处失败不影响返回值
            try {
                // Runs only after the reflective step succeeded; a failure here is logged and
                // result stays true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && OEMUtils.isMiui()) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }

            } catch (Exception e) {
                Log.e("StatusBarTextColorUtils", e.getMessage());
            }
        }
        return result;
    }

    /**
     * 设置 FlymeOS 状态栏图标、文字颜色
     *
     * @param activity 需要设置的 activity
     * @param dark     是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回 true，否则 false
     */
    public static boolean setFlymeLightStatusBar(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // On builds without these fields getDeclaredField throws, which the catch turns
                // into a false result.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is static, so it is read with a null instance; meizuFlags is read
                // from this window's lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    // Example: value 0b0110 with bit 0b0100 becomes 0b0010, leaving other vendor
                    // bits untouched.
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The window applies the changed flags only once lp is passed back through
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
     * setSystemUiVisibility replaces the whole flag set, so the light branch drops
     * LIGHT_STATUS_BAR by leaving it out; there is no version check here.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
