/*
 * Base for fragment-hosted dialogs whose message, two button labels and cancelable flag travel in
 * the fragment's argument Bundle. Subclasses fill that Bundle through the static setters, and
 * onCreate reads it back into the protected fields. onCreateDialog returns a titleless dialog with
 * a transparent window that ignores outside touches. Showing goes through the overridden show,
 * which adds the fragment with a commit that allows state loss; subclasses supply the tag and
 * build their views from the fields and the two click listeners.
 */
package com.telrenor.index.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.testserver.BaseActivity;

import java.lang.reflect.Field;

public abstract class CtrlDialogBase extends DialogFragment {

    /**
     * These keys are shared by the static setters and parseArgs; changing a key in one place but
     * not the other leaves the field null or false.
     */
    private static final String EXTRA_DIALOG_MSG = "extra_dialog_msg";
    private static final String EXTRA_DIALOG_BTN1 = "extra_dialog_btn1";
    private static final String EXTRA_DIALOG_BTN2 = "extra_dialog_btn2";
    private static final String EXTRA_DIALOG_CANCELABLE = "extra_dialog_cancelable";

    protected OnCtrlDialogClickListener mClickListener1;
    protected OnCtrlDialogClickListener mClickListener2;

    protected String mMsgText;
    protected String mBtn1Text;
    protected String mBtn2Text;
    protected boolean mCancelable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed before setCancelable so that the flag from the Bundle takes effect.
        // With no arguments, mCancelable keeps its default of false and back cannot cancel the
        // dialog.
        parseArgs(getArguments());
        setCancelable(mCancelable);
    }

    private void parseArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mMsgText = bundle.getString(EXTRA_DIALOG_MSG);
        mBtn1Text = bundle.getString(EXTRA_DIALOG_BTN1);
        mBtn2Text = bundle.getString(EXTRA_DIALOG_BTN2);
        // getBoolean returns false when the key is absent, and none of the static setters here
        // writes this key, so the flag is true only if a subclass puts it into the Bundle itself.
        mCancelable = bundle.getBoolean(EXTRA_DIALOG_CANCELABLE);
    }

    //按钮1的点击事件回调
    public void setOnCtrlDialogClickListener1(OnCtrlDialogClickListener listener) {
        mClickListener1 = listener;
    }

    //按钮2的点击事件回调
    public void setOnCtrlDialogClickListener2(OnCtrlDialogClickListener listener) {
        mClickListener2 = listener;
    }

    /**
     * 设置弹框内容
     */
    protected static void setMsg(Bundle bundle, String msg) {
        bundle.putString(EXTRA_DIALOG_MSG, msg);
    }

    /**
     * 设置按钮1的内容
     */
    protected static void setBtn1(Bundle bundle, String btn1) {
        bundle.putString(EXTRA_DIALOG_BTN1, btn1);
    }

    /**
     * 设置按钮2的内容
     */
    protected static void setBtn2(Bundle bundle, String btn2) {
        bundle.putString(EXTRA_DIALOG_BTN2, btn2);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside never close the dialog, even when mCancelable is true; back is then the
        // only way to cancel it.
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The no-title feature must be requested before the window gets any content, so it is set
        // here on the new dialog before the dialog is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void show(BaseActivity activity) {
        // Uses the subclass's getDialogTag, so two instances of the same subclass are added under
        // the same tag.
        show(activity.getSupportFragmentManager(), getDialogTag());
    }

    // Sets DialogFragment's private state by reflection so the dialog can be committed with state loss allowed
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mDismissedField.setAccessible(true);
            mShownByMeField.setAccessible(true);

            mDismissedField.setBoolean(this, false);
            mShownByMeField.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike commit, commitAllowingStateLoss does not throw when the activity has already
        // saved its state; the added dialog is then not part of that saved state.
        ft.commitAllowingStateLoss();

    }

    protected abstract String getDialogTag();
}
