/*
 * Binds the forced-venue fragment's RecyclerView, SmartRefreshLayout and empty-state TextView by
 * id into its fields, and unbind nulls them again.
 */
package com.telrenor.museum.fgt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.museum.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Play_ShoppingHall_Fgt_ViewBinding implements Unbinder {
  private Play_ShoppingHall_Fgt target;

  @UiThread
  public Play_ShoppingHall_Fgt_ViewBinding(Play_ShoppingHall_Fgt target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerView.class);
    target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
    target.mTv_Empty = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_empty, "field 'mTv_Empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Play_ShoppingHall_Fgt target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.mSm = null;
    target.mTv_Empty = null;
  }
}
