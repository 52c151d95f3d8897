// Stand-in for ARCore (com.google.ar.core): tracking states.
package com.google.ar.core;

public enum TrackingState {
    TRACKING, PAUSED, STOPPED
}
