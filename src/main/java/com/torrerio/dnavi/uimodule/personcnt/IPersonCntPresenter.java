/*
 * Declares a single no-argument request operation with no return value.
 */
package com.torrerio.dnavi.uimodule.personcnt;

//现场人数模块 - 实现细节
public interface IPersonCntPresenter {

    void request();

}
