/*
 * Links FootVideoFgt's three bound view fields to views looked up by id in a layout, and later
 * clears them. The constructor finds and casts each required view. unbind must run only once,
 * because it nulls the fields and a second call throws IllegalStateException.
 */
package com.telrenor.me.fgt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FootVideoFgt_ViewBinding implements Unbinder {
  private FootVideoFgt target;

  @UiThread
  public FootVideoFgt_ViewBinding(FootVideoFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so the
    // layout must contain all three views.
    target.footVideoList = Utils.findRequiredViewAsType(source, R.id.fgt_foot_video_list, "field 'footVideoList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_foot_video_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootVideoFgt target = this.target;
    // target is set to null just below, so any later call reaches this check with null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footVideoList = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
  }
}
