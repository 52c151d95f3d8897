/*
 * Connects the six view fields of a MedalAdapter row holder to the views of one inflated item
 * view, and disconnects them again. ButterKnife.bind on the holder creates this binder. The
 * constructor fills the holder's fields and keeps the holder as target, and unbind clears that
 * target and the same fields.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class MedalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null once unbind has run, which is how a second unbind
   * is detected.
   */
  private MedalAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing from source or the view there has a different type.
   */
  @UiThread
  public MedalAdapter$ViewHolder_ViewBinding(MedalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.medalRelative = Utils.findRequiredViewAsType(source, R.id.item_medal_relative, "field 'medalRelative'", RelativeLayout.class);
    target.medalImg = Utils.findRequiredViewAsType(source, R.id.item_medal_iv, "field 'medalImg'", ImageView.class);
    target.medalGrade = Utils.findRequiredViewAsType(source, R.id.item_medal_grade, "field 'medalGrade'", TextView.class);
    target.medalStatus = Utils.findRequiredViewAsType(source, R.id.item_medal_status, "field 'medalStatus'", ImageView.class);
    target.medalTitle = Utils.findRequiredViewAsType(source, R.id.item_medal_title, "field 'medalTitle'", TextView.class);
    target.medalGetTime = Utils.findRequiredViewAsType(source, R.id.item_medal_get_time, "field 'medalGetTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalAdapter.ViewHolder target = this.target;
    // A repeated unbind ends here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medalRelative = null;
    target.medalImg = null;
    target.medalGrade = null;
    target.medalStatus = null;
    target.medalTitle = null;
    target.medalGetTime = null;
  }
}
