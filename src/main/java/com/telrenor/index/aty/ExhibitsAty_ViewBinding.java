/*
 * Binds ExhibitsAty's views and the search icon's click handler by id, and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as the source. Each lookup
 * throws if its view is missing or of the wrong type. The search icon view is kept in view7f0b0365
 * so that unbind can detach its listener.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;

public class ExhibitsAty_ViewBinding implements Unbinder {
  private ExhibitsAty target;

  private View view7f0b0365;

  @UiThread
  public ExhibitsAty_ViewBinding(ExhibitsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitsAty_ViewBinding(final ExhibitsAty target, View source) {
    this.target = target;

    View view;
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_layout_head_search, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_exhibits_sliding, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.aty_exhibits_view_pager, "field 'viewPager'", ViewPager.class);
    target.exhibitsTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_head_transparent_search_title, "field 'exhibitsTitleTv'", TextView.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_head_transparent_search_img, "method 'onClick'");
    view7f0b0365 = view;
    // Clicks pass through a debouncing listener before reaching onClick, which then applies its
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitsAty target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.exhibitsTitleTv = null;
    target.emptyLinear = null;

    // Removing the listener stops the icon from holding the anonymous listener that references the
    // activity.
    view7f0b0365.setOnClickListener(null);
    view7f0b0365 = null;
  }
}
