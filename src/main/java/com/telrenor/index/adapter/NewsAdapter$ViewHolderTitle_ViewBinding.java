/*
 * Generated ButterKnife binding for the text-only news row: the constructor copies five required
 * views from the row into the holder's fields, and unbind nulls them and drops its holder
 * reference so a repeat call throws instead of clearing twice.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class NewsAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolderTitle target;

  @UiThread
  public NewsAdapter$ViewHolderTitle_ViewBinding(NewsAdapter.ViewHolderTitle target, View source) {
    this.target = target;

    // These are the listitem_news_* ids of the plain row layout, not the image row's, so this
    // binding only works with the layout its holder was inflated from.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_news_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.listitem_news_tv_date, "field 'tvDate'", TextView.class);
    target.tvBrowser = Utils.findRequiredViewAsType(source, R.id.listitem_news_tv_browser, "field 'tvBrowser'", TextView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.listitem_news_tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.listitem_news_tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvBrowser = null;
    target.tvFavorite = null;
    target.tvShare = null;
  }
}
