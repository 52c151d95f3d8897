/*
 * Contract for a UI module: a unique key, its presenter and operations on the shared module stack,
 * on top of module lifecycle, activity lifecycle and overlay checks.
 */
package com.torrerio.dnavi.uimodule.base;

import com.torrerio.dnavi.mapcontroller.controller.IOverlayCheck;
import com.torrerio.dnavi.uimodule.base.lifecycle.IActivityLifeCycle;
import com.torrerio.dnavi.uimodule.base.lifecycle.IModuleLifeCycle;

import java.util.List;

/**
 * 模块的公共接口。
 * 以View加Presenter的单列方式，进行统一管理。
 */
public interface IBaseModule extends IModuleLifeCycle, IActivityLifeCycle, IOverlayCheck {
    String getKey(); // 模块的唯一标识符

    IBasePresenter getPresenter();

    /*******模块栈管理。******/
    IBaseModule findModule(String key);

    List<IBaseModule> getModuleList();

    void clearAllModule(); // 清所有模块。

    void pushModule(String key); // 打开新模块。

    /**
     * The forms without a key act on the module's own key, as BaseModule implements them.
     */
    void pushModule();

    void popModule(String key); // 关闭模块

    void popModule();
    /*******模块栈管理 END.******/
}
