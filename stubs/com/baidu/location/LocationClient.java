// Stand-in for the Baidu location SDK (not served). It hands on the device's position: start()
// looks, on a worker thread, for the newest position Android's LocationManager has (last known, GPS
// or network) and answers each registered listener once, on the main thread. With a position the
// result has its coordinates as LocationManager gives them (TypeGpsLocation or
// TypeNetWorkLocation) and the province and city that android.location.Geocoder names for them,
// when it answers (the app's one Geocoder, geocoder(context), which a host reaches too); with none
// (or no location permission) it is a failed result (TypeCriteriaException, no coordinates, no
// province/city), as the SDK gives when it cannot get a fix. A second start() while started does
// nothing, as in the SDK; stop() ends the request.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static boolean agreePrivacy;
    private static Geocoder geocoder;
    private static Context geocoderApp;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private volatile boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** The Geocoder that names the places of this app's fixes: one per application. */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderApp != app) {
            geocoder = new Geocoder(app, Locale.SIMPLIFIED_CHINESE);
            geocoderApp = app;
        }
        return geocoder;
    }

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("privacy not agreed: call LocationClient.setAgreePrivacy(true) first");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = locate();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            return;
                        }
                        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                            listener.onReceiveLocation(location);
                        }
                    }
                });
            }
        }, "LocationClient").start();
    }

    public void stop() {
        started = false;
    }

    /** The newest last-known position of the GPS and network providers, or a failed result. */
    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last = null;
            try {
                last = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                // no location permission, or no such provider on this device: nothing from it
            }
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best == null) {
            return new BDLocation(BDLocation.TypeCriteriaException);
        }
        String province = null;
        String city = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    province = found.get(0).getAdminArea();
                    city = found.get(0).getLocality();
                }
            } catch (IOException e) {
                // the geocoder did not answer: the result names no place
            }
        }
        return new BDLocation(LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation,
                best.getLatitude(), best.getLongitude(), province, city);
    }
}
