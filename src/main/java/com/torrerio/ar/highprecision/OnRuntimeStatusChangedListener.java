package com.torrerio.ar.highprecision;

/**
 * Status notices of an ARMeasureView (set-up failure, plane search, tracking loss).
 */
public interface OnRuntimeStatusChangedListener {
    void onRuntimeNotice(ARMeasureView.RuntimeStatus status, String message);
}
