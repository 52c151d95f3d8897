/*
 * Wires LineUpAty to its layout. The constructor fills six view fields: a refresh layout, two
 * recycler views, the empty LinearLayout, a list and vBlack. Taps on vBlack go to the activity's
 * onClick. unbind may run once; it nulls all six fields and removes that listener.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LineUpAty_ViewBinding implements Unbinder {
  private LineUpAty target;

  private View vBlackView;

  @UiThread
  public LineUpAty_ViewBinding(LineUpAty target) {
    // The one-argument form searches from the window's decor view, so the whole activity is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineUpAty_ViewBinding(final LineUpAty target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.aty_line_up_refresh, "field 'refreshLayout'", RefreshLayout.class);
    // The field has the project's RecyclerViewEmptySupport type; the lookup throws if the view at
    // this id is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.aty_line_up_recycler, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.recyclerViewTopBar = Utils.findRequiredViewAsType(source, R.id.aty_line_up_recycler_view_bar, "field 'recyclerViewTopBar'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.aty_line_up_activity_list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.aty_line_up_activity_v_black, "field 'vBlack' and method 'onClick'");
    target.vBlack = view;
    // Kept here as well as in target.vBlack so unbind can still reach the view after the
    // activity's field is cleared.
    vBlackView = view;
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
    LineUpAty target = this.target;
    // A second call throws here rather than reaching the nulled vBlackView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.empty = null;
    target.recyclerViewTopBar = null;
    target.listView = null;
    target.vBlack = null;

    vBlackView.setOnClickListener(null);
    vBlackView = null;
  }
}
