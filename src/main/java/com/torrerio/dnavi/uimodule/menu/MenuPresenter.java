/*
 * Menu presenter: it hands the view to BasePresenter along with a new MenuModel and adds no
 * behaviour.
 */
package com.torrerio.dnavi.uimodule.menu;

import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class MenuPresenter extends BasePresenter<Integer, MenuContract.IView, MenuContract.IModel> implements IMenuPresenter {

    public MenuPresenter(MenuContract.IView iView) {
        super(iView, new MenuModel());
    }

}
