/*
 * Starts and stops tracking, accepts track changes with type and element, and holds a single
 * ITrackCallback.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.TrackType;

public interface ITrackController {
    void startTrack();
    void stopTrack();

    void trackChanged(TrackType type, ElementInfo elementInfo);

    void setTrackCallBack(ITrackCallback callBack);
}
