/*
 * Connects LoadVideoAty's three view fields to views in its layout. It also routes clicks on the
 * play image and the Wi-Fi layout to its onClick through debouncing listeners. The constructor
 * searches the given source view, which by default is the window's decor view, and fails when a
 * view is missing or has the wrong type. unbind nulls the fields and detaches both listeners, and
 * it can succeed only once.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.telrenor.index.R;

public class LoadVideoAty_ViewBinding implements Unbinder {
  private LoadVideoAty target;

  /**
   * Kept only so unbind can detach the click listener from the play image.
   */
  private View view2131427492;

  /**
   * Kept only so unbind can detach the click listener from the Wi-Fi layout.
   */
  private View view2131427495;

  @UiThread
  public LoadVideoAty_ViewBinding(LoadVideoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadVideoAty_ViewBinding(final LoadVideoAty target, View source) {
    this.target = target;

    View view;
    // The player view gets no listener; its clicks are handled by the player itself.
    target.loadVideoView = Utils.findRequiredViewAsType(source, R.id.aty_load_video_view, "field 'loadVideoView'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.aty_load_video_play, "field 'loadVideoPlay' and method 'onClick'");
    target.loadVideoPlay = Utils.castView(view, R.id.aty_load_video_play, "field 'loadVideoPlay'", ImageView.class);
    view2131427492 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, adding to the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_load_video_wifi_linear, "field 'loadVideoWifiLinear' and method 'onClick'");
    target.loadVideoWifiLinear = Utils.castView(view, R.id.aty_load_video_wifi_linear, "field 'loadVideoWifiLinear'", LinearLayout.class);
    view2131427495 = view;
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
    LoadVideoAty target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadVideoView = null;
    target.loadVideoPlay = null;
    target.loadVideoWifiLinear = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    view2131427492.setOnClickListener(null);
    view2131427492 = null;
    view2131427495.setOnClickListener(null);
    view2131427495 = null;
  }
}
