/*
 * Binds the letter TextView of a LetterAdapter.ViewHolder from a row view when constructed, and
 * unbind drops that reference so the holder lets the view go.
 */
package com.telrenor.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.R;

public class LetterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LetterAdapter.ViewHolder target;

  @UiThread
  public LetterAdapter$ViewHolder_ViewBinding(LetterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.list_item_letter_tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the field makes a repeated unbind throw rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
