/*
 * Finds six TextViews of PrivacySettingAty by id, stores them in the activity's fields, and sends
 * a click on any of them to the activity's single onViewClicked(View), which receives the clicked
 * view. Each view is also kept in a private field so that unbind can remove its click listener.
 * unbind clears the activity fields and these references, and throws on a second call.
 * DebouncingOnClickListener drops clicks that come too quickly after one another, so a double tap
 * reaches onViewClicked only once.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class PrivacySettingAty_ViewBinding implements Unbinder {
  private PrivacySettingAty target;

  /**
   * These references are needed only to remove the listeners in unbind.
   */
  private View cameraClickView;
  private View bluetoothClickView;
  private View mailClickView;
  private View locationClickView;
  private View microphoneClickView;
  private View albumClickView;

  @UiThread
  public PrivacySettingAty_ViewBinding(PrivacySettingAty target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingAty_ViewBinding(final PrivacySettingAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then throws if the view is not a
    // TextView, and the message names the field.
    view = Utils.findRequiredView(source, R.id.aty_privacy_setting_camera, "field 'privacySettingCameraTv' and method 'onViewClicked'");
    target.privacySettingCameraTv = Utils.castView(view, R.id.aty_privacy_setting_camera, "field 'privacySettingCameraTv'", TextView.class);
    cameraClickView = view;
    // The anonymous listener holds the final target. That is why unbind must remove it, or the
    // view would keep the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_privacy_setting_bluetooth, "field 'privacySettingBluetoothTv' and method 'onViewClicked'");
    target.privacySettingBluetoothTv = Utils.castView(view, R.id.aty_privacy_setting_bluetooth, "field 'privacySettingBluetoothTv'", TextView.class);
    bluetoothClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_privacy_setting_mail, "field 'privacySettingMailTv' and method 'onViewClicked'");
    target.privacySettingMailTv = Utils.castView(view, R.id.aty_privacy_setting_mail, "field 'privacySettingMailTv'", TextView.class);
    mailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_privacy_setting_location, "field 'privacySettingLocationTv' and method 'onViewClicked'");
    target.privacySettingLocationTv = Utils.castView(view, R.id.aty_privacy_setting_location, "field 'privacySettingLocationTv'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_privacy_setting_microphone, "field 'privacySettingMicrophone' and method 'onViewClicked'");
    target.privacySettingMicrophone = Utils.castView(view, R.id.aty_privacy_setting_microphone, "field 'privacySettingMicrophone'", TextView.class);
    microphoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_privacy_setting_album, "field 'privacySettingAlbum' and method 'onViewClicked'");
    target.privacySettingAlbum = Utils.castView(view, R.id.aty_privacy_setting_album, "field 'privacySettingAlbum'", TextView.class);
    albumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacySettingCameraTv = null;
    target.privacySettingBluetoothTv = null;
    target.privacySettingMailTv = null;
    target.privacySettingLocationTv = null;
    target.privacySettingMicrophone = null;
    target.privacySettingAlbum = null;

    // Removing each listener before dropping the reference means no click can reach an activity
    // that has already been unbound.
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    bluetoothClickView.setOnClickListener(null);
    bluetoothClickView = null;
    mailClickView.setOnClickListener(null);
    mailClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    microphoneClickView.setOnClickListener(null);
    microphoneClickView = null;
    albumClickView.setOnClickListener(null);
    albumClickView = null;
  }
}
