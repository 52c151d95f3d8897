/*
 * A module's view, giving access to the map controller and its content view; BasePresenter calls
 * onViewInit from its constructor, before any lifecycle callback.
 */
package com.torrerio.dnavi.uimodule.base;

import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.dnavi.uimodule.base.lifecycle.IViewLifeCycle;

public interface IBaseView extends IViewLifeCycle {
    IMapController getMapController();

    void onViewInit(); // View加载数据之前，先执行它，用来初始View层之下的一些默认界面逻辑。
    PLBaseView getContentView();
}

/**
 * View层界面的初始，以及生命周期跟随自己上级Module的，不独立成类别。
 */
