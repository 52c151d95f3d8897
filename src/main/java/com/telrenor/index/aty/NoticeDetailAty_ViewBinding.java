/*
 * Connects NoticeDetailAty's four view fields to views in its layout and sends taps on the collect
 * and share icons to the activity's single onClick. Each lookup goes through ButterKnife's Utils
 * by id and throws if the view is missing or of another type. unbind clears those fields and both
 * listeners and can run only once.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.tencent.smtt.sdk.WebView;

public class NoticeDetailAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NoticeDetailAty target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View collectClickView;
  private View shareClickView;

  @UiThread
  public NoticeDetailAty_ViewBinding(NoticeDetailAty target) {
    // Uses the window's decor view as the root, so views are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailAty_ViewBinding(final NoticeDetailAty target, View source) {
    this.target = target;

    View view;
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_notice_detail_relative_bar, "field 'relativeLayoutBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aty_notice_detail_imgv_collect, "field 'imgvCollect' and method 'onClick'");
    target.imgvCollect = Utils.castView(view, R.id.aty_notice_detail_imgv_collect, "field 'imgvCollect'", ImageView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons reach the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_notice_detail_imgv_share, "field 'imgvShare' and method 'onClick'");
    target.imgvShare = Utils.castView(view, R.id.aty_notice_detail_imgv_share, "field 'imgvShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_notice_detail_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailAty target = this.target;
    // A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.imgvCollect = null;
    target.imgvShare = null;
    target.webView = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
