/*
 * Binds NewsDetailAty's views by id and sends clicks on the like, collect, share and back views to
 * target.onClick through ButterKnife's DebouncingOnClickListener. The constructor fills the
 * activity's fields and keeps each clicked view. unbind later clears those fields and detaches
 * every listener.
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

public class NewsDetailAty_ViewBinding implements Unbinder {
  private NewsDetailAty target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewLiked;

  private View viewCollect;

  private View viewShare;

  private View viewBack;

  @UiThread
  public NewsDetailAty_ViewBinding(NewsDetailAty target) {
    // Searches the activity's decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailAty_ViewBinding(final NewsDetailAty target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_news_detail_relative_bar, "field 'relativeLayoutBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aty_news_detail_imgv_liked, "field 'imgvLiked' and method 'onClick'");
    target.imgvLiked = Utils.castView(view, R.id.aty_news_detail_imgv_liked, "field 'imgvLiked'", ImageView.class);
    viewLiked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_news_detail_imgv_collect, "field 'imgvCollect' and method 'onClick'");
    target.imgvCollect = Utils.castView(view, R.id.aty_news_detail_imgv_collect, "field 'imgvCollect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_news_detail_imgv_share, "field 'imgvShare' and method 'onClick'");
    target.imgvShare = Utils.castView(view, R.id.aty_news_detail_imgv_share, "field 'imgvShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.aty_news_detail_webview, "field 'webView'", WebView.class);
    // The back view gets a listener but no activity field, and onClick has no branch for its id.
    viewBack = view = Utils.findRequiredView(source, R.id.aty_news_detail_imgv_back, "method 'onClick'");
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
    NewsDetailAty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.imgvLiked = null;
    target.imgvCollect = null;
    target.imgvShare = null;
    target.webView = null;

    // Removing the listeners drops their references to the activity.
    viewLiked.setOnClickListener(null);
    viewLiked = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
