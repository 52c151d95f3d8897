/*
 * Process-wide locator kept as a singleton on the application context. startNavigation installs
 * the callback handler, checks Bluetooth and loads the building's beacon table into LocateCore. It
 * then either starts ranging on an already connected BeaconService or binds the service, and
 * onServiceConnected starts ranging once the connection arrives. Each beacon report goes through
 * BLELocateCore.locate, and the outcome is posted with send. send drops every message until
 * startNavigation has created the handler. stopNavigation keeps the binding, while destroyService
 * also unbinds and clears the singleton.
 */
package com.evrovel.blelocate;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import com.evrovel.beacon.sdk.bean.Beacon;
import com.evrovel.beacon.sdk.service.BeaconService;
import com.evrovel.blelocate.core.BLELocateCallbackHandler;
import com.evrovel.blelocate.core.BLELocateCore;
import com.evrovel.blelocate.core.LocPoint;
import com.evrovel.locatebt.LocateCore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import sdk.core.beacon.listener.BeaconManagerListener;

/**
 * Beacon location: binds BeaconService, turns each averaged beacon report into a position through
 * BLELocateCore and hands results to the callback through BLELocateCallbackHandler (what 4: fix,
 * 5 and 3xx: failure, 20: ready, 22: building located). The building's beacon table ships as the
 * asset blelocate/&lt;building id&gt;.json: [{"minor":..,"floor":"..","x":..,"y":..}].
 */
public class BLELocateService implements BeaconManagerListener {
    private static final String TAG = "BLELocateService";
    /** Map units per metre; the direction correction moves 0.6 m per step times this. */
    public static float scale = 1.0f;
    /**
     * Static, so this and the y-axis flag outlive destroyService and carry over to the next
     * instance.
     */
    private static boolean directionOptimizationFlag = false;
    private static boolean yAxisUpwardsFlag = true;
    /**
     * Cleared by destroyService, so the next getInstance builds a fresh instance.
     */
    private static BLELocateService sInstance;

