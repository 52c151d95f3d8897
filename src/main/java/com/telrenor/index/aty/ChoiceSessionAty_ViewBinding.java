/*
 * Binds the session-choice layout to the fields of ChoiceSessionAty and routes taps on the empty
 * area and the OK button to its onClick. The constructor looks up each view by id, and
 * ButterKnife's Utils fails when a required view is missing. unbind reverses every assignment and
 * detaches both click listeners, and after that the binding cannot be used again.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class ChoiceSessionAty_ViewBinding implements Unbinder {
  private ChoiceSessionAty target;

  /**
   * Kept so that unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View vEmptyView;

  private View btnOkView;

  @UiThread
  public ChoiceSessionAty_ViewBinding(ChoiceSessionAty target) {
    // With no explicit root, views are searched in the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceSessionAty_ViewBinding(final ChoiceSessionAty target, View source) {
    this.target = target;

    View view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.aty_choice_session_constrain, "field 'constraintLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aty_choice_session_v_empty, "field 'vEmpty' and method 'onClick'");
    target.vEmpty = view;
    vEmptyView = view;
    // The debouncing listener filters repeated taps before onClick, and onClick also applies its
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.aty_choice_session_recycler, "field 'recyclerView'", RecyclerView.class);
    target.etxtNumber = Utils.findRequiredViewAsType(source, R.id.aty_choice_session_etxt_number, "field 'etxtNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aty_choice_session_btn_ok, "field 'btnOk' and method 'onClick'");
    // The OK view is found untyped for the click wiring, then cast to Button for the field.
    target.btnOk = Utils.castView(view, R.id.aty_choice_session_btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sessionTvTitle = Utils.findRequiredViewAsType(source, R.id.aty_choice_session_tv_title, "field 'sessionTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceSessionAty target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.vEmpty = null;
    target.recyclerView = null;
    target.etxtNumber = null;
    target.btnOk = null;
    target.sessionTvTitle = null;

    vEmptyView.setOnClickListener(null);
    vEmptyView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
