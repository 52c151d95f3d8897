/*
 * Emptiness check where a null map also counts as empty.
 */
package com.sylarix.libutils.utils;

import java.util.Map;

public class MapUtils {

    private MapUtils() {
    }

    public static <K, V> boolean isEmpty(Map<K, V> sourceMap) {
        return sourceMap == null || sourceMap.size() == 0;
    }
}
