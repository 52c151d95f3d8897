/*
 * Binds TestAty's grid view from the layout and clears it again on unbind. The one-argument
 * constructor searches from the window's decor view. unbind nulls target on the first call, so a
 * second call throws IllegalStateException.
 */
package com.telrenor.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.libview.gridview.StaggeredGridView;

public class TestAty_ViewBinding implements Unbinder {
  private TestAty target;

  @UiThread
  public TestAty_ViewBinding(TestAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestAty_ViewBinding(TestAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a StaggeredGridView.
    target.staggeredGridView = Utils.findRequiredViewAsType(source, R.id.aty_test_stagger, "field 'staggeredGridView'", StaggeredGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staggeredGridView = null;
  }
}
