package com.torrerio.imb.appconfig.permission;

import android.app.Activity;

import com.torrerio.dnavi.BLELocateManager;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 蓝牙定位时，需要获取权限
 */
public class BLELocatePermission extends BasePermission {

    private static final int RC_PERMISSIONS = 101;

    public BLELocatePermission(Activity activity, IPermissionCallback callback) {
        super(activity, callback);
    }

    final String[] permissions = BLELocateManager.PERMISSIONS;

    @Override
    protected String[] needPermissions() {
        return permissions;
    }

    @AfterPermissionGranted(RC_PERMISSIONS)
    public void check() {
        super.initPermission(RC_PERMISSIONS);
    }
}
