/*
 * Single operation that asks for the route list to be reloaded.
 */
package com.torrerio.dnavi.uimodule.routeline.info;

public interface IRoutePresenter {
    void refresh();
}
