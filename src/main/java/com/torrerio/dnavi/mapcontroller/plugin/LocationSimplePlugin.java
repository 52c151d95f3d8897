/*
 * Two static checks on the location service: whether the system offers one, and whether the GPS or
 * network provider is enabled.
 */
package com.torrerio.dnavi.mapcontroller.plugin;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device has location and whether the system location switch is on.
 */
public class LocationSimplePlugin {

    public static boolean isSupport(Context context) {
        return context.getSystemService(Context.LOCATION_SERVICE) != null;
    }

    public static boolean isSystemGpsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // Either provider counts, so location from the network alone reports the switch as on.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
