/*
 * Base for a UI module that ties a presenter to an activity and a map controller. Construction
 * registers the module with the activity's lifecycle and also records the controller in a static
 * field, which the static helpers use. Every stack operation goes through PLContainer's shared
 * stack and then asks the map overlay to update, so the overlay follows the set of open modules.
 * Module lifecycle calls are forwarded to the presenter, and the view callbacks record the current
 * state in mViewStatus.
 */
package com.torrerio.dnavi.uimodule.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.CallSuper;

import com.fengmap.android.map.marker.FMImageMarker;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.dnavi.uimodule.base.lifecycle.IViewLifeCycle;

import java.util.List;

public class BaseModule<T extends IBasePresenter, V> implements IBaseModule, IViewLifeCycle {
    protected final BaseMapActivity mActivity;
    protected final IMapController mMapController;
    protected final String mKey;
    /**
     * Static, so each new module overwrites it; it holds the controller of the most recently
     * constructed module.
     */
    public static IMapController mMapController2;
    /**
     * Must be set through setPresenter before any onModule* call, since each of them calls it
     * without a null check.
     */
    protected T mPresenter;
    protected V mArgument; // 界面所需参数。
    protected List<PoiNode> mArguments; // 界面所需参数的集合。
    protected FMImageMarker mImageMarker;
    private Toast mToast;

    protected ViewStatus mViewStatus = ViewStatus.status_none;

    public BaseModule(BaseMapActivity activity, IMapController controller, String key) {
        mActivity = activity;
        mMapController = controller;
        mMapController2 = controller;
        mActivity.registerLifeCycle(this);
        mKey = key;
    }

    public Context getContext() {
        return mActivity;
    }

    public IMapController getMapController() {
        return mMapController;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    public void setPresenter(T t) {
        mPresenter = t;
    }

    @Override
    public IBasePresenter getPresenter() {
        return mPresenter;
    }

    // 填充模块所需的参数
    public void setArgument(V v) {
        mArgument = v;
    }

    public V getArgument() {
        return mArgument;
    }

    /********************* 模块栈管理。**************************/
    @Override
    public IBaseModule findModule(String key) {
        return PLContainer.getStack().findModule(key);
    }

    /**
     * Static form for callers without a module instance; the stack is shared, so it finds the same
     * modules as findModule.
     */
    public static IBaseModule findModule2(String key) {
        return PLContainer.getStack().findModule(key);
    }

    @Override
    public List<IBaseModule> getModuleList() {
        return PLContainer.getStack().getList();
    }

    // 清空所有模块。
    @Override
    public void clearAllModule() {
        PLContainer.getStack().clear();
        // The overlay update runs after the stack change, so it sees the new stack.
        mMapController.getOverlay().updateIfNeed();
    }

    // 清空所有模块。
    public static void clearAllModule2() {
        PLContainer.getStack().clear();
        // Uses the controller of the most recently constructed module, not that of any particular
        // module.
        mMapController2.getOverlay().updateIfNeed();
    }

    @Override
    public void pushModule(String key) {
        PLContainer.getStack().push(key);
        Log.d("PLStack", "init: 22222 " + key);
        mMapController.getOverlay().updateIfNeed();
    }

    @Override
    public void pushModule() {
        // Pushes this module's own key.
        PLContainer.getStack().push(mKey);
        Log.d("PLStack", "init: 3333333 " );
        mMapController.getOverlay().updateIfNeed();
    }

    @Override
    public void popModule(String key) {
        PLContainer.getStack().pop(key);
        mMapController.getOverlay().updateIfNeed();
    }

    public static void popModule2(String key) {
        PLContainer.getStack().pop(key);
        mMapController2.getOverlay().updateIfNeed();
    }

    @Override
    public void popModule() {
        // Pops this module's own key.
        PLContainer.getStack().pop(mKey);
        mMapController.getOverlay().updateIfNeed();
    }
    /********************* 模块栈管理 END.**************************/

    @Override
    public void onModuleCreate() {
        mPresenter.onCreate();
    }

    @Override
    public void onModuleStart() {
        mPresenter.onStart();
    }

    @Override
    public void onModulePause() {

        System.out.println("---BaseModule---onModulePause---is called .");

        mPresenter.onPause();
    }

    @Override
    public void onModuleResume() {
        mPresenter.onResume();
    }

    @Override
    public void onModuleStop() {
        mPresenter.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityRestart() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityWindowFocusChanged(boolean hasFocus) {

    }

    protected void showPrompt(String content) {
        // Reuses one Toast per module: the first call creates it and later calls only change its
        // text, so repeated prompts do not create new toasts.
        if (mToast == null) {
            mToast = Toast.makeText(mActivity, content, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(content);
        }
        mToast.show();
    }

    protected void hidePrompt() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * An override must call super, or mViewStatus stops tracking the view state.
     */
    @CallSuper
    @Override
    public void onViewCreate() {
        mViewStatus = ViewStatus.status_created;
    }

    @CallSuper
    @Override
    public void onViewStart() {
        mViewStatus = ViewStatus.status_started;
    }

    @CallSuper
    @Override
    public void onViewPause() {
        mViewStatus = ViewStatus.status_paused;
    }

    @CallSuper
    @Override
    public void onViewResume() {
        mViewStatus = ViewStatus.status_resumed;
    }

    @CallSuper
    @Override
    public void onViewStop() {
        mViewStatus = ViewStatus.status_stoped;
    }

    @Override
    public ViewStatus getViewStatus() {
        return mViewStatus;
    }

    @Override
    public boolean isActivity() {
        // True only in the started and resumed states; none, created, paused and stopped all give
        // false.
        switch (mViewStatus) {
            case status_started:
            case status_resumed:
                return true;
        }
        return false;
    }

    /*****************Marker Overlay**************************/
    @Override
    public boolean hasOverlayData() {
        // The base answer to the overlay check is false.
        return false;
    }

    /****************Marker Overlay END**************************/
}
