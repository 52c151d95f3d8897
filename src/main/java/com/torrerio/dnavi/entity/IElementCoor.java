/*
 * Element contract for map placement: a title, a path node and floor id, coordinate presence, a
 * map-selection flag and a display order.
 */
package com.torrerio.dnavi.entity;

import com.torrerio.dnavi.mapcontroller.PathNode;

public interface IElementCoor extends IElementId {

    String getTitle();

    PathNode getPathNode();

    boolean hasCoor();

    boolean isSelectFromMap();

    int getFloorId();

    int getDisplayNo();
}
