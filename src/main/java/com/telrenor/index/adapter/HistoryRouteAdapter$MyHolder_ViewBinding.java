/*
 * Connects one history-route row's views to its MyHolder. The constructor finds each required view
 * by id, stores it in a holder field, and hooks the edit icon, the delete icon and the row
 * container to the holder's single onClick. The three clicked views are kept here so that unbind
 * can detach their listeners. unbind clears the holder's view fields and may run only once.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class HistoryRouteAdapter$MyHolder_ViewBinding implements Unbinder {
  private HistoryRouteAdapter.MyHolder target;

  /**
   * The row container has no holder field, so this is its only reference, and it is kept just so
   * unbind can remove the listener.
   */
  private View linearClickView;
  private View bianjiClickView;
  private View delectClickView;

  @UiThread
  public HistoryRouteAdapter$MyHolder_ViewBinding(final HistoryRouteAdapter.MyHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemHistoryRouteTitle = Utils.findRequiredViewAsType(source, R.id.item_history_route_name, "field 'itemHistoryRouteTitle'", TextView.class);
    target.itemHistoryRouteTime = Utils.findRequiredViewAsType(source, R.id.item_history_route_time, "field 'itemHistoryRouteTime'", TextView.class);
    target.itemHistoryRouteView = Utils.findRequiredView(source, R.id.item_history_route_view, "field 'itemHistoryRouteView'");
    // findRequiredView throws if the row layout lacks the id, naming the field and the method in
    // its message. The same view is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.imge_bianji, "field 'item_bianji' and method 'onClick'");
    target.item_bianji = Utils.castView(view, R.id.imge_bianji, "field 'item_bianji'", ImageView.class);
    bianjiClickView = view;
    // All three listeners call the same onClick, which tells them apart by view id. The debouncing
    // base class drops a repeat click that arrives before the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imge_delect, "field 'item_delect' and method 'onClick'");
    target.item_delect = Utils.castView(view, R.id.imge_delect, "field 'item_delect'", ImageView.class);
    delectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.card_View, "field 'relativeLayout'", RelativeLayout.class);
    target.nameHistoryRouteName = Utils.findRequiredViewAsType(source, R.id.item_history_route_veuename, "field 'nameHistoryRouteName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_history_route_linear, "method 'onClick'");
    linearClickView = view;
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
    HistoryRouteAdapter.MyHolder target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHistoryRouteTitle = null;
    target.itemHistoryRouteTime = null;
    target.itemHistoryRouteView = null;
    target.item_bianji = null;
    target.item_delect = null;
    target.relativeLayout = null;
    target.nameHistoryRouteName = null;

    bianjiClickView.setOnClickListener(null);
    bianjiClickView = null;
    delectClickView.setOnClickListener(null);
    delectClickView = null;
    linearClickView.setOnClickListener(null);
    linearClickView = null;
  }
}
