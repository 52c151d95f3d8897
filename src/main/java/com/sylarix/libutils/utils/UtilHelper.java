/*
 * Hides the soft keyboard when a touch event falls outside the bounds of a given EditText.
 */
package com.sylarix.libutils.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class UtilHelper {
    private UtilHelper() {
    }


    /**
     * 点击位置在输入框之外时隐藏软键盘
     */
    public static void hideKeyboard(MotionEvent ev, View view, Activity activity) {
        // Views other than EditText do nothing, and any exception is printed and swallowed.
        try {
            if (view instanceof EditText) {
                // Bounds come from the window location plus size; with left 100 and width 200,
                // right is 300, so a touch at raw x 350 hides the keyboard.
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                int left = location[0],
                        top = location[1],
                        bottom = top + view.getHeight(),
                        right = left + view.getWidth();
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getY() < top || ev.getRawY() > bottom) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    IBinder token = view.getWindowToken();
                    // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
