/*
 * Finds the four text views of an experience row by id and stores them in an
 * ExperienceAdapter.MyViewHolder, then sets those fields back to null on unbind. unbind may run
 * once only: a second call finds the target already null and throws IllegalStateException.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class ExperienceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExperienceAdapter.MyViewHolder target;

  @UiThread
  public ExperienceAdapter$MyViewHolder_ViewBinding(ExperienceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, with the quoted field name
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_experience_tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.listitem_experience_tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.listitem_experience_tv_time, "field 'tvTime'", TextView.class);
    target.tvLong = Utils.findRequiredViewAsType(source, R.id.listitem_experience_tv_long, "field 'tvLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvLong = null;
  }
}
