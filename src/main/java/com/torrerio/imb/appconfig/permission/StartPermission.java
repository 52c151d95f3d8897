/*
 * Asks at startup for the network-state, internet and external-storage read and write permissions,
 * using the shared BasePermission flow under request code 100.
 */
package com.torrerio.imb.appconfig.permission;

import android.Manifest;
import android.app.Activity;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 启动应用时，需要获取权限
 */
public class StartPermission extends BasePermission {

    private static final int RC_PERMISSIONS = 100;

    public StartPermission(Activity activity, IPermissionCallback callback) {
        super(activity, callback);
    }

    public interface Callback {
        void onStart();
    }


    /**
     * The same array instance is returned on every needPermissions call.
     */
    final String[] permissions = new String[]{
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected String[] needPermissions() {
        return permissions;
    }

    /**
     * EasyPermissions calls this method again once all permissions are granted; the second
     * hasPermissions test then passes and fires onStart.
     */
    @AfterPermissionGranted(RC_PERMISSIONS)
    public void check() {
        super.initPermission(RC_PERMISSIONS);
    }

}
