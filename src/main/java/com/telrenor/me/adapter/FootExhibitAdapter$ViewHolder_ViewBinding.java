/*
 * Finds each view of an exhibit cell by id and assigns it to FootExhibitAdapter's ViewHolder when
 * that holder's constructor calls ButterKnife.bind. unbind sets every field assigned here back to
 * null and can run only once.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class FootExhibitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootExhibitAdapter.ViewHolder target;

  @UiThread
  public FootExhibitAdapter$ViewHolder_ViewBinding(FootExhibitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class. The quoted field name appears only in
    // the error raised when a required view is missing or has the wrong type.
    target.footExhibitsImage = Utils.findRequiredViewAsType(source, R.id.item_foot_exhibits_img, "field 'footExhibitsImage'", ImageView.class);
    target.footExhibitsTitle = Utils.findRequiredViewAsType(source, R.id.item_foot_exhibits_title, "field 'footExhibitsTitle'", TextView.class);
    target.footExhibitsCardView = Utils.findRequiredViewAsType(source, R.id.item_foot_exhibits_card_view, "field 'footExhibitsCardView'", CardView.class);
    // The two spacers are used only as plain Views, so the untyped lookup is enough.
    target.footExhibitsTopEmpty = Utils.findRequiredView(source, R.id.item_foot_exhibits_top_empty, "field 'footExhibitsTopEmpty'");
    target.footExhibitsBottomEmpty = Utils.findRequiredView(source, R.id.item_foot_exhibits_bottom_empty, "field 'footExhibitsBottomEmpty'");
    target.footExhibitsItemView = Utils.findRequiredViewAsType(source, R.id.item_foot_exhibits, "field 'footExhibitsItemView'", LinearLayout.class);
    // imgvAI is bound to the audio id and imgvMovie to the video id. The adapter fills these three
    // views in the order of the resources list, not according to these ids.
    target.imgvAR = Utils.findRequiredViewAsType(source, R.id.item_foot_exhibits_img_ar, "field 'imgvAR'", ImageView.class);
    target.imgvAI = Utils.findRequiredViewAsType(source, R.id.item_foot_exhibits_img_audio, "field 'imgvAI'", ImageView.class);
    target.imgvMovie = Utils.findRequiredViewAsType(source, R.id.item_foot_exhibits_img_video, "field 'imgvMovie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootExhibitAdapter.ViewHolder target = this.target;
    // Clearing target below makes this check fail for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footExhibitsImage = null;
    target.footExhibitsTitle = null;
    target.footExhibitsCardView = null;
    target.footExhibitsTopEmpty = null;
    target.footExhibitsBottomEmpty = null;
    target.footExhibitsItemView = null;
    target.imgvAR = null;
    target.imgvAI = null;
    target.imgvMovie = null;
  }
}
