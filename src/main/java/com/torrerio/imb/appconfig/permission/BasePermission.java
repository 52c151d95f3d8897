/*
 * Runs an Android runtime-permission check through EasyPermissions and reports the outcome to an
 * IPermissionCallback. A subclass supplies the permission list in needPermissions and starts the
 * flow from check, which calls initPermission with its own request code. If every permission is
 * already held, onStart fires at once; otherwise a system request is shown, and a denial or a
 * refused rationale fires onError. The host must forward onRequestPermissionsResult here so
 * EasyPermissions can dispatch these callbacks.
 */
package com.torrerio.imb.appconfig.permission;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.torrerio.imb.appconfig.Logger;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 应用权限管理基类
 */
public abstract class BasePermission implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private static final String TAG = "permission";
    Activity mActivity;
    /**
     * May be null; every call site checks it before use.
     */
    IPermissionCallback mCallback;

    public BasePermission(Activity activity, IPermissionCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    /**
     * Called more than once per check, so it should return the same list each time.
     */
    protected abstract String[] needPermissions();

    public abstract void check();

    /**
     * The request code goes into the PermissionRequest, so the result comes back through
     * onRequestPermissionsResult under the same code.
     */
    protected void initPermission(int request) {
        if (EasyPermissions.hasPermissions(mActivity, needPermissions())) {
            Logger.log(TAG, "hasPermissions " + request + " is true, callback onStart");
            if (mCallback != null)
                mCallback.onStart();
        } else {
            Logger.log(TAG, "hasPermissions " + request + " is false");
            // The rationale text and buttons are used when EasyPermissions shows an explanation
            // before asking again.
            EasyPermissions
                    .requestPermissions(
                            new PermissionRequest.Builder(mActivity, request, needPermissions())
                                    .setPositiveButtonText("确定")
                                    .setNegativeButtonText("取消")
                                    .setRationale("请确认应用权限。")
                                    .build());
        }
    }

    /**
     * Handles only the return from the app settings screen: it logs each permission's state but
     * calls neither onStart nor onError.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                String[] permissions = needPermissions();
                for (String permission : permissions) {
                    boolean hasPermission = EasyPermissions.hasPermissions(mActivity, permission);
                    Logger.log(TAG, permission + " = " + hasPermission);
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Any denied permission reports onError, even if others in the same request were granted.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (mCallback != null)
            mCallback.onError();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted,
        // onPermissionsDenied and any matching @AfterPermissionGranted method on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        Logger.log(TAG, "onRationaleAccepted:" + requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        Logger.log(TAG, "onRationaleDenied:" + requestCode);
        if (mCallback != null)
            mCallback.onError();
    }
}
