/*
 * Connects a VolunteersAdapter.ViewHolder to the child views of one inflated volunteer row, and
 * later detaches them. The constructor looks up five views by id and stores them straight into the
 * holder's fields. unbind clears those fields again, and it succeeds only once per binding.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

/**
 * Holds the bound holder until unbind; a null value marks a binding that has already been cleared.
 */
public class VolunteersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VolunteersAdapter.ViewHolder target;

    @UiThread
    public VolunteersAdapter$ViewHolder_ViewBinding(VolunteersAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the row has no view with that id or the view is
        // not of the given class. A layout change therefore fails here at bind time rather than as
        // a later null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.listitem_volunteer_tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.listitem_volunteer_tv_date, "field 'tvDate'", TextView.class);
        target.imgvImage = Utils.findRequiredViewAsType(source, R.id.list_item_volunteer_image, "field 'imgvImage'", ImageView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.listitem_volunteer_tv_person, "field 'tvPerson'", TextView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.listitem_volunteer_tv_term, "field 'tvTerm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VolunteersAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeated unbind hits the
        // check above.
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.imgvImage = null;
        target.tvPerson = null;
        target.tvTerm = null;
    }
}
