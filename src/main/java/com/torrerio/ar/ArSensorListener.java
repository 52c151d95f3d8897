package com.torrerio.ar;

import android.hardware.SensorEvent;

/**
 * Receives the accelerometer and magnetometer readings ArSensorManager forwards.
 */
interface ArSensorListener {
    void onSensorChanged(float[] values, SensorEvent event);
}
