/*
 * Runs the startup StartPermission check as the first step of setup mode. When all permissions are
 * granted, the step reports success and drops its checker. On failure, a one-button dialog is
 * shown, and pressing it sends the chain to the error step. getPermission returns the checker
 * while a request is pending and null once it has succeeded.
 */
package com.torrerio.imb.appconfig.setup;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torrerio.dnavi.controls.CtrlDialogBox;
import com.torrerio.dnavi.controls.OnCtrlDialogClickListener;
import com.torrerio.imb.appconfig.linkMethod.LinkManager;
import com.torrerio.imb.appconfig.permission.BasePermission;
import com.torrerio.imb.appconfig.permission.IPermissionCallback;
import com.torrerio.imb.appconfig.permission.StartPermission;
import com.torrerio.testserver.BaseActivity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

class StartPermissionMethod extends Method {
    /**
     * Replaced on each onProcess call and set to null when the check succeeds.
     */
    StartPermission mPermission;
    StartPermissionMethod(@NotNull String tag) {
        super(tag);
    }

    @Override
    public void onProcess(final BaseActivity activity, @NotNull final Map<String, String> params) {
        mPermission = new StartPermission(activity, new IPermissionCallback() {
            @Override
            public void onStart() {
                // Cleared before reporting success, so getPermission returns null afterwards.
                mPermission = null;
                mCallback.onSuccess(getThis());
            }

            @Override
            public void onError() {
                // The chain stays on this step until the dialog's button is pressed.
                CtrlDialogBox.newInstance("权限未设置，初始化失败", "确定", new OnCtrlDialogClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        dialog.dismiss();
                        mCallback.goTo(getThis(), LinkManager.METHOD_TAG_ERROR);
                    }
                }).show(activity);
            }
        });
        // When the permissions are already granted, onStart fires inside this call.
        mPermission.check();
    }

    @Override
    protected BasePermission getPermission() {
        return mPermission;
    }

    /**
     * Cancel and repeat are no-ops for this step.
     */
    @Override
    public void onCancel(BaseActivity activity) {

    }

    @Override
    public void onRepeat(BaseActivity activity, @NotNull Map<String, String> params) {

    }
}
