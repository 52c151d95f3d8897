/*
 * Fills PlayRightFgt's four view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each view by id and type and fails if any is missing or of another
 * type. unbind nulls the fields and can be called only once per binding.
 */
package com.telrenor.museum.fgt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class PlayRightFgt_ViewBinding implements Unbinder {
  private PlayRightFgt target;

  @UiThread
  public PlayRightFgt_ViewBinding(PlayRightFgt target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_empty, "field 'tvEmpty'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fgt_play_linear_list, "field 'listView'", RecyclerView.class);
    target.playOtherRecycler = Utils.findRequiredViewAsType(source, R.id.fgt_play_other_recycler, "field 'playOtherRecycler'", RecyclerView.class);
    target.playOtherVenue = Utils.findRequiredViewAsType(source, R.id.fgt_play_other_venue, "field 'playOtherVenue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayRightFgt target = this.target;
    // Clearing target first makes any second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the fragment object is still
    // alive.
    target.tvEmpty = null;
    target.listView = null;
    target.playOtherRecycler = null;
    target.playOtherVenue = null;
  }
}
