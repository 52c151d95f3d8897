/*
 * Shows, hides and queries the soft keyboard through the system InputMethodManager and logs each
 * result under the "KeyBoard" tag. The open and hide calls return false at once for a null view;
 * otherwise they return the manager's own boolean.
 */
package com.torrerio.dnavi.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

    public static boolean openKeyBoard(Context context,View view){
        if(view == null){
            return false;
        }
        InputMethodManager imm = getManager(context);
        boolean result = imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        Log.i("KeyBoard", "openKeyBoard " + result);
        return result;
    }

    public static boolean hideKeyboard(Context context, View view){
        if(view == null){
            return false;
        }
        InputMethodManager imm = getManager(context);
        boolean result = imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        Log.i("KeyBoard","hideKeyboard " + result);
        return result;
    }

    public static boolean hideKeyboard(Context context){
        // The context is cast straight to Activity, so it must be one. When nothing has focus, the
        // view is null and the call returns false.
        View view = ((Activity)context).getCurrentFocus();
        return KeyBoardUtil.hideKeyboard(context,view);
    }

    public static boolean isKeyBoardOpen(Context context){
        InputMethodManager imm = getManager(context);
        // Returns isActive() from the manager.
        boolean result = imm.isActive();
        Log.i("KeyBoard", "isKeyBoardOpen " + result);
        return result;
    }

    static InputMethodManager getManager(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm;
    }

}
