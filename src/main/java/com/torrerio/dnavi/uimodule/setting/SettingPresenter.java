/*
 * Binds the settings view to a new SettingModel through the base presenter, adding no logic of its
 * own.
 */
package com.torrerio.dnavi.uimodule.setting;

import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class SettingPresenter extends BasePresenter<Integer, SettingContract.IView, SettingContract.IModel>  implements ISettingPresenter {

    public SettingPresenter(SettingContract.IView view) {
        super(view, new SettingModel());
    }

}
