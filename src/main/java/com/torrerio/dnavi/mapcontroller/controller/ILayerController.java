/*
 * Switches the element and passenger heat layers on or off by a flag.
 */
package com.torrerio.dnavi.mapcontroller.controller;

public interface ILayerController {
    void showElementHeat(boolean showHeat);

    void showPassengerHeat(boolean showHeat);
}
