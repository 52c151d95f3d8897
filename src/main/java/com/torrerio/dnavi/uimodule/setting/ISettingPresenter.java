/*
 * Marker interface for the settings presenter, with no methods.
 */
package com.torrerio.dnavi.uimodule.setting;

public interface ISettingPresenter {
}
