/*
 * Single query for whether any overlay data is present.
 */
package com.torrerio.dnavi.mapcontroller.controller;

public interface IOverlayCheck {
    boolean hasOverlayData();
}
