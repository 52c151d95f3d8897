/*
 * Contract for running an ordered list of setup steps: add steps, start, move between them, end
 * with success or error, and relay Android permission and activity-result events to whichever step
 * is current.
 */
package com.torrerio.imb.appconfig.linkMethod;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

public interface ILinkManager {
    void clean();
    void add(IMethod method);
    void start();

    void processNext();
    void processError();
    void processSuccess();

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onActivityPermissionsGranted(int requestCode, @NonNull List<String> perms);
    void onActivityPermissionsDenied(int requestCode, @NonNull List<String> perms);
    void onActivityRationaleAccepted(int requestCode);
    void onActivityRationaleDenied(int requestCode);
}
