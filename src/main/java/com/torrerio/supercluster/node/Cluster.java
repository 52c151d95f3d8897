/*
 * Builds a cluster node from a position, id, point count, bound and coordinate entity, always
 * starting it at zoom 24 with parent id -1.
 */
package com.torrerio.supercluster.node;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.mapcontroller.GeoBound;

public class Cluster extends MainCluster {

    public Cluster(double x, double y, int id, int numPoints, GeoBound bound,ElementCoor coor) {
        this.setX(x);
        this.setY(y);
        this.setId(id);
        this.setNumPoints(numPoints);
        this.setZoom(24);
        this.setParentId(-1);
        this.setBound(bound);
        this.setElementCoor(coor);
    }
}