    private final Context mContext;
    private final BLELocateCore mCore = new BLELocateCore();
    private BLELocateCallbackHandler mHandler;
    private BeaconService mBeaconService;
    private boolean mBound;
    private boolean mNavigating;
    /**
     * Ranging period handed to BeaconService.startRanging.
     */
    private long mScanPeriodMs = 1000L;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mBeaconService = ((BeaconService.LocalBinder) binder).getService();
            mBeaconService.setBeaconManagerListener(BLELocateService.this);
            // Binding is asynchronous, so ranging requested before the connection starts here. If
            // stopNavigation ran in between, mNavigating is false and nothing starts.
            if (mNavigating) {
                mBeaconService.startRanging(mScanPeriodMs);
            }
            // Sent on every connection, including a reconnect after onServiceDisconnected.
            send(20, null);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // mBound stays true, so startNavigation neither rebinds nor ranges until
            // onServiceConnected fires again.
            mBeaconService = null;
        }
    };

    private BLELocateService(Context context) {
        // The application context keeps the long-lived singleton from holding an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * The context is used only on the first call; later callers' contexts are ignored.
     */
    public static synchronized BLELocateService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BLELocateService(context);
        }
        return sInstance;
    }

    public static boolean isDirectionOptimizationFlag() {
        return directionOptimizationFlag;
    }

    public static void setDirectionOptimizationFlag(boolean flag) {
        directionOptimizationFlag = flag;
    }

    public static boolean isYAxisUpwardsFlag() {
        return yAxisUpwardsFlag;
    }

    public static void setYAxisUpwardsFlag(boolean flag) {
        yAxisUpwardsFlag = flag;
    }

    /**
     * Starts locating in the given building; results go to callback on the calling thread's
     * looper.
     */
    public void startNavigation(String buildingId, BLELocateCallback callback) {
        // Each call replaces the handler, so an earlier callback receives nothing further.
        mHandler = new BLELocateCallbackHandler(this, callback);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            send(IndoorLocationError.BLUETOOTH_UNSUPPORTED, new IndoorLocationError(IndoorLocationError.BLUETOOTH_UNSUPPORTED));
            return;
        }
        // A table failure returns before mNavigating is set, leaving the navigation state
        // unchanged.
        int tableError = loadBeacons(buildingId);
        if (tableError != 0) {
            send(tableError, new IndoorLocationError(tableError));
            return;
        }
        G.buildingCode = buildingId;
        BLELocateCore.initTime();
        mNavigating = true;
        // Sent before the Bluetooth check, so the building is reported even with Bluetooth off.
        // Code 301 only reports the problem, and ranging still proceeds.
        send(22, buildingId);
        if (!adapter.isEnabled()) {
            send(IndoorLocationError.BLUETOOTH_DISABLED, new IndoorLocationError(IndoorLocationError.BLUETOOTH_DISABLED));
        }
        // There are three cases: connected means ranging starts now; bound but not yet connected
        // means waiting for onServiceConnected; unbound means binding now.
        if (mBeaconService != null) {
            mBeaconService.startRanging(mScanPeriodMs);
        } else if (!mBound) {
            mBound = mContext.bindService(new Intent(mContext, BeaconService.class), mConnection, Context.BIND_AUTO_CREATE);
            // bindService returned false, so navigation is switched back off and 304 is reported.
            if (!mBound) {
                mNavigating = false;
                send(IndoorLocationError.SERVICE_BIND_FAILED, new IndoorLocationError(IndoorLocationError.SERVICE_BIND_FAILED));
            }
        }
    }

    public void stopNavigation() {
        mNavigating = false;
        if (mBeaconService != null) {
            mBeaconService.stopRanging();
        }
    }

    public void destroyService() {
        // Ranging is stopped first, while the service reference is still valid.
        stopNavigation();
        if (mBound) {
            try {
                mContext.unbindService(mConnection);
            } catch (Exception e) {
                LogDebug.e(TAG, "unbind: " + e.getMessage());
            }
            mBound = false;
        }
        mBeaconService = null;
        // Same lock as the static synchronized getInstance.
        synchronized (BLELocateService.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    public boolean isNavigating() {
        return mNavigating;
    }

    /** Each averaged report: beacons -> BeaconLocation (minor, RSSI as level) -> BLELocateCore. */
    @Override
    public void onUpdateBeacon(ArrayList<Beacon> beacons) {
        // Reports that arrive after stopNavigation are ignored.
        if (!mNavigating) {
            return;
        }
        if (beacons == null || beacons.isEmpty()) {
            send(IndoorLocationError.NO_BEACON_SCANNED, new IndoorLocationError(IndoorLocationError.NO_BEACON_SCANNED));
            return;
        }
        List<BeaconLocation> list = new ArrayList<>();
        for (Beacon b : beacons) {
            BeaconLocation location = new BeaconLocation();
            location.setMinor(b.getMinor());
            location.setMajor(b.getMajor());
            location.setMAC(b.getMacAddress());
            // Rounds to the nearest int; for example, -67.6 becomes -68.
            location.setLevel(Math.round(b.getRssi()));
            list.add(location);
        }
        LocPoint point = mCore.locate(list);
        // A null point means none of the scanned beacons is in the table. A non-zero status is
        // forwarded as what 5, with that status as the error code.
        if (point == null) {
            send(IndoorLocationError.NO_KNOWN_BEACON, new IndoorLocationError(IndoorLocationError.NO_KNOWN_BEACON));
        } else if (point.status != 0) {
            send(5, new IndoorLocationError(point.status));
        } else {
            send(4, point);
        }
    }

    private int loadBeacons(String buildingId) {
        try (InputStream in = mContext.getAssets().open("blelocate/" + buildingId + ".json")) {
            // The "\A" delimiter makes Scanner return the whole stream as one token. An empty file
            // makes next() throw, which lands in the generic catch as 307.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<BeaconLocation> beacons = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Major is stored as 0, because LocateCore keys beacons by minor only.
                beacons.add(new BeaconLocation(o.getInt("minor"), 0, o.getString("floor"), o.getDouble("x"), o.getDouble("y")));
            }
            // Replaces the whole table, since setBeacons clears it first.
            LocateCore.setBeacons(beacons);
            return 0;
        } catch (IOException e) {
            return IndoorLocationError.BEACON_DATA_MISSING;
        } catch (Exception e) {
            LogDebug.e(TAG, "beacon table: " + e.getMessage());
            return IndoorLocationError.BEACON_DATA_BAD;
        }
    }

    private void send(int what, Object obj) {
        if (mHandler != null) {
            // Message.obtain takes a pooled message; the handler delivers it on its own looper.
            Message.obtain(mHandler, what, obj).sendToTarget();
        }
    }
}
