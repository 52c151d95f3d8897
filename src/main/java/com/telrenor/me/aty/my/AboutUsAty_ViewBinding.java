/*
 * Connects AboutUsAty's layout views to its fields and click handler. The two-argument constructor
 * finds each required view by id under the source view and casts it to the field's type. For the
 * six clickable views it keeps a reference and sets a DebouncingOnClickListener that forwards to
 * onViewClicked. The one-argument form uses the activity window's decor view as source. unbind
 * reverses this: it nulls the activity's fields, detaches every listener and drops the kept views,
 * using the cleared target to refuse a second call.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class AboutUsAty_ViewBinding implements Unbinder {
  private AboutUsAty target;

  /**
   * The six view fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view2131427412;

  private View view2131427409;

  private View view2131427411;

  private View view2131427407;

  private View view2131427413;

  private View view2131427414;

  @UiThread
  public AboutUsAty_ViewBinding(AboutUsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsAty_ViewBinding(final AboutUsAty target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout or the view has another type. The quoted
    // description goes into that error message.
    target.headBgImg = Utils.findRequiredViewAsType(source, R.id.aty_about_us_head_bg_img, "field 'headBgImg'", ImageView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_head_title, "field 'headTitleTv'", TextView.class);
    // The phone, email, QQ and version views are both bound fields and click targets. Each is
    // found once as a plain View, cast for the field, kept, and given a listener.
    view = Utils.findRequiredView(source, R.id.aty_about_us_phone, "field 'aboutUsPhoneTv' and method 'onViewClicked'");
    target.aboutUsPhoneTv = Utils.castView(view, R.id.aty_about_us_phone, "field 'aboutUsPhoneTv'", TextView.class);
    view2131427411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_about_us_email, "field 'aboutUsEmailTv' and method 'onViewClicked'");
    target.aboutUsEmailTv = Utils.castView(view, R.id.aty_about_us_email, "field 'aboutUsEmailTv'", TextView.class);
    view2131427409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_about_us_qq, "field 'aboutUsQqTv' and method 'onViewClicked'");
    target.aboutUsQqTv = Utils.castView(view, R.id.aty_about_us_qq, "field 'aboutUsQqTv'", TextView.class);
    view2131427412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_version, "field 'atyVersion' and method 'onViewClicked'");
    target.atyVersion = Utils.castView(view, R.id.atv_version, "field 'atyVersion'", TextView.class);
    view2131427407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement and privacy rows have no field and are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.aty_about_us_service_agree, "method 'onViewClicked'");
    view2131427413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_about_us_service_policy, "method 'onViewClicked'");
    view2131427414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsAty target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching fields that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBgImg = null;
    target.layoutHead = null;
    target.headTitleTv = null;
    target.aboutUsPhoneTv = null;
    target.aboutUsEmailTv = null;
    target.aboutUsQqTv = null;
    target.atyVersion = null;

    // Detaching matters because each anonymous listener captures the activity, and the views would
    // otherwise keep it reachable.
    view2131427411.setOnClickListener(null);
    view2131427411 = null;
    view2131427409.setOnClickListener(null);
    view2131427409 = null;
    view2131427412.setOnClickListener(null);
    view2131427412 = null;
    view2131427407.setOnClickListener(null);
    view2131427407 = null;
    view2131427413.setOnClickListener(null);
    view2131427413 = null;
    view2131427414.setOnClickListener(null);
    view2131427414 = null;
  }
}
