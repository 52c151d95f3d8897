/*
 * Model with no members; MenuPresenter creates a new one for each presenter.
 */
package com.torrerio.dnavi.uimodule.menu;

class MenuModel implements MenuContract.IModel {
    
}
