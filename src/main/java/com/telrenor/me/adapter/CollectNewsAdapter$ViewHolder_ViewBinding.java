/*
 * Fills the view fields of a news-row holder by finding each child of an inflated row by resource
 * id, and clears those fields on request. The constructor does every lookup at once. unbind may
 * then run a single time to release the holder's references to the views.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class CollectNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second call is detected.
   */
  private CollectNewsAdapter.ViewHolder target;

  @UiThread
  public CollectNewsAdapter$ViewHolder_ViewBinding(CollectNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the row layout lacks the id or the view has another type, so a
    // layout change shows up here rather than as a null field later.
    target.collectNewsPicLinear = Utils.findRequiredViewAsType(source, R.id.item_collect_news_pic_linear, "field 'collectNewsPicLinear'", LinearLayout.class);
    target.collectNewsPicTitleTv = Utils.findRequiredViewAsType(source, R.id.item_collect_news_pic_title, "field 'collectNewsPicTitleTv'", TextView.class);
    target.collectNewsPicDateTv = Utils.findRequiredViewAsType(source, R.id.item_collect_news_pic_date, "field 'collectNewsPicDateTv'", TextView.class);
    // Field names and ids cross over here. Share gets the eye id, Eye gets the favorite id and
    // Favorite gets the share id, which matches the holder's own annotations.
    target.collectNewsPicShareTv = Utils.findRequiredViewAsType(source, R.id.item_collect_news_pic_eye, "field 'collectNewsPicShareTv'", TextView.class);
    target.collectNewsPicEyeTv = Utils.findRequiredViewAsType(source, R.id.item_collect_news_pic_favorite, "field 'collectNewsPicEyeTv'", TextView.class);
    target.collectNewsPicFavoriteTv = Utils.findRequiredViewAsType(source, R.id.item_collect_news_pic_share, "field 'collectNewsPicFavoriteTv'", TextView.class);
    target.collectNewsIv = Utils.findRequiredViewAsType(source, R.id.item_collect_news_img, "field 'collectNewsIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectNewsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectNewsPicLinear = null;
    target.collectNewsPicTitleTv = null;
    target.collectNewsPicDateTv = null;
    target.collectNewsPicShareTv = null;
    target.collectNewsPicEyeTv = null;
    target.collectNewsPicFavoriteTv = null;
    target.collectNewsIv = null;
  }
}
