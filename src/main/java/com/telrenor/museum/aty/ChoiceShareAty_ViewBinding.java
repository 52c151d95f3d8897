package com.telrenor.museum.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

/**
 * Connects ChoiceShareAty to its layout by assigning the root ConstraintLayout field and attaching
 * debounced click listeners to four views, each forwarding to the activity's onClick. The view
 * references are kept so that unbind can detach those listeners and drop the field, after which
 * the binding cannot be used again.
 */
public class ChoiceShareAty_ViewBinding implements Unbinder {
  private ChoiceShareAty target;

  private View constraintLayoutView;

  private View cancelView;

  private View picView;

  private View linkView;

  @UiThread
  public ChoiceShareAty_ViewBinding(ChoiceShareAty target) {
    // Uses the window's decor view as the search root, so all four ids must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceShareAty_ViewBinding(final ChoiceShareAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string only names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.aty_choice_share_constraint, "field 'constraintLayout' and method 'onClick'");
    target.constraintLayout = Utils.castView(view, R.id.aty_choice_share_constraint, "field 'constraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
    // Debounced listener; the activity applies its own fast-click check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_choice_share_tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_choice_share_tv_pic, "method 'onClick'");
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_choice_share_tv_link, "method 'onClick'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceShareAty target = this.target;
    // Clearing target first makes a second unbind throw instead of running again against views
    // whose references are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous classes.
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    picView.setOnClickListener(null);
    picView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
