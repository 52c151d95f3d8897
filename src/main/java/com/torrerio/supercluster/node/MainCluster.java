package com.torrerio.supercluster.node;

import com.torrerio.data.Point2D;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.mapcontroller.GeoBound;

/**
 * A point or cluster of the clusterer: position (longitude, latitude), zoom, parent cluster and
 * element. A point has an index into the input list; a cluster has an id, a point count and a
 * bound.
 */
public class MainCluster {
    private double x;
    private double y;
    private int zoom;
    private Integer index;
    private int parentId;
    private Integer id;
    private Integer numPoints;
    private GeoBound bound;
    private ElementCoor elementCoor;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public Point2D getPoint2D() {
        return new Point2D(x, y);
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getNumPoints() {
        return numPoints;
    }

    public void setNumPoints(int numPoints) {
        this.numPoints = numPoints;
    }

    public GeoBound getBound() {
        return bound;
    }

    public void setBound(GeoBound bound) {
        this.bound = bound;
    }

    public ElementCoor getElementCoor() {
        return elementCoor;
    }

    public void setElementCoor(ElementCoor elementCoor) {
        this.elementCoor = elementCoor;
    }

    /** The key that tells one shown point or cluster from another. */
    public int getKey() {
        return index != null ? -index - 1 : id;
    }
}
