/*
 * Shows points of interest as numbered markers. A tap on one passes the tapped point to the
 * controller's gesture handler as a one-element selection.
 */
package com.torrerio.dnavi.overlay;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.mapcontroller.MapLog;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMNumberMarker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMWindowMarker;

import java.util.Arrays;

public class PoiOverlayList extends OverlayList<PoiNode> {

    public PoiOverlayList(Context context) {
        super(context);
    }

    @Override
    protected FMWindowMarker createMarker(FMMapView mapView, int index, @NonNull PathNode node) {
        FMNumberMarker marker = new FMNumberMarker(mapView, "poi", node, null);
        // Each marker carries the index of its element in the list given to setNodes.
        marker.setIndex(index);
        return marker;
    }

    @Override
    protected boolean onClickMarker(@NonNull FMWindowMarker marker, PoiNode node) {

        System.out.println("-------PoiOverlayList--------onClickMarker------>");
        if (marker instanceof FMNumberMarker) {
            int index = ((FMNumberMarker) marker).getIndex();
            // The stored index is checked against the current list size before the point is
            // reported.
            if (index >= 0 && index < size()) {
                MapLog.printElement("GestureController---41===", node);
                mController.getGesture().onGestureSelectedNodes(Arrays.asList(node));
            }
        }
        // Returns false whether or not the tap was reported.
        return false;
    }
}
