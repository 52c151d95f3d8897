/*
 * Binds the views of MessagesAty's layout into the activity's fields: the header bar, the delete
 * text view, the tab strip, the custom pager, and the header image and title. Lookups start from
 * the given root view, and the one-argument constructor uses the window's decor view as that root.
 * Clicks on the delete view are debounced and then passed to the activity's onClick. unbind clears
 * every bound field and detaches that click listener. It may run only once.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;
import com.telrenor.index.adapter.No_Touch_pager;

public class MessagesAty_ViewBinding implements Unbinder {
  private MessagesAty target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View tvDeleteView;

  @UiThread
  public MessagesAty_ViewBinding(MessagesAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesAty_ViewBinding(final MessagesAty target, View source) {
    this.target = target;

    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_layout_head_search, "field 'relativeLayoutBar'", RelativeLayout.class);
    View view;
    // The view is looked up once and then cast, because it is both a bound field and a click
    // source. The quoted description is used in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_head_transparent_search_tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.layout_head_transparent_search_tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // Debouncing drops repeated clicks that arrive in quick succession, so onClick is not run
    // twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_messages_sliding, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.aty_messages_view_pager, "field 'viewPager'", No_Touch_pager.class);
    target.headTransparentSearchImg = Utils.findRequiredViewAsType(source, R.id.layout_head_transparent_search_img, "field 'headTransparentSearchImg'", ImageView.class);
    target.headTransparentSearchTitle = Utils.findRequiredViewAsType(source, R.id.layout_head_transparent_search_title, "field 'headTransparentSearchTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind call finds null and throws
    // instead of clearing again.
    this.target = null;

    target.relativeLayoutBar = null;
    target.tvDelete = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.headTransparentSearchImg = null;
    target.headTransparentSearchTitle = null;

    // The listener is detached, so the view no longer holds a reference back to the activity.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
