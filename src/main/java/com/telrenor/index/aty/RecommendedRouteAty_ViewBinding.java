/*
 * Binds RecommendedRouteAty's annotated views for ButterKnife: the constructor finds each view by
 * id in the source view, stores it in the activity's field, and attaches debouncing click
 * listeners that forward to onClick for the back, history and create views. unbind clears those
 * fields and detaches the listeners, and calling it a second time throws IllegalStateException.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedRouteAty_ViewBinding implements Unbinder {
  private RecommendedRouteAty target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131428194;

  private View view2131428606;

  private View view2131427447;

  @UiThread
  public RecommendedRouteAty_ViewBinding(RecommendedRouteAty target) {
    // By default the lookup source is the window's decor view, so ids are searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedRouteAty_ViewBinding(final RecommendedRouteAty target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout, naming the quoted field
    // in the error message.
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_head_transparent_imgv_back, "field 'mLayout_back' and method 'onClick'");
    target.mLayout_back = Utils.castView(view, R.id.layout_head_transparent_imgv_back, "field 'mLayout_back'", ImageView.class);
    view2131428194 = view;
    // Repeated taps in quick succession are suppressed here before reaching onClick, which adds
    // its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecView = Utils.findRequiredViewAsType(source, R.id.mRecView, "field 'mRecView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.route_made_btn, "field 'mRoute_made_btn' and method 'onClick'");
    target.mRoute_made_btn = Utils.castView(view, R.id.route_made_btn, "field 'mRoute_made_btn'", ImageView.class);
    view2131428606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_custom_route_create, "field 'aty_custom_route_create' and method 'onClick'");
    target.aty_custom_route_create = Utils.castView(view, R.id.aty_custom_route_create, "field 'aty_custom_route_create'", TextView.class);
    view2131427447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedRouteAty target = this.target;
    // target is set to null just below, which is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLinear = null;
    target.mLayout_back = null;
    target.mRecView = null;
    target.mRoute_made_btn = null;
    target.aty_custom_route_create = null;
    target.mSm = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    view2131428194.setOnClickListener(null);
    view2131428194 = null;
    view2131428606.setOnClickListener(null);
    view2131428606 = null;
    view2131427447.setOnClickListener(null);
    view2131427447 = null;
  }
}
