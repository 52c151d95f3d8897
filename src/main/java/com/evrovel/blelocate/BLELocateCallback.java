package com.evrovel.blelocate;

import com.evrovel.blelocate.core.LocPoint;

/**
 * Results of beacon location, delivered on the main thread by BLELocateCallbackHandler.
 */
public interface BLELocateCallback {
    void onSuccess(LocPoint point);

    void onFail(IndoorLocationError error);

    void onLocateBuildingSuccess(String buildingId);

    void onInitFinish();
}
