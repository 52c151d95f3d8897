/*
 * Binds four views of PlayLeftFgt's layout. The constructor finds each required id in source,
 * casts it and stores it in the fragment's field. Unbind nulls those fields and clears target, so
 * calling it twice throws.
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

public class PlayLeftFgt_ViewBinding implements Unbinder {
  private PlayLeftFgt target;

  @UiThread
  public PlayLeftFgt_ViewBinding(PlayLeftFgt target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type does not match.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_empty, "field 'tvEmpty'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fgt_play_linear_list, "field 'listView'", RecyclerView.class);
    target.playOtherRecycler = Utils.findRequiredViewAsType(source, R.id.fgt_play_other_recycler, "field 'playOtherRecycler'", RecyclerView.class);
    target.playOtherVenue = Utils.findRequiredViewAsType(source, R.id.fgt_play_other_venue, "field 'playOtherVenue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayLeftFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what marks the binding as cleared.
    this.target = null;

    target.tvEmpty = null;
    target.listView = null;
    target.playOtherRecycler = null;
    target.playOtherVenue = null;
  }
}
