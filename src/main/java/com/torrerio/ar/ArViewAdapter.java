package com.torrerio.ar;

import android.view.ViewGroup;

import java.util.List;

/**
 * Lays out the overlay views (labels) of the drawn objects, nearest first, in the container.
 */
interface ArViewAdapter {
    void updateViews(List<ArObject> arObjects, ViewGroup container, ArSurfaceView surfaceView);
}
