/*
 * Turns sensor readings into a compass azimuth in degrees. start registers for the rotation-vector
 * sensor, or for the accelerometer and magnetometer when that sensor is missing. Each event
 * becomes a rotation matrix and then an orientation, whose first angle is the azimuth, wrapped
 * into 0..360. Changes go to the listener together with the previous value. stop unregisters every
 * sensor and lets start run again.
 */
package com.torrerio.dnavi.mapcontroller.plugin;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Compass heading (degrees, 0..360 from north) from the rotation-vector sensor, or from the
 * accelerometer and magnetometer; each change goes to the listener as old and new value.
 */
public class CompassPlugin implements SensorEventListener {

    public interface CompassListener {
        void onChangeAzimuth(float oldValue, float newValue);
    }

    private final SensorManager mSensorManager;
    private CompassListener mListener;
    private boolean mRunning;
    /**
     * The last azimuth sent. It starts at 0, so the first reading is reported against 0.
     */
    private float mAzimuth;
    /**
     * Hold the latest reading of each sensor in the fallback path; a rotation matrix can only be
     * formed once both have arrived.
     */
    private final float[] mGravity = new float[3];
    private final float[] mGeomagnetic = new float[3];
    private boolean mHasGravity, mHasGeomagnetic;

    public CompassPlugin(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(CompassListener listener) {
        mListener = listener;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void start() {
        // Repeated start calls do nothing, so the listener is never registered twice. Without a
        // sensor service, mRunning stays false.
        if (mRunning || mSensorManager == null) {
            return;
        }
        Sensor rotation = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            mSensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
        } else {
            Sensor acc = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor mag = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // If one of the two sensors is missing, the matrix is never formed and no heading is
            // reported, though mRunning still becomes true.
            if (acc != null) mSensorManager.registerListener(this, acc, SensorManager.SENSOR_DELAY_UI);
            if (mag != null) mSensorManager.registerListener(this, mag, SensorManager.SENSOR_DELAY_UI);
        }
        mRunning = true;
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        mRunning = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] r = new float[9];
        boolean ok;
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            // The rotation vector gives the device rotation directly, so nothing needs combining.
            SensorManager.getRotationMatrixFromVector(r, event.values);
            ok = true;
        } else {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, mGravity, 0, 3);
                mHasGravity = true;
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, mGeomagnetic, 0, 3);
                mHasGeomagnetic = true;
            }
            // getRotationMatrix returns false when it cannot form a matrix, and that event is then
            // dropped.
            ok = mHasGravity && mHasGeomagnetic && SensorManager.getRotationMatrix(r, null, mGravity, mGeomagnetic);
        }
        if (!ok) {
            return;
        }
        float[] values = new float[3];
        // values[0] is the azimuth in radians, from -π to π.
        SensorManager.getOrientation(r, values);
        float azimuth = (float) Math.toDegrees(values[0]);
        // Negative angles are moved up, so -90° becomes 270° and the range is 0 to just under 360.
        if (azimuth < 0) {
            azimuth += 360;
        }
        float old = mAzimuth;
        mAzimuth = azimuth;
        // Equal values are not reported, so a steady heading sends no callbacks.
        if (mListener != null && old != azimuth) {
            mListener.onChangeAzimuth(old, azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
