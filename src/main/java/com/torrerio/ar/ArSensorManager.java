/*
 * Keeps one process-wide listener list behind a single lock. The first registration hooks one
 * shared forwarder to the default accelerometer and magnetometer, and removing the last listener
 * unhooks it. Events are handed to a snapshot of the list, so a listener may register or
 * unregister from inside its own callback.
 */
package com.torrerio.ar;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;

/**
 * Forwards accelerometer and magnetometer readings to the registered listeners. The sensors are
 * listened to while at least one listener is registered.
 */
class ArSensorManager {
    private static final ArrayList<ArSensorListener> listeners = new ArrayList<>();
    private static SensorManager sensorManager;

    private static final SensorEventListener forwarder = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            ArrayList<ArSensorListener> copy;
            synchronized (listeners) {
                // Copying under the lock and calling outside it stops a slow listener from
                // blocking registration. It also avoids a ConcurrentModificationException when a
                // callback changes the list.
                copy = new ArrayList<>(listeners);
            }
            for (ArSensorListener listener : copy) {
                listener.onSensorChanged(event.values, event);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static void registerSensorListener(ArSensorListener listener, int mode) {
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
            if (sensorManager == null) {
                // The SensorManager is fetched on first registration from the application context
                // that Utils provides. If it comes back null, listeners are still kept, but no
                // sensor is hooked.
                sensorManager = (SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE);
            }
            // Only the first listener hooks the sensors, so the mode (sampling delay) passed by
            // later registrations has no effect. A sensor type the device lacks is skipped.
            if (listeners.size() == 1 && sensorManager != null) {
                for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
                    Sensor sensor = sensorManager.getDefaultSensor(type);
                    if (sensor != null) {
                        sensorManager.registerListener(forwarder, sensor, mode);
                    }
                }
            }
        }
    }

    public static void unregisterSensorListener(ArSensorListener listener) {
        synchronized (listeners) {
            // remove returns false for a listener that is not registered, so unregistering twice
            // does nothing.
            if (listeners.remove(listener) && listeners.isEmpty() && sensorManager != null) {
                sensorManager.unregisterListener(forwarder);
            }
        }
    }
}
