package com.torrerio.dnavi.controls;

import com.torrerio.dnavi.mapcontroller.PoiNode;

/**
 * Events from the search detail sheet. Callers check for a null listener before most calls.
 */
public interface OnCtrlSearchDetailListener {
    /**
     * 查看更多内容
     */
    void onDetailMore(PoiNode entity);

    /**
     * 显示路径分析
     * @param bShow 是否显示
     */
    void onShowRoute(boolean bShow);
    /**
     * 启动导航
     */
    void onStartNavigation();

    /**
     * 检测当前用户定位，用在路线开始分析和导航
     * @return true 进行下步骤，false阻断下部操作
     */
    boolean checkBlueLocation();

    /**
     * 关闭
     */
    void onClose();

}
