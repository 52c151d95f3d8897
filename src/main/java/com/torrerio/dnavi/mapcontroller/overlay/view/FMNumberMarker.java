/*
 * Map window marker whose view is a PoiOverlay that shows a number; when no layout is given, the
 * constructor creates one from the map view's context. setIndex stores a zero-based index and
 * displays it plus one. setNo changes only what is displayed, and setOnlyIndex changes only the
 * stored index.
 */
package com.torrerio.dnavi.mapcontroller.overlay.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.controls.ResTools;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.overlay.PoiOverlay;

public class FMNumberMarker extends FMWindowMarker {
    PoiOverlay mOverlay;
    int mIndex;

    public FMNumberMarker(FMMapView mapView, String id, PathNode pathNode, @Nullable View layout) {
        super(mapView, id, pathNode, layout != null ? layout : new PoiOverlay(mapView.getContext()));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onInitView(View layout) {
        // Because of this cast, a layout supplied by the caller must be a PoiOverlay.
        mOverlay = (PoiOverlay) layout;
        setOffset(0, ResTools.dp2pix(2));
    }

    public void setIndex(int index) {
        mIndex = index;
        // Index 0 is shown as 1, and index 4 as 5.
        mOverlay.setNumberId(index + 1);
    }

    public void setNo(int no) {
        mOverlay.setNumberId(no);
    }

    public void setOnlyIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
