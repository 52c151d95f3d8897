/*
 * Presenter side of the check-in contract, offering one punch operation.
 */
package com.torrerio.dnavi.uimodule.checkin;

import com.torrerio.dnavi.entity.ElementInfo;

public interface ICheckInPresenter {
    /**
     * 打卡
     */
    void punchCard(String routeId, ElementInfo element);
}
