/*
 * One step in a setup chain, identified by its tag. The manager calls onProcess to run it,
 * onRepeat for a retry after a first error and onCancel after a later one, passing the shared
 * parameter map. It also forwards permission and activity-result events while the step is current.
 */
package com.torrerio.imb.appconfig.linkMethod;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.torrerio.testserver.BaseActivity;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IMethod {
    void onProcess(BaseActivity activity, @NotNull Map<String, String> params);
    void onCancel(BaseActivity activity);
    void onRepeat(BaseActivity activity, @NotNull Map<String, String> params);
    void setCallback(ICallback callback);
    @NotNull
    String getTag();

    void onRequestPermissionsResult(BaseActivity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
    void onActivityPermissionsGranted(int requestCode, @NonNull List<String> perms);
    void onActivityPermissionsDenied(int requestCode, @NonNull List<String> perms);
    void onActivityRationaleAccepted(int requestCode);
    void onActivityRationaleDenied(int requestCode);
}
