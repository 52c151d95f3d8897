package com.torrerio.supercluster.node;

import com.torrerio.dnavi.entity.ElementCoor;

// any point that is added to Supercluster gets wrapped into this object
// which stores point properties like x, y, zoom level, index number, and parent cluster id

public class PointCluster extends MainCluster{
    /**
     * Unlike Cluster, a point takes its zoom and parent id from the caller and keeps its index. It
     * sets no id, point count or bound.
     */
    public PointCluster(double x, double y, int zoom, int index, int parentId,ElementCoor coor){
        this.setX(x);
        this.setY(y);
        this.setZoom(zoom);
        this.setIndex(index);
        this.setParentId(parentId);
        this.setElementCoor(coor);
    }
}
