/*
 * Binds the toolbar, the title, the save text and the two tag lists of HallLabEditAty to its
 * fields. It sends clicks on the save text to the activity's onClick, and unbind detaches that
 * listener and clears every field. A second unbind throws.
 */
package com.telrenor.hall.aty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.hall.R;

public class HallLabEditAty_ViewBinding implements Unbinder {
  private HallLabEditAty target;

  /**
   * Holds the one clickable view so unbind can remove its listener.
   */
  private View view2131427407;

  @UiThread
  public HallLabEditAty_ViewBinding(HallLabEditAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HallLabEditAty_ViewBinding(final HallLabEditAty target, View source) {
    this.target = target;

    View view;
    target.SelectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.hall_lab_recycler_selected, "field 'SelectedRecyclerView'", RecyclerView.class);
    target.UnSelectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.hall_lab_recycler_unselected, "field 'UnSelectedRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.aty_base_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.aty_base_title, "field 'toolbar_title'", TextView.class);
    // The save text needs both a field and a listener, so it is found first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.aty_base_right, "field 'toolbar_right' and method 'onClick'");
    target.toolbar_right = Utils.castView(view, R.id.aty_base_right, "field 'toolbar_right'", TextView.class);
    view2131427407 = view;
    // The debouncing listener drops repeat taps before the activity's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HallLabEditAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SelectedRecyclerView = null;
    target.UnSelectedRecyclerView = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.toolbar_right = null;

    // The listener holds the activity, so it is removed before the reference is dropped.
    view2131427407.setOnClickListener(null);
    view2131427407 = null;
  }
}
