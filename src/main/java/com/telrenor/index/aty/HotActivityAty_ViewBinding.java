/*
 * Binds HotActivityAty's views by id from a root view and routes taps on the overlay and the
 * search icon to the activity's onClick; unbind reverses this. Each Utils.findRequiredView lookup
 * throws when the id is absent from the layout. The two clicked views are kept in fields so unbind
 * can detach their listeners.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.libview.listview.LinearListView;

public class HotActivityAty_ViewBinding implements Unbinder {
  private HotActivityAty target;

  private View view2131427475;

  private View view2131428197;

  @UiThread
  public HotActivityAty_ViewBinding(HotActivityAty target) {
    // The one-argument form uses the window's decor view as the root, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotActivityAty_ViewBinding(final HotActivityAty target, View source) {
    this.target = target;

    View view;
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_layout_head_search, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.recyclerViewTopBar = Utils.findRequiredViewAsType(source, R.id.aty_hot_activity_recycler_view_bar, "field 'recyclerViewTopBar'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.aty_hot_activity_list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.aty_hot_activity_v_black, "field 'vBlack' and method 'onClick'");
    target.vBlack = view;
    view2131427475 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.aty_hot_activity_smart_refresh, "field 'smartRefreshLayout'", RefreshLayout.class);
    target.linearListView = Utils.findRequiredViewAsType(source, R.id.aty_hot_activity_linear_list, "field 'linearListView'", LinearListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_empty, "field 'tvEmpty'", TextView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_transparent_search_title, "field 'headTitle'", TextView.class);
    // The search icon is looked up only for its click listener; no activity field keeps it.
    view = Utils.findRequiredView(source, R.id.layout_head_transparent_search_img, "method 'onClick'");
    view2131428197 = view;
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
    HotActivityAty target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the views and the activity.
    target.relativeLayoutBar = null;
    target.recyclerViewTopBar = null;
    target.listView = null;
    target.vBlack = null;
    target.smartRefreshLayout = null;
    target.linearListView = null;
    target.tvEmpty = null;
    target.headTitle = null;

    view2131427475.setOnClickListener(null);
    view2131427475 = null;
    view2131428197.setOnClickListener(null);
    view2131428197 = null;
  }
}
