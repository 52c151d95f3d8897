/*
 * Backs every group with a map from ElementType to a list. Size, item and merged-list queries all
 * read through getList and treat a type with no entry as empty.
 */
package com.torrerio.dnavi.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ElementGroupBase<T, V> implements IElementIdsGroup<T, V> {
    /**
     * Holds the caller's list reference itself, so later changes to that list show through here.
     */
    private final Map<ElementType, List<T>> mMap = new HashMap<>();

    @Override
    public int totalSize() {
        ElementType[] elementTypes = ElementType.values();
        int totalSizes = 0;
        for (ElementType elementType : elementTypes) {
            totalSizes += size(elementType);
        }

        return totalSizes;
    }

    @Override
    public int size(ElementType elementType) {
        List<T> list = getList(elementType);
        return list != null ? list.size() : 0;
    }

    @Override
    public T getItem(ElementType elementType, int position) {
        int size = size(elementType);
        // A negative or too-large position returns null instead of throwing.
        if (position < 0 || position >= size) {
            return null;
        }

        return getList(elementType).get(position);
    }

    @Override
    public List<T> getList(ElementType elementType) {
        return mMap.get(elementType);
    }

    @Override
    public List<T> getList() {
        // Builds a new list on each call, in enum declaration order, skipping types that have no
        // list.
        List<T> list = new ArrayList<>();

        ElementType[] elementTypes = ElementType.values();
        for (ElementType elementType : elementTypes) {
            if (getList(elementType) != null) {
                list.addAll(getList(elementType));
            }
        }

        return list;
    }

    @Override
    public void setList(ElementType elementType, List<T> list) {
        mMap.put(elementType, list);
    }

}
