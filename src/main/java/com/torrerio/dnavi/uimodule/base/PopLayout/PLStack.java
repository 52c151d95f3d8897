/*
 * Tracks which registered modules are on screen, with the last entry of mList as the top. Modules
 * are registered once with addModule and found later by key; push and pop move them on and off the
 * stack, calling their lifecycle callbacks, attaching or detaching each module's view in the
 * bottom-sheet or pop-view group, and applying the top view's mask setting. remove and clear take
 * modules off without resuming the one beneath.
 */
package com.torrerio.dnavi.uimodule.base.PopLayout;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torrerio.dnavi.uimodule.base.IBaseModule;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PLStack {
    PLContainer mPLContainer;
    final LinkedList<IBaseModule> mList;
    final List<IBaseModule> mAllModules;

    public PLStack(PLContainer plContainer) {
        mPLContainer = plContainer;
        mList = new LinkedList<>();
        mAllModules = new ArrayList<>();
    }

    public void addModule(IBaseModule iBaseModule) {
        mAllModules.add(iBaseModule);
    }

    public boolean push(String key) {
        return push(findModule(key));
    }

    public boolean pop(String key) {
        return pop(findModule(key));
    }

    /**
     * A module already on the stack is appended again; addView detaches its view first, so the
     * view is attached once while mList holds the module twice.
     */
    private boolean push(IBaseModule iBaseModule) {
        if (iBaseModule == null)
            return false;
        // The old top is paused and hidden but stays attached, so pop only has to make it visible
        // again.
        IBaseModule last = getLast();
        if (last != null) {
            System.out.println("---PLStack---push---is called ." + iBaseModule);
            last.onModulePause();
            PLBaseView plBaseView = getView(last);
            setViewVisible(plBaseView, false);
        } else {
            System.out.println("---PLStack---push---last is null .");
        }
        mList.add(iBaseModule);
        iBaseModule.onModuleCreate();
        iBaseModule.onModuleStart();
        PLBaseView plBaseView = getView(iBaseModule);
        setViewVisible(plBaseView, true);
        addView(plBaseView);
        updateMaskView(plBaseView);
        return true;
    }

    /**
     * The module need not be the top; afterwards whichever module is last gets onModuleResume and
     * sets the mask, even if it already was the top. Only the first occurrence is removed.
     */
    public boolean pop(IBaseModule iBaseModule) {
        if (iBaseModule == null)
            return false;
        if (!mList.contains(iBaseModule))
            return false;

        boolean res = mList.remove(iBaseModule);
        if (res) {
            // remove current
            PLBaseView currView = getView(iBaseModule);
            removeView(currView);
            iBaseModule.onModuleStop();

            // resume last
            IBaseModule lastModule = getLast();
            if (lastModule != null) {
                lastModule.onModuleResume();
                PLBaseView lastView = getView(lastModule);
                setViewVisible(lastView, true);
                updateMaskView(lastView);
            } else {
                updateMaskView(null);
            }
        }
        return res;
    }

    /**
     * Unlike pop, the module beneath is not resumed and the mask is left as it is.
     */
    public boolean remove(IBaseModule iBaseModule) {
        boolean res = mList.remove(iBaseModule);
        if (res) {
            PLBaseView plBaseView = getView(iBaseModule);
            setViewVisible(plBaseView, false);
            removeView(plBaseView);
            iBaseModule.onModuleStop();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清空堆栈的时候，全部隐藏并移除视图（不销毁对象），同时隐藏蒙板
     */
    public void clear() {
        for (IBaseModule iBaseModule : mList) {
            PLBaseView plBaseView = getView(iBaseModule);
            setViewVisible(plBaseView, false);
            removeView(plBaseView);
            iBaseModule.onModuleStop();
        }
        updateMaskView(null);
        // Cleared only after the loop, because removing from mList while iterating it would throw
        // ConcurrentModificationException.
        mList.clear();
    }

    public IBaseModule getLast() {
        if (mList.size() == 0) {
            return null;
        } else {
            return mList.getLast();
        }
    }

    public IBaseModule getFirst() {
        if (mList.size() == 0) {
            return null;
        } else {
            return mList.getFirst();
        }
    }

    /**
     * Returns the internal list itself, so changes made through it skip the lifecycle calls and
     * view handling.
     */
    public List<IBaseModule> getList() {
        return mList;
    }

    public void showMaskView(boolean show) {
        mPLContainer.mMaskView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public View getMaskView() {
        return mPLContainer.mMaskView;
    }

    private void addView(PLBaseView plBaseView) {
        ViewGroup viewGroup;
        if (plBaseView instanceof PLBottomSheet) {
            viewGroup = mPLContainer.mGroupBottomSheet;
        } else {
            viewGroup = mPLContainer.mGroupPopView;
        }
        if (plBaseView != null && viewGroup != null) {
            plBaseView.setVisibility(View.VISIBLE);
            // Detaching first is needed because ViewGroup.addView throws if the view already has a
            // parent, as happens on a repeated push.
            removeView(plBaseView);
            viewGroup.addView(plBaseView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void removeView(PLBaseView plBaseView) {
        if (plBaseView != null) {
            ViewGroup viewGroup = (ViewGroup) plBaseView.getParent();
            if (viewGroup != null)
                viewGroup.removeView(plBaseView);
        }
    }

    private void setViewVisible(PLBaseView plBaseView, boolean visible) {
        if (plBaseView != null)
            plBaseView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateMaskView(PLBaseView plBaseView) {
        boolean show = false;
        if (plBaseView != null) {
            show = plBaseView.mShowMask;
        }
        showMaskView(show);
    }

    /**
     * Null when the module, its presenter or the presenter's view is missing; every caller here
     * accepts a null view.
     */
    private PLBaseView getView(IBaseModule iBaseModule) {
        if (iBaseModule != null
                && iBaseModule.getPresenter() != null
                && iBaseModule.getPresenter().getView() != null)
            return iBaseModule.getPresenter().getView().getContentView();
        return null;
    }

    /**
     * Linear search in registration order; TextUtils.equals treats two nulls as equal, so a null
     * key matches a module whose key is null, and the first match wins when keys repeat.
     */
    public IBaseModule findModule(String key) {
        for (IBaseModule iBaseModule : mAllModules) {
            if (TextUtils.equals(iBaseModule.getKey(), key))
                return iBaseModule;
        }
        return null;
    }
}
