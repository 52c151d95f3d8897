package com.telrenor.common.utils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 集合工具类
 */
public class ListUtils {
    /**
     * 对集合进行分组, 分组的Key的值由接口{@link GroupBy#groupBy(Object)}返回, 实现类必须实现为同一个Object返回的数据相同
     * 相同的数据将被放到一个List里.
     *
     *
     * 例如一个int集合, 需要分成两个List, 例如 小于10, 大于10:
     *
     * List&lt;Integer&gt; src = List.of(4,11,13,2,10);
     *
     * Map&lt;String, List&lt;Integer&gt;&gt; map = ListUtils.groupBy(src, value -&gt; value &lt; 10 ? "LessThan10" : "Other");
     *
     * map.get("LessThan10") -&gt; List.of(4, 2)
     *
     * map.get("Other") -&gt; List.of(11, 13, 10)
     *
     *
     * @param collection 需要分组的数据源集合
     * @param by 分类的实现
     * @param <K> 参与分组的key值的类型
     * @param <V> 参与分组的value类型
     * @return 分组以后的数据, 返回的是一个Map类型, 并不会更改参数中的{@code collection}.
     */
    public static <K, V> Map<K, List<V>> groupBy(Collection<V> collection, GroupBy<K, V> by) {
        // LinkedHashMap keeps keys in order of first appearance, and each list keeps input order.
        // For 4,11,13,2,10 the keys come out as LessThan10, then Other. An empty collection gives
        // an empty map.
        Map<K, List<V>> map = new LinkedHashMap<K, List<V>>();
        for (V v : collection) {
            K key = by.groupBy(v);
            List<V> list;
            // containsKey, not a null check on get, tells a new key apart, so a null key still
            // gets its own list.
            if (map.containsKey(key))
                list = map.get(key);
            else {
                list = new LinkedList<V>();
                map.put(key, list);
            }
            list.add(v);
        }
        return map;
    }

    /**
     * 参数和返回值和上面的{@link #groupBy(Collection, GroupBy)}方法是一样的, 只是参数类型为
     * {@code List<V>}类型.
     */
    public static <K, V> Map<K, List<V>> groupBy(List<V> list, GroupBy<K, V> by) {
        // The cast selects the Collection overload; without it this call would resolve to itself.
        return groupBy((Collection<V>) list, by);
    }

    /**
     * 见{@link ListUtils#groupBy(Collection, GroupBy)}
     *
     * @param <K> key的类型
     * @param <V> value的类型
     */
    public interface GroupBy<K, V> {
        K groupBy(V v);
    }

}
