/*
 * Runs a BLELocatePermission check as one setup step and turns its outcome into step-chain calls.
 * When the permissions are held, the step reports success. On failure, a one-button dialog is
 * shown, and pressing it jumps to the error step. getPermission returns the checker while a
 * request is pending and null once it has succeeded.
 */
package com.torrerio.imb.appconfig.setup;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.imb.appconfig.linkMethod.LinkManager;
import com.torrerio.imb.appconfig.permission.BLELocatePermission;
import com.torrerio.imb.appconfig.permission.BasePermission;
import com.torrerio.imb.appconfig.permission.IPermissionCallback;
import com.torrerio.testserver.BaseActivity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

class BLELocatePermissionMethod extends Method {

    /**
     * Set on each onProcess call and cleared on success.
     */
    BLELocatePermission mPermission;

    BLELocatePermissionMethod(@NotNull String tag) {
        super(tag);
    }

    @Override
    public void onProcess(final BaseActivity activity, @NotNull final Map<String, String> params) {
        mPermission = new BLELocatePermission(activity, new IPermissionCallback() {
            @Override
            public void onStart() {
                // Cleared before success is reported, so getPermission no longer returns a
                // finished checker.
                mPermission = null;
                mCallback.onSuccess(getThis());
            }

            @Override
            public void onError() {

                // The chain moves on only after the user dismisses this dialog.
                CtrlDialogBox.newInstance("权限未设置，初始化失败", "确定", new OnCtrlDialogClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        dialog.dismiss();
                        mCallback.goTo(getThis(), LinkManager.METHOD_TAG_ERROR);
                    }
                }).show(activity);
            }
        });
        // When the permissions are already held, onStart runs inside this call.
        mPermission.check();
    }

    @Override
    protected BasePermission getPermission() {
        return mPermission;
    }

    /**
     * Cancel and repeat do nothing for this step.
     */
    @Override
    public void onCancel(BaseActivity activity) {

    }

    @Override
    public void onRepeat(BaseActivity activity, @NotNull Map<String, String> params) {

    }
}
