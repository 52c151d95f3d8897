/*
 * Fills the six view fields of HallDetailFgt from an inflated view and clears them again. The
 * constructor looks up each view by id in source and casts it; Butter Knife's
 * findRequiredViewAsType throws when a view is missing or of another type, naming the field in its
 * message. unbind clears the same fields and may run only once after the constructor.
 */
package com.telrenor.museum.fgt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.museum.R;
import com.sylarix.libview.viewpager.LoadMorePageIndicator;
import com.youth.banner.Banner;

public class HallDetailFgt_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    private HallDetailFgt target;

    @UiThread
    public HallDetailFgt_ViewBinding(HallDetailFgt target, View source) {
        this.target = target;

        target.list_content = Utils.findRequiredViewAsType(source, R.id.fgt_hall_detail_content, "field 'list_content'", RecyclerViewEmptySupport.class);
        target.fgtMeBanner = Utils.findRequiredViewAsType(source, R.id.fgt_hall_banner, "field 'fgtMeBanner'", Banner.class);
        target.fgtMePageIndicator = Utils.findRequiredViewAsType(source, R.id.fgt_hall_page_indicator, "field 'fgtMePageIndicator'", LoadMorePageIndicator.class);
        target.fgtHallBannerRl = Utils.findRequiredViewAsType(source, R.id.fgt_hall_banner_rl, "field 'fgtHallBannerRl'", RelativeLayout.class);
        target.fgtHallScrollView = Utils.findRequiredViewAsType(source, R.id.fgt_hall_detail_scroll, "field 'fgtHallScrollView'", NestedScrollView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.hall_empty, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HallDetailFgt target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's own null checks on these fields are what keep its later calls
        // from failing.
        target.list_content = null;
        target.fgtMeBanner = null;
        target.fgtMePageIndicator = null;
        target.fgtHallBannerRl = null;
        target.fgtHallScrollView = null;
        target.emptyView = null;
    }
}
