/*
 * Module lifecycle callbacks that PLStack calls as modules are pushed, covered, uncovered or
 * removed.
 */
package com.torrerio.dnavi.uimodule.base.lifecycle;

/**
 * Module的生命周期回调
 */
public interface IModuleLifeCycle {
    void onModuleCreate();

    void onModuleStart();

    void onModuleResume();

    void onModulePause();

    void onModuleStop();
}
