// Stand-in for the beacon SDK (sdk.core.beacon): parses iBeacon scan records and orders beacons.
package sdk.core.beacon.listener;

import com.evrovel.beacon.sdk.bean.Beacon;

import java.util.ArrayList;

public interface BeaconManagerListener {
    void onUpdateBeacon(ArrayList<Beacon> beacons);
}
