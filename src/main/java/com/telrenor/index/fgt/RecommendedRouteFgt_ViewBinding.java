/*
 * Copies the six views of the recommended-route layout into RecommendedRouteFgt's fields. These
 * are a refresh layout, a list that supports an empty view, and four text views. Build it on the
 * fragment's root view before any field is used. unbind nulls all six fields and can run only
 * once.
 */
package com.telrenor.index.fgt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedRouteFgt_ViewBinding implements Unbinder {
  private RecommendedRouteFgt target;

  @UiThread
  public RecommendedRouteFgt_ViewBinding(RecommendedRouteFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the ID is missing from
    // the layout or the view has a different type. A layout without any of these IDs therefore
    // cannot be bound.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_recommended_route, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recommendedList = Utils.findRequiredViewAsType(source, R.id.fgt_recommended_route_list, "field 'recommendedList'", RecyclerViewEmptySupport.class);
    target.recommendedMsg = Utils.findRequiredViewAsType(source, R.id.fgt_recommended_route_msg, "field 'recommendedMsg'", TextView.class);
    target.recommendedRouteTime = Utils.findRequiredViewAsType(source, R.id.fgt_recommended_route_time, "field 'recommendedRouteTime'", TextView.class);
    target.recommendedRouteReason = Utils.findRequiredViewAsType(source, R.id.fgt_recommended_route_reason, "field 'recommendedRouteReason'", TextView.class);
    target.recommendedRouteEmpty = Utils.findRequiredViewAsType(source, R.id.fgt_recommended_route_empty, "field 'recommendedRouteEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedRouteFgt target = this.target;
    // target is cleared on the first unbind, so a second call throws rather than clearing an
    // already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
          // The fields are nulled so the fragment no longer holds the views after unbinding.
          target.smartRefreshLayout=null;
        target.recommendedList=null;
              target.recommendedMsg=null;
        target.recommendedRouteTime=null;
              target.recommendedRouteReason=null;
        target.recommendedRouteEmpty=null;

  }
}
