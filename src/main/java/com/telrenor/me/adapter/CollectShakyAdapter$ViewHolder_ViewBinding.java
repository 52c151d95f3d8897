/*
 * Binds the six views of one collected-activity row into the holder's fields and later clears them
 * again. The constructor looks each id up under the row's root view and stores the result on the
 * holder. unbind() drops the holder reference first, so it can run only once.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class CollectShakyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectShakyAdapter.ViewHolder target;

  @UiThread
  public CollectShakyAdapter$ViewHolder_ViewBinding(CollectShakyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails at bind time; the quoted field name only feeds that error message.
    target.shakyImg = Utils.findRequiredViewAsType(source, R.id.item_collect_shaky_img, "field 'shakyImg'", ImageView.class);
    target.shakyTitle = Utils.findRequiredViewAsType(source, R.id.item_collect_shaky_title, "field 'shakyTitle'", TextView.class);
    target.shakyDate = Utils.findRequiredViewAsType(source, R.id.item_collect_shaky_date, "field 'shakyDate'", TextView.class);
    target.shakyAddress = Utils.findRequiredViewAsType(source, R.id.item_collect_shaky_address, "field 'shakyAddress'", TextView.class);
    target.itemCollectShakyRelative = Utils.findRequiredViewAsType(source, R.id.item_collect_shaky_relative, "field 'itemCollectShakyRelative'", RelativeLayout.class);
    target.iv_live_condition = Utils.findRequiredViewAsType(source, R.id.iv_live_condition, "field 'iv_live_condition'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShakyAdapter.ViewHolder target = this.target;
    // A second unbind() call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakyImg = null;
    target.shakyTitle = null;
    target.shakyDate = null;
    target.shakyAddress = null;
    target.itemCollectShakyRelative = null;
    target.iv_live_condition = null;
  }
}
