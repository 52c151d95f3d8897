/*
 * Notified when navigation starts and when it stops, with whether it completed.
 */
package com.torrerio.dnavi.mapcontroller.controller;

public interface INaviCallback {
    void onStarNavigation();

    void onStopNavigation(boolean complete);
}
