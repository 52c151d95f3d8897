/*
 * Binds NewsAty's header bar, tab strip and pager from a root view into the activity's fields. The
 * one-argument constructor uses the window's decor view as that root. unbind clears these fields
 * and may run only once.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;

public class NewsAty_ViewBinding implements Unbinder {
  private NewsAty target;

  @UiThread
  public NewsAty_ViewBinding(NewsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsAty_ViewBinding(NewsAty target, View source) {
    this.target = target;

    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_layout_head_search, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_news_sliding, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.aty_news_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call finds null and throws.
    this.target = null;

    target.relativeLayoutBar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
