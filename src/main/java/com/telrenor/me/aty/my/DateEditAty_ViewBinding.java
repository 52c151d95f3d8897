/*
 * Binds the activity's nick name field and save view and routes save clicks to onViewClicked. The
 * one-argument constructor uses the window's decor view as the search root. The save view is kept
 * in saveClickView so unbind can remove its listener as well as clear the fields.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

/**
 * Binds DateEditAty's nick name field and save button.
 */
public class DateEditAty_ViewBinding implements Unbinder {
  private DateEditAty target;

  private View saveClickView;

  @UiThread
  public DateEditAty_ViewBinding(DateEditAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateEditAty_ViewBinding(final DateEditAty target, View source) {
    this.target = target;

    View view;
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.aty_date_edit_nick_name, "field 'nickNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aty_date_edit_save, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.aty_date_edit_save, "field 'saveTv'", TextView.class);
    saveClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks dispatched in quick
    // succession, on top of the activity's own fast-click check.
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
    DateEditAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameEt = null;
    target.saveTv = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
