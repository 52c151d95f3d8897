/*
 * Connects a PlayOtherAdapter.MyViewHolder to its row views. The constructor finds the cover
 * image, "new" badge, 360 icon and name by id, and routes taps on the 360 icon and on the
 * item_play_other_cd view to the holder's onClick. unbind clears those fields and both listeners,
 * and throws if it is called a second time.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class PlayOtherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlayOtherAdapter.MyViewHolder target;

  private View itemOtherImg360View;

  /**
   * The item_play_other_cd view has no holder field; this reference exists only so unbind can
   * remove its listener.
   */
  private View itemOtherCdView;

  @UiThread
  public PlayOtherAdapter$MyViewHolder_ViewBinding(PlayOtherAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemOtherImg = Utils.findRequiredViewAsType(source, R.id.item_play_other_img, "field 'itemOtherImg'", ImageView.class);
    target.itemOtherImgNew = Utils.findRequiredViewAsType(source, R.id.item_play_other_img_new, "field 'itemOtherImgNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_play_other_img_360, "field 'itemOtherImg360' and method 'onClick'");
    target.itemOtherImg360 = Utils.castView(view, R.id.item_play_other_img_360, "field 'itemOtherImg360'", ImageView.class);
    itemOtherImg360View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemOtherName = Utils.findRequiredViewAsType(source, R.id.item_play_other_venue_name_tv, "field 'itemOtherName'", TextView.class);
    // Both click sources share the holder's onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.item_play_other_cd, "method 'onClick'");
    itemOtherCdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayOtherAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOtherImg = null;
    target.itemOtherImgNew = null;
    target.itemOtherImg360 = null;
    target.itemOtherName = null;

    // Listeners are removed so the views stop referencing the holder after unbinding.
    itemOtherImg360View.setOnClickListener(null);
    itemOtherImg360View = null;
    itemOtherCdView.setOnClickListener(null);
    itemOtherCdView = null;
  }
}
