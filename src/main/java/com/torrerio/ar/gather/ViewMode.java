package com.torrerio.ar.gather;

/**
 * How the trail scene is looked at: from the device, from behind and above it, from straight
 * above, or from the device with taps adding points.
 */
enum ViewMode {
    FIRST_PERSON, TOP_DOWN, THIRD_PERSON, TOUCH_ADD
}
