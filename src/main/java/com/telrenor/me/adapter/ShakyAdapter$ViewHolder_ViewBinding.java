/*
 * Links a ShakyAdapter.ViewHolder to the child views of one inflated row. The constructor looks up
 * each child of source by id, casts it to the field's type and stores it on the holder, and unbind
 * later clears the same eight fields. The holder is kept in target between the two calls, so
 * unbind can succeed only once per binding.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class ShakyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShakyAdapter.ViewHolder target;

  @UiThread
  public ShakyAdapter$ViewHolder_ViewBinding(ShakyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with the id or the view is not of the
    // given class. The quoted text names the field in that failure.
    target.shakyStatus = Utils.findRequiredViewAsType(source, R.id.item_shaky_status, "field 'shakyStatus'", TextView.class);
    target.shakyEvaluate = Utils.findRequiredViewAsType(source, R.id.item_shaky_evaluate, "field 'shakyEvaluate'", TextView.class);
    target.itemShakyImg = Utils.findRequiredViewAsType(source, R.id.item_shaky_img, "field 'itemShakyImg'", ImageView.class);
    target.itemShakyTitleTv = Utils.findRequiredViewAsType(source, R.id.item_shaky_title, "field 'itemShakyTitleTv'", TextView.class);
    target.itemShakyDateTv = Utils.findRequiredViewAsType(source, R.id.item_shaky_date, "field 'itemShakyDateTv'", TextView.class);
    target.itemShakyAddress = Utils.findRequiredViewAsType(source, R.id.item_shaky_address, "field 'itemShakyAddress'", TextView.class);
    target.itemShakyQuestionTv = Utils.findRequiredViewAsType(source, R.id.item_shaky_question, "field 'itemShakyQuestionTv'", TextView.class);
    target.iv_live_condition = Utils.findRequiredViewAsType(source, R.id.iv_live_condition, "field 'iv_live_condition'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than clearing the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakyStatus = null;
    target.shakyEvaluate = null;
    target.itemShakyImg = null;
    target.itemShakyTitleTv = null;
    target.itemShakyDateTv = null;
    target.itemShakyAddress = null;
    target.itemShakyQuestionTv = null;
    target.iv_live_condition = null;
  }
}
