/*
 * Puts a route's points in visiting order. It groups the points by floor, then chains each floor's
 * points by always going to the nearest remaining point. It walks the floors from the start floor
 * to the end of getFloorIds, then the lower-index floors in reverse. Each floor's chain begins at
 * the last point placed on the previous floor.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import androidx.annotation.NonNull;

import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.utils.FMMath;
import com.torrerio.dnavi.entity.RouteLinePoint;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;
import com.torrerio.dnavi.mapcontroller.overlay.utils.FloorDataUtils;
import com.torrerio.imb.appconfig.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对点层的线点进行排序
 */
class RoutePathBuilder {

    /**
     * When startNode lacks coordinates, the start floor comes from the first point, so points must
     * then be non-empty.
     */
    public List<RouteLinePoint> buildPath(PathNode startNode, List<RouteLinePoint> points, IMapController controller){

        FloorDataUtils<RouteLinePoint> floorDataUtils = new FloorDataUtils();
        Map<Integer, List<RouteLinePoint>> floorPointsMap = new HashMap<>();
        floorDataUtils.set(floorPointsMap, points, controller, null);

        int floor = -1;
        if (null != startNode && startNode.hasCoor()) {
            floor = startNode.getFloorId();
        } else {
            floor = points.get(0).getFloorId();
        }

        int[] mapFloorIds = controller.getOperate().getFloorIds();

        // If the floor isn't among the map's floor ids, index stays -1. The first loop then skips
        // -1 and walks every floor from 0, and the second loop never runs.
        int index = -1;
        for (int i = 0; i < mapFloorIds.length; i++) {
            System.out.println("---RoutePathBuilder---buildPath---floorIds[i]---" + i + "---" + mapFloorIds[i] + "======" + floor);
            if (mapFloorIds[i] == floor) {
                index = i;
                break;
            }
        }

        System.out.println("---RoutePathBuilder---buildPath---floorIndex---" + index);

        List<RouteLinePoint> poiList = new ArrayList<>();

        PathNode endNode = startNode;


        for (int i = index; i < mapFloorIds.length; i++) {
            if (i == -1){
                continue;
            }
            // getFloorId会得到0
            if (null != endNode && endNode.hasCoor() && endNode.getFloorId() == 0){
                continue;
            }
            // The floor-0 skip leaves endNode unchanged, so once it triggers it triggers for every
            // remaining floor in this loop.
            List<RouteLinePoint> sub = buildSubPath(endNode, floorPointsMap.get(mapFloorIds[i]));
            int subSize = sub != null ? sub.size() : 0;
            if (sub != null && subSize > 0) {
                poiList.addAll(sub);
                endNode = sub.get(subSize - 1).getPathNode();
            }
        }

        // Floors below the start follow in reverse, nearest first: with floor ids [1,2,3] and a
        // start on 2, the order is 2, 3, 1.
        for (int i = index - 1; i >= 0; i--) {
            List<RouteLinePoint> sub = buildSubPath(endNode, floorPointsMap.get(mapFloorIds[i]));
            int subSize = sub != null ? sub.size() : 0;
            if (sub != null && subSize > 0) {
                poiList.addAll(sub);
                endNode = sub.get(subSize - 1).getPathNode();
            }
        }

        return poiList;
    }

    /**
     * Consumes the given list by removing each point as it is placed. With no usable endNode, the
     * first point seeds the chain.
     */
    private List<RouteLinePoint> buildSubPath(PathNode endNode, List<RouteLinePoint> points) {
        if ((points != null ? points.size() : 0) == 0) {
            return null;
        }
        List<RouteLinePoint> path = new ArrayList<>();
        if (null != endNode && endNode.hasCoor()) {

        } else {
            endNode = points.get(0).getPathNode();
            path.add(points.get(0));
            points.remove(0);
        }
        // Each point placed becomes the reference for the next: a nearest-next chain.
        while (points.size() > 0) {
            // -1 comes back only if no distance is below Double.MAX_VALUE, such as when all are
            // NaN; the partial path is then returned.
            int near = findNearPoint(endNode, points);
            if (near == -1) {
                Logger.e("buildSubPath", "findNearPoint = " + near);
                return path;
            }
            path.add(points.get(near));
            endNode = points.remove(near).getPathNode();
        }
        return path;
    }

    /**
     * The strict less-than keeps the earliest index when distances tie.
     */
    private int findNearPoint(PathNode endNode, @NonNull List<RouteLinePoint> points) {
        int index = -1;
        double min = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            double d = distance(endNode, points.get(i).getPathNode());
            if (d < min) {
                min = d;
                index = i;
            }
        }
        return index;
    }

    /**
     * Planar length between the two nodes once converted to map coordinates.
     */
    private double distance(@NonNull PathNode a, @NonNull PathNode b) {
        FMGeoCoord c1 = PointUtils.PathNode2FMGeoCoord(a);
        FMGeoCoord c2 = PointUtils.PathNode2FMGeoCoord(b);
        return FMMath.length(c1.getCoord(), c2.getCoord());
    }
}
