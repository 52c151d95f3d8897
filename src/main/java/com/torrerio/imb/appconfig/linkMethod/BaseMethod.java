/*
 * Shared base for a setup step. It keeps the step's tag and the ICallback that LinkManager
 * installs, and relays each permission or activity-result event to the BasePermission that
 * getPermission returns. The default getPermission yields null, so a step that overrides nothing
 * ignores all six events. Subclasses still supply onProcess, onCancel and onRepeat, and report
 * their outcome through mCallback.
 */
package com.torrerio.imb.appconfig.linkMethod;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.torrerio.imb.appconfig.permission.BasePermission;
import com.torrerio.testserver.BaseActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMethod implements IMethod {
    @NotNull
    protected final String mTag;
    /**
     * Set by LinkManager.add and null until then, so a step must be added before it runs and
     * reports back.
     */
    protected ICallback mCallback;

    public BaseMethod(@NotNull String tag) {
        this.mTag = tag;
    }

    @Override
    public void setCallback(ICallback callback) {
        this.mCallback = callback;
    }

    @NotNull
    @Override
    public String getTag() {
        return mTag;
    }


    @Override
    public void onRequestPermissionsResult(BaseActivity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The activity argument is not handed on; BasePermission receives only the result data.
        BasePermission permission = getPermission();
        if (permission == null) {
            return;
        }

        permission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        BasePermission permission = getPermission();
        if (permission == null) {
            return;
        }

        permission.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        BasePermission permission = getPermission();
        if (permission == null) {
            return;
        }

        permission.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onActivityPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        BasePermission permission = getPermission();
        if (permission == null) {
            return;
        }

        permission.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onActivityRationaleAccepted(int requestCode) {
        BasePermission permission = getPermission();
        if (permission == null) {
            return;
        }

        permission.onRationaleAccepted(requestCode);
    }

    @Override
    public void onActivityRationaleDenied(int requestCode) {
        BasePermission permission = getPermission();
        if (permission == null) {
            return;
        }

        permission.onRationaleDenied(requestCode);
    }

    public IMethod getThis() {
        return this;
    }

    /**
     * Called anew for every relayed event, so an override may return a different object as the
     * step moves on, or null to drop events.
     */
    protected BasePermission getPermission() {
        return null;
    }
}
