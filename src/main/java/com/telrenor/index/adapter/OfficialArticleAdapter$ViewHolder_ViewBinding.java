/*
 * Binds an OfficialArticleAdapter.ViewHolder to the views of one inflated list item, and later
 * releases them. The constructor looks up each view by its id in the source view and stores it in
 * the matching holder field. unbind clears the same fields. ButterKnife.bind(holder, view) in
 * OfficialArticleAdapter finds this class by the holder's binary class name and calls the
 * constructor, so each holder is bound once, when its row view is first inflated.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class OfficialArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null so that a second unbind call can be detected.
   */
  private OfficialArticleAdapter.ViewHolder target;

  @UiThread
  public OfficialArticleAdapter$ViewHolder_ViewBinding(OfficialArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception quoting the given field description if the id is absent from
    // source or names a view of another type. So a layout missing any of these twelve ids fails at
    // bind time instead of leaving a field null.
    target.articleRelative = Utils.findRequiredViewAsType(source, R.id.item_official_article_relative, "field 'articleRelative'", RelativeLayout.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.item_official_article_relative_tv_title, "field 'articleTitle'", TextView.class);
    target.articleContent = Utils.findRequiredViewAsType(source, R.id.item_official_article_relative_tv_content, "field 'articleContent'", TextView.class);
    target.articleDate = Utils.findRequiredViewAsType(source, R.id.item_official_article_relative_tv_date, "field 'articleDate'", TextView.class);
    target.articleBrose = Utils.findRequiredViewAsType(source, R.id.item_official_article_relative_tv_browse, "field 'articleBrose'", TextView.class);
    target.picLinear = Utils.findRequiredViewAsType(source, R.id.item_official_article_pic, "field 'picLinear'", LinearLayout.class);
    target.picTitle = Utils.findRequiredViewAsType(source, R.id.item_official_article_pic_title, "field 'picTitle'", TextView.class);
    target.picData = Utils.findRequiredViewAsType(source, R.id.item_official_article_pic_date, "field 'picData'", TextView.class);
    target.picBrose = Utils.findRequiredViewAsType(source, R.id.item_official_article_pic_eye, "field 'picBrose'", TextView.class);
    target.picFavorite = Utils.findRequiredViewAsType(source, R.id.item_official_article_pic_favorite, "field 'picFavorite'", TextView.class);
    target.picShare = Utils.findRequiredViewAsType(source, R.id.item_official_article_pic_share, "field 'picShare'", TextView.class);
    target.picImg = Utils.findRequiredViewAsType(source, R.id.item_official_article_pic_img, "field 'picImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after the reference
    // is dropped. A second call finds null and throws.
    OfficialArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleRelative = null;
    target.articleTitle = null;
    target.articleContent = null;
    target.articleDate = null;
    target.articleBrose = null;
    target.picLinear = null;
    target.picTitle = null;
    target.picData = null;
    target.picBrose = null;
    target.picFavorite = null;
    target.picShare = null;
    target.picImg = null;
  }
}
