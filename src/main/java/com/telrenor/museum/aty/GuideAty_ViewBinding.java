/*
 * Assigns GuideAty's viewPager and pageIndicator fields from the view tree and clears them in
 * unbind; it attaches no listeners.
 */
package com.telrenor.museum.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.museum.R;
import com.sylarix.libview.viewpager.PageIndicator;

public class GuideAty_ViewBinding implements Unbinder {
  private GuideAty target;

  @UiThread
  public GuideAty_ViewBinding(GuideAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAty_ViewBinding(GuideAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.aty_guide_view_pager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.aty_guide_page_indicator, "field 'pageIndicator'", PageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAty target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicator = null;
  }
}
