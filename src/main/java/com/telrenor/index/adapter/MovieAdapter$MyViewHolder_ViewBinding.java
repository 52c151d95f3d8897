/*
 * Binds the views of one movie list row to a MovieAdapter.MyViewHolder and sends card taps to its
 * onClick. The constructor writes five view fields on the holder and registers a debounced
 * listener. unbind reverses this, and it throws if it is called after the bindings have already
 * been cleared.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class MovieAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MovieAdapter.MyViewHolder target;

  /**
   * Holds the card view after binding so that its listener can be detached in unbind.
   */
  private View cardview;

  @UiThread
  public MovieAdapter$MyViewHolder_ViewBinding(final MovieAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgvImage = Utils.findRequiredViewAsType(source, R.id.listitem_movie_imgv_image, "field 'imgvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.listitem_movie_tv_name, "field 'tvName'", TextView.class);
    target.imgvComment = Utils.findRequiredViewAsType(source, R.id.listitem_movie_imgv_comment, "field 'imgvComment'", ImageView.class);
    target.novieLinear = Utils.findRequiredViewAsType(source, R.id.listitem_movie_linear, "field 'novieLinear'", LinearLayout.class);
    target.tvExhibition = Utils.findRequiredViewAsType(source, R.id.listitem_film_tv_exhibition, "field 'tvExhibition'", TextView.class);
    // Lookup fails with a descriptive exception if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.listitem_movie_cardview, "method 'onClick'");
    cardview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImage = null;
    target.tvName = null;
    target.imgvComment = null;
    target.novieLinear = null;
    target.tvExhibition = null;

    // Detaching the listener breaks the link from the view back to the holder.
    cardview.setOnClickListener(null);
    cardview = null;
  }
}
