/*
 * Binds the top bar, tab strip and ViewPager of ListAty by id, with no click handling; unbind
 * nulls the three fields and throws if already called.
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

public class ListAty_ViewBinding implements Unbinder {
  private ListAty target;

  @UiThread
  public ListAty_ViewBinding(ListAty target) {
    // Starts the lookup from the window's decor view, so ids anywhere in the activity's view tree
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListAty_ViewBinding(ListAty target, View source) {
    this.target = target;

    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_list_relative_bar, "field 'relativeLayoutBar'", RelativeLayout.class);
    // SlidingTabLayout is the project's own widget; the lookup throws, naming 'slidingTabLayout',
    // if the view has a different type.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_list_sliding, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.aty_list_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
