/*
 * Empty view and model contracts for settings, typed only through the base view and base model
 * interfaces.
 */
package com.torrerio.dnavi.uimodule.setting;

import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class SettingContract {


    public interface IView extends IBaseView {


    }


    public interface IModel extends IBaseModel {


    }
}
