/*
 * Base presenter that holds a view, a model and an argument, and passes each lifecycle call
 * straight to the matching view callback.
 */
package com.torrerio.dnavi.uimodule.base;

public abstract class BasePresenter<T, V extends IBaseView, M extends IBaseModel> implements IBasePresenter {
    protected V mView;
    protected M mModel;
    protected T mArgument; // Presenter处理数据的参数。

    public BasePresenter(V v, M m) {
        mView = v;
        mModel = m;
        // The view is initialised here, so onViewInit runs before any lifecycle call reaches it; v
        // must not be null.
        mView.onViewInit();
    }

    public void setArgument(T t) {
        mArgument = t;
    }

    public T getArgument() {
        return mArgument;
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public void onCreate() {
        mView.onViewCreate();
    }

    @Override
    public void onStart() {
        mView.onViewStart();
    }

    @Override
    public void onPause() {
        System.out.println("---BasePresenter---onPause is called .");
        mView.onViewPause();
    }

    @Override
    public void onResume() {
        mView.onViewResume();
    }

    @Override
    public void onStop() {
        mView.onViewStop();
    }
}
