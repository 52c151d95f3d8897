/*
 * Connects a RecommendedListAdapter.MyViewHolder to its row layout. The constructor finds each
 * view by resource id in the given source view and stores it in the holder's fields. It also
 * attaches click listeners to the clock label and the row's linear container, and both forward to
 * the holder's onClick. unbind undoes this by nulling the holder fields and detaching both
 * listeners, and it works only once per binding.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class RecommendedListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RecommendedListAdapter.MyViewHolder target;

  /**
   * Clock label view, kept so unbind can remove the click listener it was given.
   */
  private View view7f0b02f1;

  /**
   * Linear container view. The holder has no field for it, so this reference is the only way
   * unbind can reach it to remove its listener.
   */
  private View view7f0b02f5;

  @UiThread
  public RecommendedListAdapter$MyViewHolder_ViewBinding(final RecommendedListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type.
    // The quoted text names the field in that error.
    target.recommendedItemNum = Utils.findRequiredViewAsType(source, R.id.item_recommended_num, "field 'recommendedItemNum'", TextView.class);
    target.recommendedItemTitle = Utils.findRequiredViewAsType(source, R.id.item_recommended_title, "field 'recommendedItemTitle'", TextView.class);
    target.recommendedItemImg = Utils.findRequiredViewAsType(source, R.id.item_recommended_img, "field 'recommendedItemImg'", ImageView.class);
    target.recommendedItemStar = Utils.findRequiredViewAsType(source, R.id.item_recommended_recommended_star, "field 'recommendedItemStar'", ImageView.class);
    target.recommendedInteractionStar = Utils.findRequiredViewAsType(source, R.id.item_recommended_interaction_star, "field 'recommendedInteractionStar'", ImageView.class);
    target.recommendedItemTextTime = Utils.findRequiredViewAsType(source, R.id.item_recommended_text_time, "field 'recommendedItemTextTime'", TextView.class);
    target.recommendedItemBrief = Utils.findRequiredViewAsType(source, R.id.item_recommended_brief, "field 'recommendedItemBrief'", TextView.class);
    // The clock view is looked up once as a plain View, then cast for the field and reused for the
    // listener, so the field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.item_recommended_clock, "field 'recommendedItemClock' and method 'onClick'");
    target.recommendedItemClock = Utils.castView(view, R.id.item_recommended_clock, "field 'recommendedItemClock'", TextView.class);
    view7f0b02f1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recommendedLine = Utils.findRequiredView(source, R.id.item_recommended_line, "field 'recommendedLine'");
    target.recommendedAddress = Utils.findRequiredViewAsType(source, R.id.item_recommended_address, "field 'recommendedAddress'", TextView.class);
    // The linear container is looked up only for its click. Its id lets the holder's onClick tell
    // it apart from the clock label.
    view = Utils.findRequiredView(source, R.id.item_recommended_linear, "method 'onClick'");
    view7f0b02f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedListAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind: this.target is cleared just below, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendedItemNum = null;
    target.recommendedItemTitle = null;
    target.recommendedItemImg = null;
    target.recommendedItemStar = null;
    target.recommendedInteractionStar = null;
    target.recommendedItemTextTime = null;
    target.recommendedItemBrief = null;
    target.recommendedItemClock = null;
    target.recommendedLine = null;
    target.recommendedAddress = null;

    // Removing the listeners drops their hold on the holder, which the anonymous listeners
    // captured as a final variable.
    view7f0b02f1.setOnClickListener(null);
    view7f0b02f1 = null;
    view7f0b02f5.setOnClickListener(null);
    view7f0b02f5 = null;
  }
}
