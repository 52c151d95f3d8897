/*
 * Lifecycle of a position provider: capability and permission checks, start and stop, and a final
 * destroy; SimulateLocation implements it with a timer.
 */
package com.torrerio.dnavi.mapcontroller.controller;

public interface ILocationSource {
    boolean checkAndStart(boolean onlyCheck);
    boolean isSupport();
    boolean isEnable();

    int getRequestCode();
    boolean hasPermissions();
    void requestPermissions();

    void start();
    void stop();


    void destroy();
}
