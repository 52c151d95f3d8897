/*
 * Bound Android service that scans Bluetooth LE, collects beacon sightings from executor threads
 * into a shared synchronized list, and periodically reduces them to one averaged beacon per MAC
 * address for a listener. onCreate builds the executor, the list and a handler thread whose
 * handler, on message 1, processes the sightings and reposts scanTask, which in turn schedules
 * message 1 again after scanPeriodMs. startRanging starts the scan and begins this loop.
 * stopRanging sets the static stopped flag, removes pending ticks, stops the scan and clears the
 * sightings. A receiver for adapter state changes restarts ranging when Bluetooth turns on and
 * stops it when Bluetooth is turning on or turns off.
 */
package com.evrovel.beacon.sdk.service;

import sdk.core.beacon.listener.BeaconManagerListener;
import sdk.core.beacon.util.BeaconUtils;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.evrovel.beacon.sdk.bean.Beacon;
import com.evrovel.blelocate.LogDebug;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BeaconService extends Service {
    /**
     * Static, so it is shared by every instance; scanTask and handleMessage both check it to end
     * the tick loop.
     */
    public static boolean stopped;
    /**
     * Start times of each LE scan, pruned by hasRecentScans.
     */
    public ArrayList<Long> scanTimestamps;
    public BeaconManagerListener listener;
    /**
     * Holds -1 until the first delivery to the listener, which lets the 900 ms throttle pass on
     * the first tick.
     */
    long lastUpdateTime;
    private BluetoothAdapter bluetoothAdapter;
    private boolean scanning = false;
    private BluetoothAdapter.LeScanCallback scanCallback;
    private ExecutorService executor;
    private List<Beacon> beacons;
    private boolean receiverRegistered = false;
    private final IBinder binder = new LocalBinder();
    private BroadcastReceiver stateReceiver;
    private Handler handler;
    /**
     * Set only after the adapter scan call returns; processBeacons needs both this and scanning to
     * be true.
     */
    private boolean scanStarted = false;
    private HandlerThread handlerThread;

    public BeaconService() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        lastUpdateTime = -1;
        this.scanTimestamps = new ArrayList<>();
    }

    /**
     * Static and overwritten by every startRanging call; sets the delay between ticks.
     */
    private static long scanPeriodMs = 1000L;
    private static long beaconTimeoutMs = 3000L;
    /**
     * Together with handleMessage, which reposts this task, forms a loop of roughly one tick per
     * scanPeriodMs; with the default 1000 ms each tick passes the 900 ms throttle.
     */
    Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            handler.sendEmptyMessageDelayed(1, scanPeriodMs);
        }
    };

    /**
     * Arithmetic mean of RSSI, e.g. -60, -70 and -80 give -70; an empty list gives 0/0, which is
     * NaN, so callers pass only non-empty groups.
     */
    public static float averageValue(List<Beacon> readings) {
        float sum = 0.0F;
        for (int i = 0; i < readings.size(); i++) {
            sum += readings.get(i).getRssi();
        }
        return sum / readings.size();
    }

    private BroadcastReceiver createBluetoothReceiver() {
        LogDebug.w("BeaconService", "createBluetoothBroadcastReceiver");
        return new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // A missing extra yields -1, which matches no case and is ignored.
                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                LogDebug.w("BeaconService", "BluetoothBroadcastReceiver state:" + state);
                switch (state) {
                    case (BluetoothAdapter.STATE_ON):
                        // Posting keeps ranging changes on the handler thread that also runs
                        // processing.
                        handler.post(new Runnable() {
                            public void run() {
                                LogDebug.w("BeaconService", "BroadcastReceiver startRanging");
                                BeaconService.this.startRanging(scanPeriodMs);
                            }
                        });
                        break;
                    case (BluetoothAdapter.STATE_TURNING_ON):
                        handler.post(new Runnable() {
                            public void run() {
                                BeaconService.this.stopRanging();
                            }
                        });
                        break;
                    case (BluetoothAdapter.STATE_OFF):
                        handler.post(new Runnable() {
                            public void run() {
                                BeaconService.this.stopRanging();
                            }
                        });
                        break;
                }
            }
        };
    }

    private void startLeScan() {
        scanCallback = new BluetoothAdapter.LeScanCallback() {
            public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                // Parsing runs on the executor rather than on the scan callback thread; the adds
                // go through the synchronized list.
                executor.execute(new Runnable() {
                    public void run() {
                        try {
                            Beacon beacon = BeaconUtils.fromScanData(device, rssi, scanRecord);
                            Beacon copy = new Beacon(beacon.getUuid(), beacon.getName(), beacon.getMacAddress(), beacon.getMajor(), beacon.getMinor(), beacon.getTxPower(), beacon.getRssi(),
                                    beacon.getDistance(), beacon.getAccuracy());
                            // Sightings with this UUID are dropped; the rest are stamped with
                            // their arrival time, which processBeacons uses for expiry.
                            if (!copy.getUuid().equals("00000000-0000-0000-0000-000000000000")) {
                                copy.setTimestamp(System.currentTimeMillis());
                                beacons.add(copy);
                            }
                        } catch (Exception e) {
                            // Any parse failure is logged and only that one sighting is lost.
                            e.printStackTrace();
                            LogDebug.e("BeaconService", e.getMessage());
                        }
                    }
                });
            }
        };
        if (bluetoothAdapter == null) {
            bluetoothAdapter = ((BluetoothManager) getSystemService("bluetooth")).getAdapter();
        }
        try {
            // Blocks the calling thread for 500 ms; an interrupt is logged and the scan still
            // starts.
            Thread.sleep(500);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        bluetoothAdapter.startLeScan(scanCallback);
        // Records the start so hasRecentScans can count recent scans.
        scanTimestamps.add(System.currentTimeMillis());
        scanStarted = true;
        scanning = true;
    }

    private void stopLeScan() {
        scanning = false;
        try {
            // With no adapter, nothing is stopped; the adapter is fetched so a later call can stop
            // it, and scanStarted keeps its value.
            if (bluetoothAdapter != null) {
                bluetoothAdapter.stopLeScan(scanCallback);
                scanStarted = false;
            } else {
                bluetoothAdapter = ((BluetoothManager) getSystemService("bluetooth")).getAdapter();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing while a scan is running, except clearing stopped and updating the period. On
     * success it posts scanTask, so the first processing happens one period later.
     */
    public void startRanging(long periodMs) {
        stopped = false;
        scanPeriodMs = periodMs;
        if (!this.scanning) {
            this.scanning = true;
            try {
                startLeScan();
                LogDebug.d("BeaconService", "this.mBle.startScan()");
                this.handler.post(this.scanTask);
            } catch (Exception e) {
                // Resetting the flag lets a later call try again.
                this.scanning = false;
                LogDebug.d("BeaconService", "Exception starting bluetooth scan.  Perhaps bluetooth is disabled or unavailable?");
            }
        }
    }

    public void setBeaconManagerListener(BeaconManagerListener beaconManagerListener) {
        LogDebug.i("BeaconService", "setBeaconManagerListener");
        this.listener = beaconManagerListener;
    }

    // Drops scan starts older than 30 s and reports whether at least four remain.
    public boolean hasRecentScans() {
        // Example at now=40000 with starts at 5000, 15000, 20000 and 35000: only 5000 is more than
        // 30000 old and gets removed; three remain, so the result is false.
        long now = System.currentTimeMillis();
        Iterator iterator = scanTimestamps.iterator();
        while (iterator.hasNext()) {
            if (now - ((Long) iterator.next()).longValue() > 30000L) {
                iterator.remove();
            }
        }
        return this.scanTimestamps.size() >= 4;
    }

    /**
     * Expires old sightings, groups the remaining ones by MAC address, and reports one beacon with
     * the mean RSSI per address.
     */
    protected void processBeacons() {
        if (!this.scanning) {
            return;
        }
        if (!this.scanStarted) {
            return;
        }
        LogDebug.w("BeaconService", "processBeacon");
        ArrayList result = new ArrayList();
        Map groups = new HashMap();
        // The size and the newest timestamp are read before the lock is taken.
        int count = this.beacons.size();
        long newestTime = System.currentTimeMillis();
        if (count > 0) {
            // Expiry is measured against the timestamp of the last list entry, not the clock, so
            // with no new sightings nothing ages out.
            newestTime = ((Beacon) this.beacons.get(count - 1)).getTimestamp();
        }
        // Iterating a synchronized list needs its own lock; otherwise concurrent adds from the
        // executor could throw ConcurrentModificationException.
        synchronized (beacons) {
            Iterator beaconIterator = this.beacons.iterator();
            while (beaconIterator.hasNext()) {
                Beacon beacon = (Beacon) beaconIterator.next();
                // Example with newest 10000: an entry at 6500 is 3500 old and is removed; one at
                // 7000 is exactly 3000 old and is kept.
                if (newestTime - beacon.getTimestamp() > beaconTimeoutMs) {
                    // Removal is from the shared list itself; kept sightings stay across cycles
                    // until they expire or stopRanging clears them.
                    beaconIterator.remove();
                } else {
                    ArrayList group = (ArrayList) groups.get(beacon.getMacAddress());
                    if (group == null) {
                        group = new ArrayList();
                    }
                    group.add(beacon);
                    groups.put(beacon.getMacAddress(), group);
                }
            }
            LogDebug.i("BeaconService", "beaconsFoundInCycleList:" + beacons.size());
        }
        // One averaged beacon per group
        Iterator iterator = groups.keySet().iterator();
        while (iterator.hasNext()) {
            String macAddress = (String) iterator.next();
            ArrayList group = (ArrayList) groups.get(macAddress);
            if (group.size() > 0) {
                float meanRssi = averageValue(group);
                // The first sighting supplies every field but RSSI; distance and accuracy are not
                // recomputed from the mean.
                Beacon beacon = (Beacon) group.get(0);
                result.add(new Beacon(beacon.getUuid(), beacon.getName(), beacon.getMacAddress(), beacon.getMajor(), beacon.getMinor(), beacon.getTxPower(), meanRssi,
                        beacon.getDistance(), beacon.getAccuracy()));
            }
        }
        // Without a listener the result is discarded, but expiry has already changed the list.
        if (this.listener != null) {
            if (result.size() > 0) {
                Collections.sort(result, BeaconUtils.BEACON_COMPARATOR);
            }
            // Delivery, and with it the throttle timestamp, happens only while the adapter is
            // enabled; otherwise every tick reprocesses.
            if (bluetoothAdapter.isEnabled()) {
                lastUpdateTime = System.currentTimeMillis();
                listener.onUpdateBeacon(result);
            }
        }
    }

    /**
     * Setting stopped first makes any tick that has already been dequeued return early; errors
     * from the handler calls are ignored.
     */
    public void stopRanging() {
        stopped = true;
        try {
            handler.removeCallbacks(this.scanTask);
            // Message 1 is the pending processing tick.
            handler.removeMessages(1);
        } catch (Exception e) {
        }
        this.scanning = false;
        stopLeScan();
        LogDebug.d("BeaconService", "this.mBle.stopScan()");
        // Clearing the list makes the next ranging start with no old sightings.
        this.beacons.clear();
    }

    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public void onCreate() {
        // A cached pool, so concurrent scan callbacks can each get a thread.
        this.executor = Executors.newCachedThreadPool();
        this.bluetoothAdapter = ((BluetoothManager) getSystemService("bluetooth")).getAdapter();
        this.handlerThread = new HandlerThread("BeaconServiceThread");
        this.handlerThread.start();
        // The dedicated thread runs ticks, processing and receiver-posted ranging changes one at a
        // time.
        this.handler = new Handler(this.handlerThread.getLooper()) {
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    if (BeaconService.stopped) {
                        return;
                    }
                    // Process at most once per 900 ms
                    if ((lastUpdateTime == -1) || (System.currentTimeMillis() - lastUpdateTime > 900L)) {
                        processBeacons();
                    }
                    // Reposts scanTask, which re-arms message 1 after scanPeriodMs; this happens
                    // even when the throttle skipped processing.
                    handler.post(scanTask);
                }
            }
        };
        this.beacons = Collections.synchronizedList(new ArrayList());
        // The flag guards against registering the receiver twice and is reset in onDestroy.
        if (!this.receiverRegistered) {
            this.stateReceiver = createBluetoothReceiver();
            registerReceiver(this.stateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
            this.receiverRegistered = true;
        }
    }

    public void onDestroy() {
        LogDebug.i("BeaconService", "Service destroyed");
        try {
            // Failure to unregister is ignored so teardown continues.
            unregisterReceiver(this.stateReceiver);
        } catch (Exception e) {
        }
        this.receiverRegistered = false;
        if (bluetoothAdapter != null) {
            // Ranging is stopped only if an adapter was obtained.
            stopRanging();
        }
        // Quitting after stopRanging ends the looper, so no further ticks run.
        this.handlerThread.quit();
        super.onDestroy();
    }

    /**
     * In-process binding returns the service instance itself, so clients call startRanging and
     * setBeaconManagerListener directly.
     */
    public class LocalBinder extends Binder {
        public BeaconService getService() {
            return BeaconService.this;
        }
    }
}
