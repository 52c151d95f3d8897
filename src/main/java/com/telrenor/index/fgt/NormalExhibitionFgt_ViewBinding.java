/*
 * Fills the fragment's three view fields from the given root view and empties them again on
 * unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is
 * absent or the view is of another type, naming the field in its message. Besides the target,
 * which unbind sets to null, nothing else is held.
 */
package com.telrenor.index.fgt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 展览列表页面
 */
public class NormalExhibitionFgt_ViewBinding implements Unbinder {

    private NormalExhibitionFgt target;

    @UiThread
    public NormalExhibitionFgt_ViewBinding(NormalExhibitionFgt target, View source) {
        this.target = target;

        // The layout must contain all three ids, and a missing one stops the binding at that line
        // with an exception.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_normal_exhibition_refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fgt_normal_exhibition_recycler_view, "field 'recyclerView'", RecyclerViewEmptySupport.class);
        target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalExhibitionFgt target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to its views.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyLinear = null;
    }
}
