/*
 * Binds HallWorldAty's views to its fields by id and routes clicks on the head-right button to
 * target.onClick. unbind reverses every step, clearing the fields and that button's listener, and
 * a second unbind throws.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HallWorldAty_ViewBinding implements Unbinder {
  private HallWorldAty target;

  private View headRightView;

  @UiThread
  public HallWorldAty_ViewBinding(HallWorldAty target) {
    // When no source view is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HallWorldAty_ViewBinding(final HallWorldAty target, View source) {
    this.target = target;

    View view;
    target.hallWorldHeadRelative = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'hallWorldHeadRelative'", RelativeLayout.class);
    target.hallWorldHeadTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'hallWorldHeadTitle'", TextView.class);
    // The raw view is looked up first and then cast. This keeps a View reference in headRightView
    // so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.layout_head_right, "field 'hallWorldHeadRight' and method 'onClick'");
    target.hallWorldHeadRight = Utils.castView(view, R.id.layout_head_right, "field 'hallWorldHeadRight'", ImageView.class);
    headRightView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too close to one another
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.hallWorldRefresh = Utils.findRequiredViewAsType(source, R.id.aty_hall_world_refresh, "field 'hallWorldRefresh'", SmartRefreshLayout.class);
    target.hallWorldLv = Utils.findRequiredViewAsType(source, R.id.aty_hall_world_lv, "field 'hallWorldLv'", ListView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HallWorldAty target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hallWorldHeadRelative = null;
    target.hallWorldHeadTitle = null;
    target.hallWorldHeadRight = null;
    target.hallWorldRefresh = null;
    target.hallWorldLv = null;
    target.empty = null;

    // The listener is detached so the button no longer holds a reference to the activity.
    headRightView.setOnClickListener(null);
    headRightView = null;
  }
}
