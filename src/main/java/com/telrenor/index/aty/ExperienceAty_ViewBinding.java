/*
 * Binds ExperienceAty's two view fields by looking up their ids in the window's decor view or in a
 * given root view, and clears them again on unbind. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, and names the field in its message. A second call to unbind
 * throws IllegalStateException because target is already null.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class ExperienceAty_ViewBinding implements Unbinder {
  private ExperienceAty target;

  @UiThread
  public ExperienceAty_ViewBinding(ExperienceAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceAty_ViewBinding(ExperienceAty target, View source) {
    this.target = target;

    target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.aty_experience_relative_bar, "field 'relativeLayoutBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.aty_experience_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBar = null;
    target.recyclerView = null;
  }
}
