/*
 * Returns Object, so the caller must cast. Each empty case builds a new ArrayList, so results are
 * never shared between calls.
 */
package com.telrenor.common.utils;

import java.util.ArrayList;

public class CollectionUtils {
    // 空值、空串或"{}"统一转换为空列表
    public static Object collection(Object o) {
        if ("{}".equals(o) || o == null || "".equals(o)) {
            return new ArrayList();
        } else {
            return o;
        }
    }
}
