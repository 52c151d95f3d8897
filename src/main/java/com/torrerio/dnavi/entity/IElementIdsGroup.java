/*
 * Contract for collections split by ElementType, where T is the stored item type, V is a value
 * taken from an item, and getItemId gives the item's string id.
 */
package com.torrerio.dnavi.entity;

import java.util.List;

public interface IElementIdsGroup<T, V> {
    int totalSize();

    int size(ElementType elementType);

    T getItem(ElementType elementType, int position);

    String getItemId(ElementType elementType, int position);

    V getItemValue(ElementType elementType, int position);

    List<T> getList(ElementType elementType);

    List<T> getList();

    void setList(ElementType elementType, List<T> list);
}
