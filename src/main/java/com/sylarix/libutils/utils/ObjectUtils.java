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
    public static Long[] transformLongArray(long[] l) {
        // A null array throws NullPointerException.
        Long[] L = new Long[l.length];
        for (int i = 0; i < l.length; i++) {
            L[i] = l[i];
        }
        return L;
    }

    /**
     * 转换长整形,Long -> long
     *
     * @return 基本长整形
     */
    public static long[] transformLongArray(Long[] l) {
        long[] L = new long[l.length];
        for (int i = 0; i < l.length; i++) {
            // Unboxing a null element throws NullPointerException.
            L[i] = l[i];
        }
        return L;
    }

    public static Integer[] transformIntArray(int[] l) {
        Integer[] L = new Integer[l.length];
        for (int i = 0; i < l.length; i++) {
            L[i] = l[i];
        }
        return L;
    }

    public static int[] transformIntArray(Integer[] l) {
        int[] L = new int[l.length];
        for (int i = 0; i < l.length; i++) {
            L[i] = l[i];
        }
        return L;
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
