/*
 * Connects a HouseDTDetailAty to the views of its layout. The constructor looks up six views by id
 * and stores them in the activity's fields. It also sends taps on the two text views to the
 * activity's onClick. unbind reverses this by clearing the fields and detaching both listeners,
 * and it may run only once per binding.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.tencent.smtt.sdk.WebView;

public class HouseDTDetailAty_ViewBinding implements Unbinder {
  private HouseDTDetailAty target;

  private View tvVisitView;

  private View tvGuideView;

  @UiThread
  public HouseDTDetailAty_ViewBinding(HouseDTDetailAty target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDTDetailAty_ViewBinding(final HouseDTDetailAty target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout mismatch fails during binding.
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_visit_notice_detail_relative, "field 'relativeLayoutBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_tv_visit, "field 'tvVisit' and method 'onClick'");
    target.tvVisit = Utils.castView(view, R.id.aty_visit_notice_detail_tv_visit, "field 'tvVisit'", TextView.class);
    // The view is also kept in this binding so unbind can still remove its listener after the
    // activity's field is nulled.
    tvVisitView = view;
    // The debouncing listener ignores taps on every debounced view until a task it posts to the
    // main thread re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vOne = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_v_one, "field 'vOne'");
    view = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_tv_guide, "field 'tvGuide' and method 'onClick'");
    target.tvGuide = Utils.castView(view, R.id.aty_visit_notice_detail_tv_guide, "field 'tvGuide'", TextView.class);
    tvGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTwo = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_v_two, "field 'vTwo'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_visit_notice_detail_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDTDetailAty target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.tvVisit = null;
    target.vOne = null;
    target.tvGuide = null;
    target.vTwo = null;
    target.webView = null;

    tvVisitView.setOnClickListener(null);
    tvVisitView = null;
    tvGuideView.setOnClickListener(null);
    tvGuideView = null;
  }
}
