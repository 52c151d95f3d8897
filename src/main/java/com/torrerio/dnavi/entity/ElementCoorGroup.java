/*
 * Groups ElementCoor lists by ElementType and prepares them on the way in: setList parses each
 * element's path node and scale range before storing it, so later lookups see parsed coordinates.
 * The query methods filter those lists down to elements whose PathNode reports a coordinate,
 * either for one type, across all types in enum order, or for the Top10 type.
 */
package com.torrerio.dnavi.entity;

import android.text.TextUtils;

import com.torrerio.dnavi.mapcontroller.PathNode;

import java.util.ArrayList;
import java.util.List;

public class ElementCoorGroup extends ElementGroupBase<ElementCoor, ElementCoor> {

    @Override
    public String getItemId(ElementType elementType, int position) {
        // The position must be within 0..size-1 for the type, because getItem returns null
        // otherwise and getId is then called on null.
        return getItem(elementType, position).getId();
    }

    @Override
    public ElementCoor getItemValue(ElementType elementType, int position) {
        return getItem(elementType, position);
    }

    @Override
    public void setList(ElementType elementType, List<ElementCoor> list) {
        int size = list != null ? list.size() : 0;
        for (int i = 0; i < size; ++i) {
            ElementCoor coor = list.get(i);
            coor.parsePathNode();
            coor.parseScaleRange();
        }

        super.setList(elementType, list);
    }

    /**
     * Scans in list order, so with duplicate ids the first match wins; a null elementId matches an
     * element whose id is null.
     */
    public ElementCoor find(ElementType elementType, String elementId) {
        List<ElementCoor> elements = getList(elementType);
        if (elements == null) return null;
        for (ElementCoor coor : elements) {
            if (TextUtils.equals(coor.getId(), elementId)) {
                return coor;
            }
        }

        return null;
    }

    public List<ElementCoor> getValidElementList(ElementType elementType) {
        List<ElementCoor> list = new ArrayList<>();
        List<ElementCoor> elements = getList(elementType);
        if (elements == null) return list;

        for (ElementCoor coor : elements) {
            PathNode pathNode = coor.getPathNode();
            // Skipping a null node keeps hasCoor from being called on it.
            if (pathNode == null) continue;
            if (pathNode.hasCoor()) {
                list.add(coor);
            }
        }

        return list;
    }

    public List<ElementCoor> getValidElementList() {
        List<ElementCoor> list = new ArrayList<>();
        ElementType[] elementTypes = ElementType.values();
        for (ElementType elementType : elementTypes) {
            List<ElementCoor> validElementList = getValidElementList(elementType);
            list.addAll(validElementList);
            // Prints the running total so far, not the count for this type alone.
            System.out.println("-----ElementCoorGroup---getValidElementList---" + elementType + "," + list.size());
        }

        return list;
    }

    public List<ElementCoor> getTop10ValidElementList() {
        List<ElementCoor> list = new ArrayList<>();

        // Only the exhibitsTop type is read, and the result is not cut down to ten items here.
        List<ElementCoor> validElementList = getValidElementList(ElementType.exhibitsTop);
        list.addAll(validElementList);
        System.out.println("----ElementCoorGroup---getTop10ValidElementList---," + list.size());
        return list;
    }
}
