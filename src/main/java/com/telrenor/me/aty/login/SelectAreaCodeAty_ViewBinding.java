/*
 * Binds SelectAreaCodeAty's side letter bar and RecyclerView to views found under a root view, and
 * clears both fields on unbind. No click listeners are set.
 */
package com.telrenor.me.aty.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SideBar;
import com.telrenor.me.R;

public class SelectAreaCodeAty_ViewBinding implements Unbinder {
  private SelectAreaCodeAty target;

  @UiThread
  public SelectAreaCodeAty_ViewBinding(SelectAreaCodeAty target) {
    // Uses the decor view as root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaCodeAty_ViewBinding(SelectAreaCodeAty target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SideBar, rather than leaving the field
    // null.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.aty_me_sidebar, "field 'sideBar'", SideBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.aty_me_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaCodeAty target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideBar = null;
    target.mRecyclerView = null;
  }
}
