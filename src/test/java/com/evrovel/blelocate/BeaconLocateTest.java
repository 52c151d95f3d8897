/*
 * Drives the indoor locating chain under Robolectric: a real BeaconService is bound in place of
 * the system binding, LE scan results or beacon lists are fed in, and the fixes and failures
 * reaching a recording BLELocateCallback are checked. BLELocateService is a process-wide singleton
 * with static flags, so setUp and tearDown destroy it and the heading test restores the flags it
 * changes. Scan-driven tests must move the main looper clock so BeaconService's delayed scan cycle
 * runs, which waitFor does; tests that call onUpdateBeacon directly need only one idle.
 */
package com.evrovel.blelocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.evrovel.beacon.sdk.service.BeaconService;
import com.evrovel.blelocate.core.LocPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Beacon readings -> BeaconService -> BLELocateService -> BLELocateCore / LocateCore -> a position,
 * and Bluetooth switching off and on reaching BeaconService's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconLocateTest {
    private Application app;
    private BluetoothAdapter adapter;
    private BeaconService service;
    /**
     * Fixes and errors are kept in arrival order, so tests index them by the order of their
     * inputs.
     */
    private final List<LocPoint> fixes = new ArrayList<>();
    private final List<IndoorLocationError> errors = new ArrayList<>();
    private final BLELocateCallback callback = new BLELocateCallback() {
        @Override public void onSuccess(LocPoint point) { fixes.add(point); }
        @Override public void onFail(IndoorLocationError error) { errors.add(error); }
        @Override public void onLocateBuildingSuccess(String buildingId) { }
        @Override public void onInitFinish() { }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the locate service is a process-wide singleton: drop one an earlier test left bound
        BLELocateService.getInstance(app).destroyService();
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The default adapter is enabled first so that BeaconService can register a scan callback
        // when locating starts.
        adapter.enable();
        service = Robolectric.setupService(BeaconService.class);
        // Robolectric hands this binder to any bindService for BeaconService, so the locate
        // service talks to the instance the test created rather than to a new one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BeaconService.class),
                service.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        BLELocateService.getInstance(app).destroyService();
        service.onDestroy();
    }

    /** An iBeacon advertisement of the given minor (major 7). */
    private static byte[] record(int minor) {
        // Bytes 25 and 26 carry major 7 and bytes 27 and 28 the minor, high byte first: minor 3
        // gives 0 and 3, minor 300 gives 1 and 44. Byte 29 holds -59 as a signed byte.
        byte[] r = new byte[30];
        r[0] = 0x02; r[1] = 0x01; r[2] = 0x06; r[3] = 0x1a; r[4] = (byte) 0xff;
        r[5] = 0x4c; r[6] = 0x00; r[7] = 0x02; r[8] = 0x15;
        for (int i = 0; i < 16; i++) r[9 + i] = (byte) (0x10 + i);
        r[25] = 0; r[26] = 7; r[27] = (byte) (minor >> 8); r[28] = (byte) minor; r[29] = (byte) -59;
        return r;
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 60 rounds, up to 30 s of looper time and about 6 s of wall time; the real sleep
        // lets other threads run. It never fails by itself, so callers assert the condition
        // afterwards.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            // the scan cycle is a delayed message of BeaconService's handler thread: move the clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(100);
        }
        // A last idle delivers callbacks posted to the main thread after the condition turned
        // true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void beaconReadingsBecomeAPositionOnTheStrongestBeaconsFloor() throws Exception {
        // the shipped table (assets/blelocate/museum.json): minors 2 and 3 on F1, 4 on F2
        BLELocateService.getInstance(app).startNavigation(app.getString(com.example.a3dnavi.R.string.bleBuildingId), callback);
        shadowOf(Looper.getMainLooper()).idle();

        // startNavigation registers a single scan callback, so the first one is the service's.
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getLeScanCallbacks().iterator().next();
        BluetoothDevice d1 = adapter.getRemoteDevice("00:11:22:33:44:01");
        BluetoothDevice d2 = adapter.getRemoteDevice("00:11:22:33:44:02");
        BluetoothDevice d3 = adapter.getRemoteDevice("00:11:22:33:44:03");
        scan.onLeScan(d1, -60, record(2));
        scan.onLeScan(d2, -80, record(3));
        // Beacon 4 is the weakest and on F2, while beacons 2 and 3 are on F1, so the expected fix
        // lies on the line between beacons 2 and 3 only.
        scan.onLeScan(d3, -90, record(4));

        waitFor(() -> !fixes.isEmpty());
        assertTrue("no fix, errors: " + errors.size(), !fixes.isEmpty());
        LocPoint p = fixes.get(0);
        assertEquals("F1", p.Floor);
        assertEquals("museum", p.Building);
        // weights 10^-3 and 10^-4: 1/11 of the way from beacon 2 to beacon 3 (map units)
        assertEquals(12968008.23 + (12968041.63 - 12968008.23) / 11, p.Xcor, 1e-3);
        assertEquals(4844400.57 + (4844444.07 - 4844400.57) / 11, p.Ycor, 1e-3);
    }

    @Test
    public void aStepMovesTheFixAlongTheHeadingWhenYGrowsDownwards() {
        // the compass correction on a map whose y grows downwards, heading 120 degrees, 1 m = 10 map units
        BLELocateService.setDirectionOptimizationFlag(true);
        BLELocateService.setYAxisUpwardsFlag(false);
        BLELocateService.scale = 10f;
        // 2π/3 radians is the 120 degree heading.
        com.evrovel.gpsensor.GPSensorManager.orientation = (float) (Math.PI * 2 / 3);
        try {
            BLELocateService locate = BLELocateService.getInstance(app);
            locate.startNavigation("museum", callback);
            ArrayList<com.evrovel.beacon.sdk.bean.Beacon> beacon2 = new ArrayList<>(java.util.Collections.singletonList(
                    new com.evrovel.beacon.sdk.bean.Beacon("u", "b", "00:11:22:33:44:01", 7, 2, -59, -60f, 1, 1)));
            locate.onUpdateBeacon(beacon2);   // the first fix
            locate.onUpdateBeacon(beacon2);   // seeds the correction with this heading
            com.evrovel.gpsensor.GPSensorManager.stepcount++;   // one step: 0.6 m
            locate.onUpdateBeacon(beacon2);
            // Three updates give fixes 0, 1 and 2, and only the third follows the step. One step
            // of 0.6 m times scale 10 is 6 map units; 120 − 90 = 30 degrees, so y gains 6 × cos
            // 30° ≈ 5.20, giving 4844405.77.
            shadowOf(Looper.getMainLooper()).idle();
            // 30 degrees past a quarter turn: 6 cos 30 along y from beacon 2 (float map units)
            assertEquals(4844400.57 + 6 * Math.cos(Math.PI / 6), fixes.get(2).Ycor, 0.5);
        } finally {
            BLELocateService.setDirectionOptimizationFlag(false);
            BLELocateService.setYAxisUpwardsFlag(true);
            BLELocateService.scale = 1f;
        }
    }

    @Test
    public void aScanOfUnknownBeaconsRightAfterAFixReportsThatLastFix() {
        BLELocateService locate = BLELocateService.getInstance(app);
        locate.startNavigation("museum", callback);
        // The same device address is used each time and only the minor selects the table entry,
        // yet the fix moves from beacon 2 to beacon 3.
        for (int minor : new int[]{2, 3, 99}) {   // at beacon 2, then at beacon 3, then only an unknown beacon
            locate.onUpdateBeacon(new ArrayList<>(java.util.Collections.singletonList(
                    new com.evrovel.beacon.sdk.bean.Beacon("u", "b", "00:11:22:33:44:01", 7, minor, -59, -60f, 1, 1))));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The unknown beacon still yields a third fix rather than a failure, and that fix repeats
        // beacon 3's x.
        assertEquals(3, fixes.size());
        assertEquals(12968041.63, fixes.get(2).Xcor, 1e-3);
    }

    @Test
    public void unknownBeaconsAndAMissingTableAreReportedAsFailures() throws Exception {
        // No table exists for this id, so the first error is BEACON_DATA_MISSING, raised before
        // any scan.
        BLELocateService.getInstance(app).startNavigation("no-such-building", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IndoorLocationError.BEACON_DATA_MISSING, errors.get(0).errorCode);

        BLELocateService.getInstance(app).startNavigation("museum", callback);
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getLeScanCallbacks().iterator().next();
        scan.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:09"), -60, record(99));
        // The earlier error already counts one, so this waits for a second.
        waitFor(() -> errors.size() > 1);
        assertEquals(IndoorLocationError.NO_KNOWN_BEACON, errors.get(errors.size() - 1).errorCode);
        // Minor 99 is not in the table, so no reading in this test becomes a fix.
        assertTrue(fixes.isEmpty());
    }

    @Test
    public void bluetoothOffStopsScanningAndOnStartsItAgain() throws Exception {
        BLELocateService.getInstance(app).startNavigation("museum", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());

        // The broadcast reaches every registered receiver, BeaconService's among them; STATE_OFF
        // must remove the scan callback and STATE_ON must register one again.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        waitFor(() -> shadowOf(adapter).getLeScanCallbacks().isEmpty());
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());

        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        waitFor(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        assertNotNull(shadowOf(adapter).getLeScanCallbacks().iterator().next());
    }
}
