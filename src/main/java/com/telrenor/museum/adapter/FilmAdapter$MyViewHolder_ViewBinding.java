/*
 * Binds the four views of a film row into FilmAdapter.MyViewHolder and sends taps on the row's
 * card to the holder's onClick. The card itself is not stored in the holder; only this class keeps
 * it, for the listener. unbind clears the holder fields and detaches the listener, and throws if
 * called a second time.
 */
package com.telrenor.museum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.museum.R;

public class FilmAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilmAdapter.MyViewHolder target;

  private View filmCardViewClickTarget;

  @UiThread
  public FilmAdapter$MyViewHolder_ViewBinding(final FilmAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgvImage = Utils.findRequiredViewAsType(source, R.id.listitem_film_imgv_image, "field 'imgvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.listitem_film_tv_name, "field 'tvName'", TextView.class);
    target.tvExhibition = Utils.findRequiredViewAsType(source, R.id.listitem_film_tv_exhibition, "field 'tvExhibition'", TextView.class);
    target.linearFilm = Utils.findRequiredViewAsType(source, R.id.listitem_film_linear, "field 'linearFilm'", RelativeLayout.class);
    // Looked up only to attach the click listener, so no holder field receives it.
    view = Utils.findRequiredView(source, R.id.listitem_film_cardview, "method 'onClick'");
    filmCardViewClickTarget = view;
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
    FilmAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImage = null;
    target.tvName = null;
    target.tvExhibition = null;
    target.linearFilm = null;

    filmCardViewClickTarget.setOnClickListener(null);
    filmCardViewClickTarget = null;
  }
}
