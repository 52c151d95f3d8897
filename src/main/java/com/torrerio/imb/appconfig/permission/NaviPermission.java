package com.torrerio.imb.appconfig.permission;

import android.Manifest;
import android.app.Activity;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 打开地图时，需要获取权限
 */
public class NaviPermission extends BasePermission {

    private static final int RC_PERMISSIONS = 102;

    public NaviPermission(Activity activity, IPermissionCallback callback) {
        super(activity, callback);
    }

    final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected String[] needPermissions() {
        return permissions;
    }

    @AfterPermissionGranted(RC_PERMISSIONS)
    public void check() {
        super.initPermission(RC_PERMISSIONS);
    }
}
