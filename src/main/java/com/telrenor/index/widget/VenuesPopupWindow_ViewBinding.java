/*
 * Sets the popup's listView field to the RecyclerView with the listview id in the given root,
 * throwing if that view is missing or of another type, and clears the field on unbind.
 */
package com.telrenor.index.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

/**
 * 场馆侧边栏弹窗
 */
public class VenuesPopupWindow_ViewBinding implements Unbinder {

    private VenuesPopupWindow target;

    @UiThread
    public VenuesPopupWindow_ViewBinding(VenuesPopupWindow target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VenuesPopupWindow target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
