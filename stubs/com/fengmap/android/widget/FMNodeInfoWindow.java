// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.marker.FMNode;

/** A view placed in the map view's window layer; open adds it, close removes it. */
public class FMNodeInfoWindow {
    private final FMMapView mapView;
    private final View view;
    private int groupId;
    private FMMapCoord position;
    private FMNode target;
    private float offsetX, offsetY;

    public FMNodeInfoWindow(FMMapView mapView, int layoutId) {
        this(mapView, LayoutInflater.from(mapView.getContext()).inflate(layoutId, mapView.getWindowLayer(), false));
    }

    public FMNodeInfoWindow(FMMapView mapView, View view) {
        this.mapView = mapView;
        this.view = view;
    }

    public View getView() { return view; }

    public void setPosition(int groupId, FMMapCoord position) {
        this.groupId = groupId;
        this.position = position;
    }

    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
        view.setTranslationX(x);
        view.setTranslationY(y);
    }

    public void openOnTarget(FMNode target) {
        this.target = target;
        open();
    }

    public void open() {
        if (view.getParent() == null) {
            mapView.getWindowLayer().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void close() {
        if (view.getParent() == mapView.getWindowLayer()) {
            mapView.getWindowLayer().removeView(view);
        }
    }

    public boolean isOpened() {
        return view.getParent() != null;
    }
}
