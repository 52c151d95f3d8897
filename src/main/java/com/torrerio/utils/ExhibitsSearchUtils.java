/*
 * Narrows searched POIs to those near the user: it keeps nodes on the current floor, passes them
 * through CoorUtils.check, and stores each node's distance from the last location (-1 when
 * unknown). It then keeps nodes within 3 on floor 1 or within 5 on other floors, and widens to 8
 * if that leaves none. parse turns ElementCoor entries into PoiNode inputs after parsing their
 * path node and scale range.
 */
package com.torrerio.utils;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.overlay.utils.CoorUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExhibitsSearchUtils {
    private final IMapController mMapController;

    public ExhibitsSearchUtils(IMapController mapController) {
        mMapController = mapController;
    }

    public List<PoiNode> checkPoiNodeList(@NotNull List<PoiNode> searchList) {
        List<PoiNode> currentFloorNodes = new ArrayList<>();
        for (PoiNode node : searchList) {
            // The current floor id is read again from the operate controller for each node.
            if (node.getFloorId() == mMapController.getOperate().getCurrentFloorId()) {
                currentFloorNodes.add(node);
            }
        }
        CoorUtils<PoiNode> coorUtils = new CoorUtils<>();
        List<PoiNode> checkList = coorUtils.check(currentFloorNodes, mMapController);
        IOperateController operate = mMapController.getOperate();
        PathNode lastLocation = mMapController.getLocation().getLastLocation();
        // A null result from check gives size 0, so the distance loops below do nothing.
        int size = checkList != null ? checkList.size() : 0;
        if (lastLocation != null) {
            //算距离
            for (int i = 0; i < size; i++) {
                // Each node gets a real distance only if the last location has coordinates;
                // otherwise it gets -1.
                if (lastLocation != null && lastLocation.hasCoor()) {
                    checkList.get(i).mDistance = operate.calculateDistance(lastLocation, checkList.get(i).getPathNode());
                } else {
                    checkList.get(i).mDistance = -1.0;
                }
            }
        }else{
            for (int i = 0; i < size; i++) {
                checkList.get(i).mDistance = -1.0;
            }
        }
        // The condition distance > -1 excludes the -1 "unknown" marker. For example, a node 4 away
        // on floor 1 fails the first pass but passes the fallback limit of 8.
        List<PoiNode> lessList = new ArrayList<>();
        int currentFloorId = mMapController.getOperate().getCurrentFloorId();
        for (PoiNode pn : checkList) {
            double distance = pn.mDistance;
            if (currentFloorId == 1) {
                if (distance > -1 && distance <= 3) {
                    lessList.add(pn);
                }
            } else {
                if (distance > -1 && distance <= 5) {
                    lessList.add(pn);
                }
            }
        }
        // Fallback pass, run only when nothing fell inside the first radius; both branches use the
        // same limit of 8.
        if (lessList.size() == 0) {
            for (PoiNode pn : checkList) {
                double distance = pn.mDistance;
                if (currentFloorId == 1) {
                    if (distance > -1 && distance <= 8) {
                        lessList.add(pn);
                    }
                } else {
                    if (distance > -1 && distance <= 8) {
                        lessList.add(pn);
                    }
                }
            }
        }

        PathNode currentLocation = mMapController.getLocation().getLastLocation();
        // An empty list is returned when there is no location, or when the location's floor
        // differs from the entry stored under "Id" in FloorId.mFloordId.
        if (currentLocation == null || FloorId.mFloordId.get("Id") != currentLocation.getFloorId()) {
            lessList.clear();
            return lessList;
        }
        return lessList;
    }

    public List<PoiNode> parse(@NotNull List<ElementCoor> list) {
        List<PoiNode> searchList = new ArrayList<>();
        for (ElementCoor coor : list) {
            // Both parse calls change the passed ElementCoor in place before it is wrapped, so the
            // PoiNode is built from the parsed values.
            coor.parsePathNode();
            coor.parseScaleRange();
            searchList.add(new PoiNode(coor));
        }
        return searchList;
    }
}
