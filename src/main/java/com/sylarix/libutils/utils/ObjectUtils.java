package com.sylarix.libutils.utils;

public class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * Compares two objects for equality, where either one or both objects may
     * be <code>null</code>.
     *
     * @param obj1 an object.
     * @param obj2 another object.
     * @return <code>true</code> if the objects are equal,
     * <code>false</code> otherwise.
     */
    public static boolean isEquals(Object obj1, Object obj2) {
        // The reference check covers both-null and same-instance cases. Otherwise obj1.equals
        // decides.
        return obj1 == obj2 ? true : obj1 == null ? obj2 == null : obj1
                .equals(obj2);
    }

    /**
     * 转换长整形,long -> Long
     *
     * @return 包装后的长整形
     */
    public static Long[] transformLongArray(long[] source) {
        // A null array throws NullPointerException.
        Long[] result = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }

    /**
     * 转换长整形,Long -> long
     *
     * @return 基本长整形
     */
    public static long[] transformLongArray(Long[] source) {
        long[] result = new long[source.length];
        for (int i = 0; i < source.length; i++) {
            // Unboxing a null element throws NullPointerException.
            result[i] = source[i];
        }
        return result;
    }

    public static Integer[] transformIntArray(int[] source) {
        Integer[] result = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }

    public static int[] transformIntArray(Integer[] source) {
        int[] result = new int[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }

    /**
     * null sorts before any non-null value and two nulls are equal. A non-null o1 must be
     * Comparable, or a ClassCastException is thrown.
     */
    public static <V> int compare(V o1, V o2) {
        return o1 == null ? o2 == null ? 0 : -1 : o2 == null ? 1 : ((Comparable) o1)
                .compareTo(o2);
    }
}
