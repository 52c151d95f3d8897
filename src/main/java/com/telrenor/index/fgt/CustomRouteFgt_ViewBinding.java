/*
 * Binds CustomRouteFgt's keyword flow view from the inflated layout and clears that field again on
 * unbind.
 */
package com.telrenor.index.fgt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.telrenor.index.widget.KeywordsFlow;

public class CustomRouteFgt_ViewBinding implements Unbinder {
    private CustomRouteFgt target;


    @UiThread
    public CustomRouteFgt_ViewBinding(CustomRouteFgt target, View source) {
        this.target = target;

        target.customRouteKeywordsFlow = Utils.findRequiredViewAsType(source, R.id.fgt_custom_route_kf, "field 'customRouteKeywordsFlow'", KeywordsFlow.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CustomRouteFgt target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, customRouteKeywordsFlow is null, so refreshItemState must not run past
        // unbinding.
        target.customRouteKeywordsFlow = null;
    }
}
