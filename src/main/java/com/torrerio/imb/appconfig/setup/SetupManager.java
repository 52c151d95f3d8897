/*
 * Builds the step chain for one of two modes and records the mode in params, where steps read it.
 * The mode also sets the root path for map storage. Setup mode queues the start-permission,
 * version, license, map-data and map-permission steps. Check-version mode queues only the version
 * step.
 */
package com.torrerio.imb.appconfig.setup;

import android.content.Context;

import com.torrerio.imb.appconfig.linkMethod.LinkManager;
import com.torrerio.imb.file.UtilsFolder;
import com.torrerio.testserver.BaseActivity;

public class SetupManager extends LinkManager {

    private static final String FOLDER = "sciencemuseum";
    /**
     * MODE and SETUP_MODE hold the same string: MODE is the params key, and SETUP_MODE is one of
     * its values.
     */
    static final String MODE = "setup_mode";
    static final String SETUP_MODE = "setup_mode";
    static final String SETUP_CHECKVERSION = "checkversion_mode";
    /**
     * VersionMethod writes the server version and download URL under these keys, and MapDataMethod
     * reads them.
     */
    static final String MAP_VERSION = "map_version";
    static final String MAP_URL = "map_url";
    static final String METHOD_TAG_STARTPERMISSION = "StartPermission";
    static final String METHOD_TAG_VERSION = "Version";
    static final String METHOD_TAG_LICENSE = "License";
    static final String METHOD_TAG_MAPDATA = "MapData";
    static final String METHOD_TAG_MAPPERMISSION = "MapPermission";
    static final String METHOD_TAG_BLELOCATE="BLELocatePermission";

    public SetupManager(BaseActivity activity, OnListener callback) {
        super(activity, callback);
    }

    public void setSetupMode() {
        clean();
        mParams.put(MODE, SETUP_MODE);
        add(new StartPermissionMethod(METHOD_TAG_STARTPERMISSION));
        // The version step is added before MapDataMethod, which reads the keys it fills.
        add(new VersionMethod(METHOD_TAG_VERSION));
        add(new MapLicenseMethod(METHOD_TAG_LICENSE));
        add(new MapDataMethod(METHOD_TAG_MAPDATA));
        add(new MapPermissionMethod(METHOD_TAG_MAPPERMISSION));
    }

    public void setCheckVersionMode() {
        clean();
        mParams.put(MODE, SETUP_CHECKVERSION);
        add(new VersionMethod(METHOD_TAG_VERSION));
    }

    /**
     * Joins the app's external files path with the fixed folder name.
     */
    public static String getMapRootPath(Context context) {
        return UtilsFolder.joinPath(UtilsFolder.getExernalFilesPath(context), FOLDER);
    }
}
