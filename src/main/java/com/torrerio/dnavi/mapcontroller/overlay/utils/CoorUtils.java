/*
 * Filters a list of coordinate elements down to those that can be placed on the loaded map. A kept
 * element has a coordinate, a point inside the given bounds, and a floor id among the given
 * floors. Rejected elements are counted and logged rather than thrown. The controller overload
 * reads the bounds and floor ids from the controller's operate object and delegates to the second
 * overload.
 */
package com.torrerio.dnavi.mapcontroller.overlay.utils;

import androidx.annotation.NonNull;

import com.torrerio.dnavi.entity.IElementCoor;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.imb.appconfig.Logger;

import java.util.ArrayList;
import java.util.List;

public class CoorUtils<T extends IElementCoor> {
    private static final String TAG = "CoorUtils";

    @NonNull
    public List<T> check(List<T> list, IMapController mController) {
        return check(list, mController.getOperate().getMapMaxBound(), mController.getOperate().getFloorIds());
    }

    @NonNull
    public List<T> check(List<T> list, GeoBound geoBound, int[] floorIds) {
        List<T> result = new ArrayList<>();
        int size = list != null ? list.size() : 0;
        // A null list is treated the same as an empty one, and a null or empty floor array also
        // ends the check early.
        if (size == 0 || floorIds == null || floorIds.length == 0) {
            return result;// 返回size为0的集合
        }
        List<Integer> floors = new ArrayList<>();
        for (int floor : floorIds) {
            floors.add(floor);
        }
        int errorCounter = 0;
        int emptyCounter = 0;
        for (T coor : list) {
            // The conditions run left to right, so getPathNode is reached only after coor is
            // non-null and hasCoor is true.
            if (coor != null && coor.hasCoor() && geoBound.contains(coor.getPathNode().getPoint2D()) && floors.contains(coor.getFloorId())) {
                result.add(coor);
            } else {
                if (coor != null && coor.hasCoor()) {
                    // An element that has a coordinate but lies outside the bounds or on an
                    // unlisted floor is logged on one line. The floor shows as 2F for 2 and B-1
                    // for -1; floor 0 also takes the B form, as B0. Null elements and elements
                    // without coordinates only raise emptyCounter.
                    Logger.e(TAG, "Error Element \t " + coor.getElementType().getName() + "\t" +
                            coor.getTitle() + "\t" + (coor.getFloorId() > 0 ? coor.getFloorId() + "F" : "B" + coor.getFloorId()) + "\t" + (coor.hasCoor() ? coor.getPathNode().getPoint2D().getX() : "")
                            + "\t" + (coor.hasCoor() ? coor.getPathNode().getPoint2D().getY() : "") + "\t " + coor.getId());
                    errorCounter++;
                } else {
                    emptyCounter++;
                }
            }
        }
        if (emptyCounter != 0) {
            Logger.e(TAG, "emptyCounter " + emptyCounter);
        }
        if (errorCounter != 0) {
            Logger.e(TAG, "errorCounter " + errorCounter);
        }
        return result;
    }
}
