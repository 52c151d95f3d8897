package com.torrerio.ar.highprecision;

/**
 * Lengths of a measurement, in metres, reported from the GL thread as they change.
 */
public interface OnLengthChangedListener {
    /**
     * From the camera to the point aimed at.
     */
    void onCurrentLengthChanged(float length);

    /**
     * Of the polyline through all measured points.
     */
    void onTotalLengthChanged(float length);

    /**
     * From the point aimed at to the last measured point.
     */
    void onCurrentToLastPntDstChanged(float length);
}
