/*
 * Keeps one list of map elements shown as window markers on the map. setNodes removes the previous
 * markers, groups the elements by floor into mListMap and mBoundMap, and builds a marker for each
 * element that has a coordinate through the subclass's createMarker. It then refreshes the
 * controller. The marker list runs parallel to the element list, so a marker's index in mMarkers
 * is also its element's index; size, get, setItemSelected and the click callback all rely on this.
 * setController must be called before setNodes, which uses mController unconditionally.
 */
package com.torrerio.dnavi.overlay;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.entity.IElementCoor;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;
import com.torrerio.dnavi.mapcontroller.overlay.IFMMarkerManager;
import com.torrerio.dnavi.mapcontroller.overlay.utils.FloorDataUtils;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMWindowMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class OverlayList<T extends IElementCoor> {

    /**
     * Elements grouped by floor id, filled by FloorDataUtils in setNodes; size(int) reads it and
     * mBoundMap is computed from it.
     */
    private final Map<Integer, List<T>> mListMap = new HashMap<>();
    /**
     * Bound of each group in mListMap, rebuilt on every setNodes and emptied by clear.
     */
    private final Map<Integer, GeoBound> mBoundMap = new HashMap<>();
    protected IMapController mController;
    protected Context mContext;
    /**
     * The list last passed to setNodes, held as that same reference.
     */
    private List<T> mNodes;
    /**
     * Parallel to mNodes: entry i is the marker for element i, or null when that element has no
     * coordinate.
     */
    private List<FMWindowMarker> mMarkers;

    public OverlayList(Context context) {
        this.mContext = context;
    }

    public void setController(IMapController controller) {
        mController = controller;
    }

    public void setNodes(List<T> nodes) {
        // Removes the previous markers from the map first, so a second setNodes does not leave the
        // old ones showing.
        clear();
        ClickCallback callback = new ClickCallback();
        IFMMarkerManager markerManager = mController.getMarkerManager();
        List<FMWindowMarker> markers = new ArrayList<>();
        new FloorDataUtils<T>().set(mListMap, nodes, mController, null);

        mBoundMap.clear();
        // One bound per group; for example, elements spread over two floors give two entries here.
        for (int i : mListMap.keySet()) {
            GeoBound bound = PointUtils.elements2Bound(mListMap.get(i));
            mBoundMap.put(i, bound);
        }

        // Every marker is added under the floor shown now, not under the element's own floor.
        int currentFloor = mController.getOperate().getCurrentFloorId();

        // A null list is treated as empty: no markers are built, and size() then returns 0 because
        // mNodes becomes null.
        int length = nodes != null ? nodes.size() : 0;
        for (int i = 0; i < length; i++) {
            T node = nodes.get(i);
            FMWindowMarker marker = null;
            if (node.hasCoor()) {
                marker = createMarker(markerManager.getMapView(), i, node.getPathNode());
                marker.setCallback(callback);
                markerManager.addWindowMarker(marker, currentFloor);
            }
            // Null is added for an element without a coordinate so that markers.get(i) still
            // matches nodes.get(i); for nodes A, B (no coordinate), C the list is [mA, null, mC].
            markers.add(marker);
        }
        mNodes = nodes;
        mMarkers = markers;
        // Redraws once, after all markers are in place.
        mController.refresh();
    }

    public void clear() {
        System.out.println("-----------OverlayList----------clear--------地图上清除元素removeMarkers--removeAllImages----->" + (mMarkers != null));
        if (mMarkers != null) {
            mController.getMarkerManager().removeMarkers(mMarkers);
            mMarkers.clear();
            mMarkers = null;
        }
        mListMap.clear();
        mBoundMap.clear();
        mNodes = null;
    }

    /**
     * Builds the view for the element at index; it is called only for elements whose hasCoor() is
     * true, with that element's path node.
     */
    protected abstract FMWindowMarker createMarker(FMMapView mapView, int index, @NonNull PathNode node);

    /**
     * Handles a tap on the marker of node; its return value becomes the result of the marker
     * callback.
     */
    protected abstract boolean onClickMarker(@NonNull FMWindowMarker marker, T node);

    public int size() {
        return mNodes != null ? mNodes.size() : 0;
    }

    /**
     * Returns null for an index outside 0..size()-1 instead of throwing.
     */
    public T get(int index) {
        if (index >= 0 && index < size()) {
            return mNodes.get(index);
        }
        return null;
    }

    /**
     * Focuses the marker at position; positions outside the current list are ignored.
     */
    public void setItemSelected(int position) {
        System.out.println("----OverlayList--------setItemSelected-----地图上新增元素-->" + position);
        if (position >= 0 && position < size()) {
            mController.getMarkerManager().setFocusMarker(mMarkers.get(position));
        }
    }

    /**
     * Null when no element fell on that floor, or before setNodes has run.
     */
    public GeoBound getBound(int floorId) {
        return mBoundMap.get(floorId);
    }

    public int size(int floorId) {
        List<T> listT = mListMap.get(floorId);
        return listT != null ? listT.size() : 0;
    }

    /**
     * Maps a tapped marker back to its element by its position in mMarkers, since markers and
     * elements share indices.
     */
    class ClickCallback implements FMWindowMarker.ICallback {
        @Override
        public boolean onClickWindowMarker(FMWindowMarker marker) {
            if (marker != null) {
                if (mMarkers != null) {
                    int i = mMarkers.indexOf(marker);
                    System.out.println("----OverlayList--------onClickWindowMarker-----i-->" + i);
                    // A marker not in the current list gives -1 from indexOf, and the tap then
                    // falls through to false.
                    if (i >= 0 && i < size()) {
                        return onClickMarker(marker, mNodes.get(i));
                    }
                }
            }
            return false;
        }
    }
}
