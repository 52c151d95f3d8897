/*
 * Generated ButterKnife binding for the image news row holder. The constructor looks up seven
 * required views in the inflated row by id and stores them in the holder's fields, and unbind
 * clears them again. ButterKnife.bind creates this binding when NewsAdapter inflates an image row.
 * Each lookup throws if the layout lacks that id or the view there has a different type.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class NewsAdapter$ViewHolderImage_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private NewsAdapter.ViewHolderImage target;

  @UiThread
  public NewsAdapter$ViewHolderImage_ViewBinding(NewsAdapter.ViewHolderImage target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view is missing or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_news_image_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.listitem_news_image_tv_date, "field 'tvDate'", TextView.class);
    target.tvBrowser = Utils.findRequiredViewAsType(source, R.id.listitem_news_image_tv_browser, "field 'tvBrowser'", TextView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.listitem_news_image_tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.listitem_news_image_tv_share, "field 'tvShare'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.list_item_news_image_card_view, "field 'cardView'", CardView.class);
    target.imgvImage = Utils.findRequiredViewAsType(source, R.id.listitem_news_image_imgv_image, "field 'imgvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ViewHolderImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvBrowser = null;
    target.tvFavorite = null;
    target.tvShare = null;
    target.cardView = null;
    target.imgvImage = null;
  }
}
