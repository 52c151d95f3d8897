package com.evrovel.locatebt;

import com.evrovel.blelocate.BeaconLocation;
import com.evrovel.blelocate.IndoorLocationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Positions from beacon signals. The building's beacons (minor as four uppercase hex digits ->
 * floor and map position) are loaded with setBeacons; locate takes the strongest known beacons
 * and returns their signal-weighted centre on the floor of the strongest one.
 */
public class LocateCore {
    private static final Map<String, BeaconLocation> sBeacons = new HashMap<>();

    public static synchronized void setBeacons(List<BeaconLocation> beacons) {
        sBeacons.clear();
        if (beacons != null) {
            for (BeaconLocation b : beacons) {
                sBeacons.put(String.format("%04X", b.getMinor()), b);
            }
        }
    }

    public static synchronized int getBeaconCount() {
        return sBeacons.size();
    }

    /**
     * @param uuid      minors as four hex digits, strongest first
     * @param power     RSSI of each, in dBm
     * @param count     how many entries to use
     * @param floorRet  receives the floor code of the fix
     * @param maxUsed   at most this many beacons (of the strongest floor) are averaged
     */
    public static synchronized Location locate(String[] uuid, int[] power, int count, char[] floorRet, int maxUsed) {
        if (sBeacons.isEmpty()) {
            return new Location(IndoorLocationError.BEACON_DATA_MISSING, 0, 0);
        }
        if (count <= 0) {
            return new Location(IndoorLocationError.NO_BEACON_SCANNED, 0, 0);
        }
        List<BeaconLocation> known = new ArrayList<>();
        List<Integer> rssi = new ArrayList<>();
        for (int i = 0; i < count && i < uuid.length; i++) {
            BeaconLocation b = sBeacons.get(uuid[i]);
            if (b != null) {
                known.add(b);
                rssi.add(power[i]);
            }
        }
        if (known.isEmpty()) {
            return new Location(IndoorLocationError.NO_KNOWN_BEACON, 0, 0);
        }
        String floor = known.get(0).getFloor();
        double sumW = 0, x = 0, y = 0;
        int used = 0;
        for (int i = 0; i < known.size() && used < Math.max(1, maxUsed); i++) {
            BeaconLocation b = known.get(i);
            if (floor != null && !floor.equals(b.getFloor())) {
                continue;
            }
            // Weight grows with signal: -60 dBm counts ten times as much as -80 dBm.
            double w = Math.pow(10, rssi.get(i) / 20.0);
            x += b.getPosX() * w;
            y += b.getPosY() * w;
            sumW += w;
            used++;
        }
        char[] f = (floor == null ? "" : floor).toCharArray();
        for (int i = 0; i < floorRet.length; i++) {
            floorRet[i] = i < f.length ? f[i] : ' ';
        }
        return new Location(0, x / sumW, y / sumW);
    }
}
