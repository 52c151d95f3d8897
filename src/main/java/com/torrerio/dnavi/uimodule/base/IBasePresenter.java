package com.torrerio.dnavi.uimodule.base;

// Presenter层主要是解析Model返回的数据，以及添加View层所需的显示样式和数据。
public interface IBasePresenter {
    /**
     * BasePresenter forwards each lifecycle call below to the matching onView* method of this
     * view.
     */
    IBaseView getView();

    /*****************View 生命周期**************************/
    void onCreate(); // Presenter调用View的onCreate.

    void onStart(); // Presenter调用View的onStart.

    void onPause(); // Presenter调用View的onPause.

    void onResume(); // Presenter调用View的onResume.

    void onStop(); // Presenter调用View的onStop.
    /*****************View 生命周期**************************/
}
