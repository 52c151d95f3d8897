/*
 * Reports a permission check's outcome: onStart when granted, onError otherwise.
 */
package com.torrerio.imb.appconfig.permission;

public interface IPermissionCallback {

    void onStart();

    void onError();
}
