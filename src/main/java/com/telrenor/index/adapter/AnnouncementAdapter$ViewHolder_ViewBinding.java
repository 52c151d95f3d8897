/*
 * Fills the four TextView fields of an AnnouncementAdapter.ViewHolder from an inflated row, and
 * nulls them on unbind. findRequiredViewAsType throws if an id is missing or the view is not a
 * TextView, so the row layout must contain all four ids.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class AnnouncementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnouncementAdapter.ViewHolder target;

  @UiThread
  public AnnouncementAdapter$ViewHolder_ViewBinding(AnnouncementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_announcement_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_item_announcement_tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.listitem_news_tv_date, "field 'tvDate'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.listitem_news_tv_browse, "field 'tvBrowse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementAdapter.ViewHolder target = this.target;
    // target is nulled just below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvBrowse = null;
  }
}
