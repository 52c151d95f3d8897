/*
 * Binds HotExhibitionAty's view fields to views found by id under a root view, by default the
 * window's decor view. It also routes clicks on the search icon to target.onClick. unbind clears
 * those fields and the listener. Utils.findRequiredView throws when an id is missing, so a binding
 * must be made only after the layout holding these ids is in place.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HotExhibitionAty_ViewBinding implements Unbinder {
  private HotExhibitionAty target;

  /**
   * The clicked view is kept so unbind can remove its listener later.
   */
  private View view7f0b0365;

  @UiThread
  public HotExhibitionAty_ViewBinding(HotExhibitionAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotExhibitionAty_ViewBinding(final HotExhibitionAty target, View source) {
    this.target = target;

    View view;
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_layout_head_search, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.aty_hot_exhibition_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.aty_hot_exhibition_recycler_view, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLinear'", LinearLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_transparent_search_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_head_transparent_search_img, "method 'onClick'");
    view7f0b0365 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. onClick then
    // applies ForbidFastClickUtil as a second check.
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
    HotExhibitionAty target = this.target;
    // target is cleared before the fields are released, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLinear = null;
    target.headTitle = null;

    view7f0b0365.setOnClickListener(null);
    view7f0b0365 = null;
  }
}
