/*
 * Notified of a track change with its TrackType and element.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.entity.TrackType;

public interface ITrackCallback {
    void onTrackChange(TrackType type, ElementInfo elementInfo);
}
