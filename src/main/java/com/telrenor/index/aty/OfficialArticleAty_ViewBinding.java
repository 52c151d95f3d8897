/*
 * Fills OfficialArticleAty's four view fields from its layout by id and clears them again in
 * unbind. No click listeners are set up here. Each lookup throws if its view is missing or of
 * another type, so a layout lacking any of these ids fails while the binding is constructed.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;

public class OfficialArticleAty_ViewBinding implements Unbinder {
  private OfficialArticleAty target;

  @UiThread
  public OfficialArticleAty_ViewBinding(OfficialArticleAty target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialArticleAty_ViewBinding(OfficialArticleAty target, View source) {
    this.target = target;

    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_layout_head_search, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_official_article_sliding, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.aty_official_article_view_pager, "field 'viewPager'", ViewPager.class);
    target.headTransparentSearchTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_transparent_search_title, "field 'headTransparentSearchTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialArticleAty target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.headTransparentSearchTitle = null;
  }
}
