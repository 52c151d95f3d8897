/*
 * Binds the seven views of a video row into its holder by id and releases them on unbind. All
 * lookups happen in the constructor and throw if an id is missing or a view has another type.
 * unbind nulls target before clearing the fields, so it works once and throws on any later call.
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

public class CollectScienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectScienceAdapter.ViewHolder target;

  @UiThread
  public CollectScienceAdapter$ViewHolder_ViewBinding(CollectScienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The root layout is bound from listitemm_hall_linear_item. The adapter changes its padding
    // for the first row.
    target.itemCollectHallLinear = Utils.findRequiredViewAsType(source, R.id.listitemm_hall_linear_item, "field 'itemCollectHallLinear'", LinearLayout.class);
    target.itemHallTitleTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_title, "field 'itemHallTitleTv'", TextView.class);
    target.itemHallDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_date, "field 'itemHallDateTv'", TextView.class);
    target.itemHallPraiseTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_praise, "field 'itemHallPraiseTv'", TextView.class);
    target.itemHallSourceTv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_source, "field 'itemHallSourceTv'", TextView.class);
    target.itemHallIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_img, "field 'itemHallIv'", ImageView.class);
    // The play icon is bound like the others, although the adapter only ever sets it to GONE.
    target.itemHallPlayIv = Utils.findRequiredViewAsType(source, R.id.list_item_hall_play, "field 'itemHallPlayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectScienceAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCollectHallLinear = null;
    target.itemHallTitleTv = null;
    target.itemHallDateTv = null;
    target.itemHallPraiseTv = null;
    target.itemHallSourceTv = null;
    target.itemHallIv = null;
    target.itemHallPlayIv = null;
  }
}
