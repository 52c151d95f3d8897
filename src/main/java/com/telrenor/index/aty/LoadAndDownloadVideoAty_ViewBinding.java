/*
 * Connects LoadAndDownloadVideoAty to its layout. It fills four view fields and gives the play
 * icon, the wifi panel and the download button debounced listeners. All three call the activity's
 * single onClick, which tells them apart by view id. unbind may run once; it nulls the fields and
 * detaches the three listeners.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.telrenor.index.R;

public class LoadAndDownloadVideoAty_ViewBinding implements Unbinder {
  private LoadAndDownloadVideoAty target;

  /**
   * These three copies let unbind remove the listeners after the activity's own fields are nulled.
   */
  private View loadVideoPlayView;

  private View loadVideoWifiLinearView;

  private View downloadButtonView;

  @UiThread
  public LoadAndDownloadVideoAty_ViewBinding(LoadAndDownloadVideoAty target) {
    // Searches from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadAndDownloadVideoAty_ViewBinding(final LoadAndDownloadVideoAty target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is absent or the view is not a JzvdStd.
    target.loadVideoView = Utils.findRequiredViewAsType(source, R.id.aty_load_video_view, "field 'loadVideoView'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.aty_load_video_play, "field 'loadVideoPlay' and method 'onClick'");
    target.loadVideoPlay = Utils.castView(view, R.id.aty_load_video_play, "field 'loadVideoPlay'", ImageView.class);
    loadVideoPlayView = view;
    // Debouncing drops taps on every debounced view until a task posted to the main thread
    // re-enables them, so a double tap reaches onClick once; the activity also filters fast clicks
    // with ForbidFastClickUtil.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_load_video_wifi_linear, "field 'loadVideoWifiLinear' and method 'onClick'");
    target.loadVideoWifiLinear = Utils.castView(view, R.id.aty_load_video_wifi_linear, "field 'loadVideoWifiLinear'", LinearLayout.class);
    loadVideoWifiLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'downloadButton' and method 'onClick'");
    target.downloadButton = Utils.castView(view, R.id.btn_download, "field 'downloadButton'", Button.class);
    downloadButtonView = view;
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
    LoadAndDownloadVideoAty target = this.target;
    // A second call throws here, before the nulled views below could be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadVideoView = null;
    target.loadVideoPlay = null;
    target.loadVideoWifiLinear = null;
    target.downloadButton = null;

    loadVideoPlayView.setOnClickListener(null);
    loadVideoPlayView = null;
    loadVideoWifiLinearView.setOnClickListener(null);
    loadVideoWifiLinearView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
  }
}
