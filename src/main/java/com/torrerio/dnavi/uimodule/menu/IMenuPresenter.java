/*
 * Empty interface that MenuPresenter implements; it declares no methods.
 */
package com.torrerio.dnavi.uimodule.menu;

public interface IMenuPresenter {

}
