/*
 * Single entry point a view uses to check in at a route element.
 */
package com.torrerio.dnavi.uimodule.routeline.checkin;

import com.torrerio.dnavi.entity.ElementInfo;

public interface ICheckInPresenter {
    void punchCard(String routeId, ElementInfo element);
}
