/*
 * Static converters between lists, sets and arrays, plus helpers that pull element ids and format
 * floor labels. Every converter returns null, not an empty container, for null or empty input, so
 * callers must check for null.
 */
package com.torrerio.utils;

import com.torrerio.dnavi.entity.ElementCoor;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtil
{
    /**
     * ArrayList to Array
     * List to T[]
     */
    public static <T> T[] toArray(List<T> list, Class<T> tClass) {

        // Empty input gives null, so a non-null result always has at least one element.
        if (list == null || list.size() == 0)
            return null;
        int listSize = list.size();

        try {
            // The array is created with the exact size, so toArray fills it instead of allocating
            // a new one; any exception is printed and the method returns null.
            T[] array = (T[]) Array.newInstance(tClass, listSize);
            return list.toArray(array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Array to ArrayList
     * T[] to List
     */
    public static <T> ArrayList<T> toArrayList(T[] items) {
        if (items == null || items.length == 0)
            return null;
        // The array's elements are copied into a new list, so resizing the list does not affect
        // the array.
        ArrayList<T> list = new ArrayList<>();
        Collections.addAll(list, items);

        return list;
    }

    /**
     * HashSet to Array
     * Set<T> to T[]
     */
    public static <T> T[] toArray(Set<T> set, Class<T> tClass) {
        if (set == null || set.size() == 0)
            return null;
        int setSize = set.size();

        try {
            // Sized to the set, like the list overload; element order follows the set's iteration
            // order.
            T[] array = (T[]) Array.newInstance(tClass, setSize);
            return set.toArray(array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * T[] to Set
     */
    public static <T> HashSet<T> toHashSet(T[] items) {
        if (items == null || items.length == 0)
            return null;
        HashSet<T> hashSet = new HashSet<>();
        Collections.addAll(hashSet, items);

        return hashSet;
    }

    /**
     * Ids keep the list order and duplicates are kept; null or empty input gives null.
     */
    public static List<String> toIdList(List<ElementCoor> elementCoors){
        if(elementCoors == null || elementCoors.size() <= 0) return null;
        List<String> ids = new ArrayList<>();
        for(ElementCoor ele:elementCoors){
            ids.add(ele.elementId);
        }

        return ids;
    }

    /**
     * Floor 1 maps to "B1" and any higher floor n to n-1 followed by "F", so 3 gives "2F"; zero
     * and negative floors give an empty string.
     */
    public static String getFloorName(int floor){
        String floorName ="";
        if(floor == 1)
            floorName = "B1";
        else if(floor > 1)
            floorName = floor-1 + "F";
        return floorName;
    }
}
