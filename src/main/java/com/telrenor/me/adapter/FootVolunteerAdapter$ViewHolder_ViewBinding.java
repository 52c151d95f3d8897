/*
 * Connects five views of a volunteer row to FootVolunteerAdapter.ViewHolder. The constructor finds
 * each view by id in the inflated row and assigns it to the holder, and unbind sets those fields
 * back to null. ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class FootVolunteerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootVolunteerAdapter.ViewHolder target;

  @UiThread
  public FootVolunteerAdapter$ViewHolder_ViewBinding(FootVolunteerAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another class, so the
    // holder is never left with a null or mistyped field.
    target.footVolunteerImg = Utils.findRequiredViewAsType(source, R.id.item_foot_volunteer_img, "field 'footVolunteerImg'", ImageView.class);
    target.footVolunteerTitle = Utils.findRequiredViewAsType(source, R.id.item_foot_volunteer_title, "field 'footVolunteerTitle'", TextView.class);
    target.footVolunteerNum = Utils.findRequiredViewAsType(source, R.id.item_foot_volunteer_num, "field 'footVolunteerNum'", TextView.class);
    target.footVolunteerData = Utils.findRequiredViewAsType(source, R.id.item_foot_volunteer_date, "field 'footVolunteerData'", TextView.class);
    target.footVolunteerCardView = Utils.findRequiredViewAsType(source, R.id.item_foot_volunteer_card_view, "field 'footVolunteerCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootVolunteerAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footVolunteerImg = null;
    target.footVolunteerTitle = null;
    target.footVolunteerNum = null;
    target.footVolunteerData = null;
    target.footVolunteerCardView = null;
  }
}
