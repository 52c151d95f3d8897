/*
 * Wires each view of a collected-exhibit row into the matching field of
 * CollectExhibitAdapter.ViewHolder, and unbind sets those fields back to null. A required view
 * that is missing from the layout fails here at bind time rather than at first use. The
 * constructor and unbind touch the same eight fields, so a field added to the holder needs a line
 * in both.
 */
package com.telrenor.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class CollectExhibitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectExhibitAdapter.ViewHolder target;

  @UiThread
  public CollectExhibitAdapter$ViewHolder_ViewBinding(CollectExhibitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups that name a type also cast the view, so a layout change that alters a view's class
    // fails here, with the field named in the message.
    target.collectExhibitsImage = Utils.findRequiredViewAsType(source, R.id.list_item_discover_exhibits_image, "field 'collectExhibitsImage'", ImageView.class);
    target.collectExhibitsTitle = Utils.findRequiredViewAsType(source, R.id.item_collect_exhibits_title, "field 'collectExhibitsTitle'", TextView.class);
    target.collectExhibitsTopEmpty = Utils.findRequiredView(source, R.id.item_collect_exhibits_top_empty, "field 'collectExhibitsTopEmpty'");
    target.collectExhibitsBottomEmpty = Utils.findRequiredView(source, R.id.item_collect_exhibits_bottom_empty, "field 'collectExhibitsBottomEmpty'");
    target.collectExhibitsItemView = Utils.findRequiredViewAsType(source, R.id.item_collect_exhibits, "field 'collectExhibitsItemView'", LinearLayout.class);
    target.imgvAR = Utils.findRequiredViewAsType(source, R.id.item_collect_exhibits_img_ar, "field 'imgvAR'", ImageView.class);
    target.imgvAI = Utils.findRequiredViewAsType(source, R.id.item_collect_exhibits_img_audio, "field 'imgvAI'", ImageView.class);
    target.imgvMovie = Utils.findRequiredViewAsType(source, R.id.item_collect_exhibits_img_video, "field 'imgvMovie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectExhibitAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectExhibitsImage = null;
    target.collectExhibitsTitle = null;
    target.collectExhibitsTopEmpty = null;
    target.collectExhibitsBottomEmpty = null;
    target.collectExhibitsItemView = null;
    target.imgvAR = null;
    target.imgvAI = null;
    target.imgvMovie = null;
  }
}
