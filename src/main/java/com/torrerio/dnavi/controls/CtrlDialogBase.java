/*
 * Shared base for the app's DialogFragments. Subclasses fill an arguments Bundle through the
 * static setMsg, setBtn1 and setBtn2 helpers, and onCreate reads the message, the button texts and
 * the cancelable flag back into fields before any view is built. onCreateDialog returns a dialog
 * with no title, a transparent window background and no cancel on an outside touch. The show
 * override sets two private DialogFragment fields by reflection and then adds the fragment with
 * commitAllowingStateLoss.
 */
package com.torrerio.dnavi.controls;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrenor.common.BaseAty;

import java.lang.reflect.Field;

/**
 * 对话框基类
 */
abstract class CtrlDialogBase extends DialogFragment {
    private static final String EXTRA_DIALOG_MSG = "extra_dialog_msg";
    private static final String EXTRA_DIALOG_BTN1 = "extra_dialog_btn1";
    private static final String EXTRA_DIALOG_BTN2 = "extra_dialog_btn2";
    /**
     * No helper here writes this key, and getBoolean returns false for a missing key, so dialogs
     * built only through these helpers are not cancelable.
     */
    private static final String EXTRA_DIALOG_CANCELABLE = "extra_dialog_cancelable";

    protected String mMsgText;
    protected String mBtn1Text;
    protected String mBtn2Text;
    protected boolean mCancelable;

    /**
     * The listeners are held in fields, not in the arguments Bundle, so a fragment recreated from
     * saved state has them null; the subclasses check for null before calling them.
     */
    protected OnCtrlDialogClickListener mClickListener1;
    protected OnCtrlDialogClickListener mClickListener2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are parsed before setCancelable, so mCancelable already holds the Bundle
        // value. With no arguments, every field keeps its default.
        parseArgs(getArguments());
        setCancelable(mCancelable);
    }

    private void parseArgs(Bundle args) {
        if (args == null)
            return;
        mMsgText = args.getString(EXTRA_DIALOG_MSG);
        mBtn1Text = args.getString(EXTRA_DIALOG_BTN1);
        mBtn2Text = args.getString(EXTRA_DIALOG_BTN2);
        mCancelable = args.getBoolean(EXTRA_DIALOG_CANCELABLE);
    }

    public void setOnCtrlDialogClickListener1(OnCtrlDialogClickListener listener) {
        mClickListener1 = listener;
    }

    public void setOnCtrlDialogClickListener2(OnCtrlDialogClickListener listener) {
        mClickListener2 = listener;
    }

    /**
     * 协助子类实现生成Dialog
     */
    protected static void setMsg(Bundle args, String msg) {
        // Writes into the Bundle that the subclass later passes to setArguments; parseArgs reads
        // the same keys back.
        args.putString(EXTRA_DIALOG_MSG, msg);
    }
    protected static void setBtn1(Bundle args, String text) {
        args.putString(EXTRA_DIALOG_BTN1, text);
    }
    protected static void setBtn2(Bundle args, String text) {
        args.putString(EXTRA_DIALOG_BTN2, text);
    }
    protected abstract String getDialogTag();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // getWindow can return null, so the transparent background is set only when a window
        // exists; only the inflated layout's own background then shows.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void show(BaseAty aty) {
        show(aty.getSupportFragmentManager(), getDialogTag());
    }

    /**
     * 使用反射技术，修改DialogFragment的内部变量后再显示
     * @param manager
     * @param tag
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // DialogFragment.show sets these two fields before it commits. This override commits the
        // transaction itself, so it sets them by reflection to keep the later dismiss handling
        // consistent. If either field cannot be found or set, the stack trace is printed and the
        // fragment is added anyway.
        try {
            //第一步：拿到Class对象
            Class c = DialogFragment.class;
            //第二步：拿到该类的属性
            Field mDismissedField = c.getDeclaredField("mDismissed");
            Field mShownByMeField = c.getDeclaredField("mShownByMe");

            mDismissedField.setAccessible(true);
            mShownByMeField.setAccessible(true);

            //第三步：设置mDismissed为false、mShownByMe为true
            mDismissedField.setBoolean(this, false);
            mShownByMeField.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss allows the add after the activity has saved its state, where
        // commit would throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
