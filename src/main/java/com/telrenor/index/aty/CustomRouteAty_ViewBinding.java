/*
 * Connects CustomRouteAty to its layout. The constructor looks up each required view under source,
 * stores it in the matching field, and gives the time and create views click listeners that
 * forward to onClick. unbind clears those fields and listeners and may run only once per binding.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class CustomRouteAty_ViewBinding implements Unbinder {
  private CustomRouteAty target;

  /**
   * The two clickable views are kept here only so unbind can detach their listeners.
   */
  private View view2131427451;

  private View view2131427447;

  @UiThread
  public CustomRouteAty_ViewBinding(CustomRouteAty target) {
    // With no source given, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomRouteAty_ViewBinding(final CustomRouteAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw IllegalStateException when a view is missing or has
    // another type, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.aty_custom_route_time, "field 'customTime' and method 'onClick'");
    target.customTime = Utils.castView(view, R.id.aty_custom_route_time, "field 'customTime'", TextView.class);
    view2131427451 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread; onClick adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customRouteHotCb = Utils.findRequiredViewAsType(source, R.id.aty_custom_route_hot_cb, "field 'customRouteHotCb'", CheckBox.class);
    target.customRouteParentCb = Utils.findRequiredViewAsType(source, R.id.aty_custom_route_parent_cb, "field 'customRouteParentCb'", CheckBox.class);
    target.customRouteViewPager = Utils.findRequiredViewAsType(source, R.id.aty_custom_route_viewpager, "field 'customRouteViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.aty_custom_route_create, "field 'customRouteCreatButton' and method 'onClick'");
    target.customRouteCreatButton = Utils.castView(view, R.id.aty_custom_route_create, "field 'customRouteCreatButton'", TextView.class);
    view2131427447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customRouteTabView = Utils.findRequiredViewAsType(source, R.id.aty_custom_route_tab, "field 'customRouteTabView'", LinearLayout.class);
    target.customRouteTimeLinear = Utils.findRequiredViewAsType(source, R.id.aty_custom_route_time_linear, "field 'customRouteTimeLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomRouteAty target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTime = null;
    target.customRouteHotCb = null;
    target.customRouteParentCb = null;
    target.customRouteViewPager = null;
    target.customRouteCreatButton = null;
    target.customRouteTabView = null;
    target.customRouteTimeLinear = null;

    // Detaching the listeners drops the references to target held by the anonymous classes.
    view2131427451.setOnClickListener(null);
    view2131427451 = null;
    view2131427447.setOnClickListener(null);
    view2131427447 = null;
  }
}
