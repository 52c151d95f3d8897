/*
 * Closes the map display and reports whether closing succeeded.
 */
package com.torrerio.dnavi.mapcontroller.controller;

public interface IUnInitController {

    /**
     * 关闭地图，取消地图显示
     *
     * @return 关闭地图是否成功
     */
    boolean closeMap();
}
