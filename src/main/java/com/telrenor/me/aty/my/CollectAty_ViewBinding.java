/*
 * Looks up CollectAty's header layout, tab bar, pager and title views by id and stores them in its
 * fields, then nulls them in unbind. No listeners are attached. Every view is required, so a
 * missing id fails during construction, and a second unbind throws.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;

/**
 * 展示收藏页/显示
 */
public class CollectAty_ViewBinding implements Unbinder {
    private CollectAty target;

    @UiThread
    public CollectAty_ViewBinding(CollectAty target) {
        // With no source view given, lookups search the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectAty_ViewBinding(CollectAty target, View source) {
        this.target = target;

        target.collectStl = Utils.findRequiredViewAsType(source, R.id.aty_collect_stl, "field 'collectStl'", SlidingTabLayout.class);
        target.collectAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'collectAty'", RelativeLayout.class);
        target.collectVp = Utils.findRequiredViewAsType(source, R.id.aty_collect_vp, "field 'collectVp'", ViewPager.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'headTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;

        target.collectStl = null;
        target.collectAty = null;
        target.collectVp = null;
        target.headTitle = null;
    }
}
