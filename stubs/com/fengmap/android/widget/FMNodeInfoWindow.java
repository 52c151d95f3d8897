// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fengmap.android.map.FMMapCoordZType;
import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.geometry.FMScreenCoord;
import com.fengmap.android.map.marker.FMNode;

/**
 * A view in a container of its own in the map view's window layer; open adds the container, close
 * removes it. The container stands with its bottom centre on the position's screen point, moved by
 * the offset, and follows the map as it is laid out, panned or zoomed.
 */
public class FMNodeInfoWindow {
    private final FMMapView mapView;
    private final View view;
    private final FrameLayout container;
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
        container = new FrameLayout(mapView.getContext());
        container.setTag(this);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getView() { return view; }

    public void setPosition(int groupId, FMMapCoord position) {
        this.groupId = groupId;
        this.position = position;
        place();
    }

    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
        place();
    }

    /** Lays the container out over the position's screen point, by the map's projection. */
    public void place() {
        if (position == null) return;
        FMScreenCoord p = mapView.getFMMap().toFMScreenCoord(groupId, FMMapCoordZType.MAPCOORDZ_MODEL, position);
        int w = container.getMeasuredWidth(), h = container.getMeasuredHeight();
        int left = Math.round(p.x - w / 2f + offsetX), top = Math.round(p.y - h + offsetY);
        container.layout(left, top, left + w, top + h);
    }

    public void openOnTarget(FMNode target) {
        this.target = target;
        open();
    }

    public void open() {
        if (container.getParent() == null) {
            mapView.getWindowLayer().addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void close() {
        if (container.getParent() == mapView.getWindowLayer()) {
            mapView.getWindowLayer().removeView(container);
        }
    }

    public boolean isOpened() {
        return container.getParent() != null;
    }
}
