/*
 * Connects HallFgt's view fields and its onClick method to views in the given layout, and undoes
 * this in unbind. The constructor finds each required view by id and casts it to the field's type.
 * For the four clickable views it also keeps a reference, so their listeners can be removed later.
 * Calling unbind a second time throws.
 */
package com.telrenor.museum.fgt;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.museum.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HallFgt_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private HallFgt target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners.
   */
  private View view7f0800e0;

  private View view7f080129;

  private View view7f080264;

  private View view7f0804e1;

  @UiThread
  public HallFgt_ViewBinding(final HallFgt target, View source) {
    this.target = target;

    View view;
    // The title bar is bound both as a field and as a click source; the search button below is
    // handled the same way.
    view = Utils.findRequiredView(source, R.id.fgt_hall_relative_bar, "field 'relativeLayoutBar' and method 'onClick'");
    target.relativeLayoutBar = Utils.castView(view, R.id.fgt_hall_relative_bar, "field 'relativeLayoutBar'", RelativeLayout.class);
    view7f080264 = view;
    // Every listener forwards to target.onClick, which chooses what to do from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewBar = Utils.findRequiredViewAsType(source, R.id.fgt_hall_bar_recycler, "field 'recyclerViewBar'", RecyclerView.class);
    target.list_content = Utils.findRequiredViewAsType(source, R.id.fgt_hall_viewpager, "field 'list_content'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.fgt_hall_tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_hall_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.fgt_hall_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.viewStubGuide = Utils.findRequiredViewAsType(source, R.id.fgt_hall_viewstub, "field 'viewStubGuide'", ViewStub.class);
    target.netwrokErrorView = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'netwrokErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fgt_hall_imgv_search, "field 'searchButton' and method 'onClick'");
    target.searchButton = Utils.castView(view, R.id.fgt_hall_imgv_search, "field 'searchButton'", ImageView.class);
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit and retry views get a click listener but no field.
    view = Utils.findRequiredView(source, R.id.fgt_hall_edit, "method 'onClick'");
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_network_error_imgv_refresh, "method 'onClick'");
    view7f0804e1 = view;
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
    HallFgt target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.recyclerViewBar = null;
    target.list_content = null;
    target.tablayout = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.viewStubGuide = null;
    target.netwrokErrorView = null;
    target.searchButton = null;

    // Removing each listener stops the views from keeping a reference to the fragment through the
    // forwarding code.
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f0804e1.setOnClickListener(null);
    view7f0804e1 = null;
  }
}
