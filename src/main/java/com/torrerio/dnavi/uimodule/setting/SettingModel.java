/*
 * Settings model with no state or behaviour of its own, visible only inside this package.
 */
package com.torrerio.dnavi.uimodule.setting;

class SettingModel  implements SettingContract.IModel  {

    public SettingModel(  ) {

    }

}
