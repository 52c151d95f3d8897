/*
 * Finds the visit notice screen's title bar, two tab labels, their underline views and the web
 * view under a root view, and stores them in the VisitNoticeDetailAty fields. Both tab labels get
 * a debouncing click listener that forwards to the activity's onClick, and each is also kept in a
 * private field here. unbind clears the activity fields, removes the two listeners, and then
 * refuses any second call by throwing.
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

public class VisitNoticeDetailAty_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a null value makes a later unbind call throw.
   */
  private VisitNoticeDetailAty target;

  /**
   * The two tab label views are kept here only so unbind can remove their listeners.
   */
  private View view2156;

  private View view2149;

  @UiThread
  public VisitNoticeDetailAty_ViewBinding(VisitNoticeDetailAty target) {
    // Searches from the decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitNoticeDetailAty_ViewBinding(final VisitNoticeDetailAty target, View source) {
    this.target = target;

    View view;
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_visit_notice_detail_relative, "field 'relativeLayoutBar'", RelativeLayout.class);
    // One lookup serves both the tvVisit field and the click listener; a missing id throws, with
    // this description in the message.
    view = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_tv_visit, "field 'tvVisit' and method 'onClick'");
    target.tvVisit = Utils.castView(view, R.id.aty_visit_notice_detail_tv_visit, "field 'tvVisit'", TextView.class);
    view2156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are bound as plain View, so their layout type is not checked.
    target.vOne = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_v_one, "field 'vOne'");
    view = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_tv_guide, "field 'tvGuide' and method 'onClick'");
    target.tvGuide = Utils.castView(view, R.id.aty_visit_notice_detail_tv_guide, "field 'tvGuide'", TextView.class);
    view2149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTwo = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_v_two, "field 'vTwo'");
    // The web view must be the Tencent X5 WebView type; a platform WebView in the layout fails the
    // cast check.
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_visit_notice_detail_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitNoticeDetailAty target = this.target;
    // Clearing target before the fields are nulled makes a repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.tvVisit = null;
    target.vOne = null;
    target.tvGuide = null;
    target.vTwo = null;
    target.webView = null;

    // Removing the listeners drops each view's reference to the activity that the anonymous
    // listeners held.
    view2156.setOnClickListener(null);
    view2156 = null;
    view2149.setOnClickListener(null);
    view2149 = null;
  }
}
