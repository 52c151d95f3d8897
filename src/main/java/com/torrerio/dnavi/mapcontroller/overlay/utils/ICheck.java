package com.torrerio.dnavi.mapcontroller.overlay.utils;

/**
 * 图元检查接口
 * 此处检查不进行坐标检查，所有应为有坐标图元
 *
 * @param <T> 所有继承IElementCoor的图元类型
 */
public interface ICheck<T> {

    /**
     * Return true to keep the element. Callers run this only after the coordinate checks pass.
     */
    boolean check(T o);
}
