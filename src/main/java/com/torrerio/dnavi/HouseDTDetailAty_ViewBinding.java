/*
 * Binds the six views of HouseDTDetailAty by id. The constructor looks up each id under the source
 * view and casts it, and it fails with an error naming the field when a view is missing. unbind
 * nulls them all again. The one-argument constructor searches the window's decor view, so it must
 * run after the content view is set.
 */
package com.torrerio.dnavi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a3dnavi.R;
import com.tencent.smtt.sdk.WebView;

public class HouseDTDetailAty_ViewBinding implements Unbinder {
  private HouseDTDetailAty target;

  @UiThread
  public HouseDTDetailAty_ViewBinding(HouseDTDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDTDetailAty_ViewBinding(HouseDTDetailAty target, View source) {
    this.target = target;

    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_visit_notice_detail_relative, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.aty_visit_notice_detail_tv_visit, "field 'tvVisit'", TextView.class);
    // vOne and vTwo are typed as plain View, so they are found without a cast.
    target.vOne = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_v_one, "field 'vOne'");
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.aty_visit_notice_detail_tv_guide, "field 'tvGuide'", TextView.class);
    target.vTwo = Utils.findRequiredView(source, R.id.aty_visit_notice_detail_v_two, "field 'vTwo'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_visit_notice_detail_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDTDetailAty target = this.target;
    // Clearing target makes a second unbind call throw, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.tvVisit = null;
    target.vOne = null;
    target.tvGuide = null;
    target.vTwo = null;
    target.webView = null;
  }
}
