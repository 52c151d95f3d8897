/*
 * Finds ListExhibitsFgt's sliding tab bar and ViewPager in the inflated layout and stores them in
 * its fields, then sets both back to null on unbind. ButterKnife's findRequiredViewAsType throws
 * if either id is missing or the view has the wrong type.
 */
package com.telrenor.index.fgt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.CustomSlidingTabLayout;
import com.telrenor.index.R;

public class ListExhibitsFgt_ViewBinding implements Unbinder {
    private ListExhibitsFgt target;

    @UiThread
    public ListExhibitsFgt_ViewBinding(ListExhibitsFgt target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.fgt_list_sliding, "field 'slidingTabLayout'", CustomSlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fgt_list_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListExhibitsFgt target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;
    }
}
