/*
 * Fills the seven view fields of a FootNewsAdapter.ViewHolder from one inflated news row and
 * clears them again later. The constructor looks up each view by id inside the source view and
 * assigns it to the holder. unbind nulls those fields and the stored target, so it can succeed
 * only once after construction.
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

public class FootNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private FootNewsAdapter.ViewHolder target;

  @UiThread
  public FootNewsAdapter$ViewHolder_ViewBinding(FootNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the row or the view is not of
    // the given class; the quoted field name only labels that error.
    target.newsPicLinear = Utils.findRequiredViewAsType(source, R.id.item_foot_news_pic_linear, "field 'newsPicLinear'", LinearLayout.class);
    target.newsPicTittle = Utils.findRequiredViewAsType(source, R.id.item_foot_news_pic_title, "field 'newsPicTittle'", TextView.class);
    target.newsPicData = Utils.findRequiredViewAsType(source, R.id.item_foot_news_pic_date, "field 'newsPicData'", TextView.class);
    target.newsPicBrowse = Utils.findRequiredViewAsType(source, R.id.item_foot_news_pic_eye, "field 'newsPicBrowse'", TextView.class);
    target.newsPicFavorite = Utils.findRequiredViewAsType(source, R.id.item_foot_news_pic_favorite, "field 'newsPicFavorite'", TextView.class);
    target.newsPicShare = Utils.findRequiredViewAsType(source, R.id.item_foot_news_pic_share, "field 'newsPicShare'", TextView.class);
    target.footImg = Utils.findRequiredViewAsType(source, R.id.item_foot_news_img, "field 'footImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootNewsAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsPicLinear = null;
    target.newsPicTittle = null;
    target.newsPicData = null;
    target.newsPicBrowse = null;
    target.newsPicFavorite = null;
    target.newsPicShare = null;
    target.footImg = null;
  }
}
