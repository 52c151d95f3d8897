/*
 * start registers the step detector, accelerometer and magnetometer at UI rate. Each detected step
 * increments the static stepcount. Accelerometer and magnetometer readings are cached; once both
 * have arrived, every further reading recomputes the azimuth into the static orientation. stop
 * unregisters this listener from all sensors.
 */
package com.evrovel.gpsensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Step count and heading (radians, 0..2π) from the phone's sensors, read by the locate core's
 * direction correction.
 */
public class GPSensorManager implements SensorEventListener {
    /**
     * Never reset here, so it keeps counting across stop and start.
     */
    public static int stepcount = 0;
    public static float orientation = 0f;

    private final SensorManager sensorManager;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Both must have been seen once before any heading is computed.
     */
    private boolean hasGravity, hasGeomagnetic;

    public GPSensorManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        if (sensorManager == null) {
            return;
        }
        // A sensor the device lacks is skipped without error.
        register(Sensor.TYPE_STEP_DETECTOR);
        register(Sensor.TYPE_ACCELEROMETER);
        register(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    private void register(int type) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_STEP_DETECTOR:
                stepcount++;
                // Returns so that a step event does not trigger a heading recomputation.
                return;
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(event.values, 0, gravity, 0, 3);
                hasGravity = true;
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                hasGeomagnetic = true;
                break;
            default:
                return;
        }
        if (hasGravity && hasGeomagnetic) {
            float[] r = new float[9];
            // getRotationMatrix returns false when no matrix can be computed, for example in free
            // fall; orientation then keeps its previous value.
            if (SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
                float[] values = new float[3];
                SensorManager.getOrientation(r, values);
                float azimuth = values[0];
                // getOrientation gives an azimuth in [-π, π], and adding 2π moves negative values
                // into range; for example, -π/2 becomes 3π/2.
                orientation = (float) (azimuth < 0 ? azimuth + 2 * Math.PI : azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
