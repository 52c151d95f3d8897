/*
 * Turns rotation-vector sensor readings into a compass bearing. start registers the tracker as a
 * listener and stop unregisters it; between them each onSensorChanged rebuilds a rotation matrix,
 * takes its azimuth and stores it in bearing, which getBearing reads.
 */
package com.torrerio.ar.arlayer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the device heading from the rotation-vector sensor. getBearing is in degrees clockwise
 * from north (0 to 360); it stays 0 until the sensor reports, and on a device without the sensor.
 */
class CompassTracker implements SensorEventListener {
    private final SensorManager sensorManager;
    private final Sensor rotationSensor;
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private float bearing = 0;
    private boolean started = false;

    public CompassTracker(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;
    }

    public void start() {
        if (!started && rotationSensor != null) {
            // started takes the result of registerListener, so a failed registration leaves it
            // false: a later start tries again, and stop does nothing.
            started = sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (started) {
            sensorManager.unregisterListener(this);
            started = false;
        }
    }

    public float getBearing() {
        return bearing;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // getOrientation gives the azimuth in radians from -π to π; adding 360 and taking the
        // remainder maps, for example, -90° to 270° and leaves 45° as 45°.
        bearing = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
