/*
 * Binds the views of a VolunteerAty screen. The constructor finds each required view under a
 * source view, casts it and stores it in the matching field of the target. It also wires five of
 * those views to forward clicks to target.onClick. The binding keeps the target and those five
 * views so that unbind can later null the target's fields and remove the listeners. Binding runs
 * on the UI thread, and unbind may run only once; a second call throws.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.me.R;
import com.henley.shadowlayout.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owner can release the bound view references through unbind.
 */
public class VolunteerAty_ViewBinding implements Unbinder {


   /**
    * Non-null while bound; unbind sets it to null and uses that as its already-unbound check.
    */
   private VolunteerAty target;
    /**
     * Clickable views are kept only so unbind can remove their listeners; the last of them has no
     * field on the target.
     */
    private View view2131230939;
    private View view2131231874;
    private View view2131231709;
    private View view2131231872;
    private View view2131231703;

    @UiThread
    public VolunteerAty_ViewBinding(VolunteerAty target) {
        // Searches from the activity window's decor view, so the activity's content must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VolunteerAty_ViewBinding(final VolunteerAty target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType looks up the id under source and casts it; the quoted
        // description goes into the error message if the view is missing or has the wrong type.
        target.vollectAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'vollectAty'", RelativeLayout.class);
        target.volunteerHeadBgView = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_head_bg_img, "field 'volunteerHeadBgView'", ImageView.class);
        target.volunteerHeadBodyView = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_body_bg_img, "field 'volunteerHeadBodyView'", ImageView.class);
        target.volunteerTimeTv = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_time, "field 'volunteerTimeTv'", TextView.class);
        target.bookedRecycleView = Utils.findRequiredViewAsType(source, R.id.me_volunteer_booked, "field 'bookedRecycleView'", RecyclerView.class);
        // A view that also takes clicks is first found as a plain View and then cast for its
        // field; the uncast reference is kept so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.me_volunteer_booked_button, "field 'bookedButton' and method 'onClick'");
        target.bookedButton = Utils.castView(view, R.id.me_volunteer_booked_button, "field 'bookedButton'", ImageView.class);
        view2131230939 = view;
        // The debouncing listener suppresses rapid repeat clicks before calling the target's
        // single onClick, which must tell sources apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_shadow, "field 'shadowLayout'", ShadowLayout.class);
        target.volunteerScroll = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_scroll, "field 'volunteerScroll'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.aty_volunteer_type, "field 'volunteerTypeTv' and method 'onClick'");
        target.volunteerTypeTv = Utils.castView(view, R.id.aty_volunteer_type, "field 'volunteerTypeTv'", TextView.class);
        view2131231874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.volunteerServiceStatus = Utils.findRequiredViewAsType(source, R.id.me_volunteer_service_status, "field 'volunteerServiceStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.me_volunteer_failed_status_linear, "field 'volunteerFailedStatusLinear' and method 'onClick'");
        target.volunteerFailedStatusLinear = Utils.castView(view, R.id.me_volunteer_failed_status_linear, "field 'volunteerFailedStatusLinear'", LinearLayout.class);
        view2131231709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.volunteerFailedStatusTv = Utils.findRequiredViewAsType(source, R.id.me_volunteer_failed_status, "field 'volunteerFailedStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aty_volunteer_honor_linear, "field 'volunteerHonorLinear' and method 'onClick'");
        target.volunteerHonorLinear = Utils.castView(view, R.id.aty_volunteer_honor_linear, "field 'volunteerHonorLinear'", LinearLayout.class);
        view2131231872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.volunteerTermTv = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_term, "field 'volunteerTermTv'", TextView.class);
        target.volunteerServiceNameTv = Utils.findRequiredViewAsType(source, R.id.me_volunteer_service_name, "field 'volunteerServiceNameTv'", TextView.class);
        target.volunteerServiceTeamTv = Utils.findRequiredViewAsType(source, R.id.me_volunteer_service_team, "field 'volunteerServiceTeamTv'", TextView.class);
        // Uses the fully qualified name of the same SmartRefreshLayout class that is imported for
        // smartRefreshLayout_booked.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_refresh_layout, "field 'smartRefreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", LinearLayout.class);
        target.smartRefreshLayout_booked = Utils.findRequiredViewAsType(source, R.id.me_volunteer_booked_refresh, "field 'smartRefreshLayout_booked'", SmartRefreshLayout.class);
        target.netErrorBar = Utils.findRequiredViewAsType(source, R.id.aty_volunteer_net_error_bar, "field 'netErrorBar'", LinearLayout.class);
        target.meVolunteerTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_me_volunteer_tab_layout, "field 'meVolunteerTabLayout'", SlidingTabLayout.class);
        target.meVolunteerViewPager = Utils.findRequiredViewAsType(source, R.id.aty_me_volunteer_viewpager, "field 'meVolunteerViewPager'", ViewPager.class);
        // This view is bound only for its click; no target field receives it.
        view = Utils.findRequiredView(source, R.id.aty_volunteer_service, "method 'onClick'");
        view2131231703 = view;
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
        VolunteerAty target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the binding's own reference first, so the binding no longer keeps the activity
        // reachable.
        this.target = null;

        target.vollectAty = null;
        target.volunteerHeadBgView = null;
        target.volunteerHeadBodyView = null;
        target.volunteerTimeTv = null;
        target.bookedRecycleView = null;
        target.bookedButton = null;
        target.shadowLayout = null;
        target.volunteerScroll = null;
        target.volunteerTypeTv = null;
        target.volunteerServiceStatus = null;
        target.volunteerFailedStatusLinear = null;
        target.volunteerFailedStatusTv = null;
        target.volunteerHonorLinear = null;
        target.volunteerTermTv = null;
        target.volunteerServiceNameTv = null;
        target.volunteerServiceTeamTv = null;
        target.smartRefreshLayout = null;
        target.emptyView = null;
        target.smartRefreshLayout_booked = null;
        target.netErrorBar = null;
        target.meVolunteerTabLayout = null;
        target.meVolunteerViewPager = null;

        // Removing each listener drops the anonymous listener that captured target, so the views
        // no longer reach the activity through it.
        view2131230939.setOnClickListener(null);
        view2131230939 = null;
        view2131231874.setOnClickListener(null);
        view2131231874 = null;
        view2131231709.setOnClickListener(null);
        view2131231709 = null;
        view2131231872.setOnClickListener(null);
        view2131231872 = null;
        view2131231703.setOnClickListener(null);
        view2131231703 = null;
    }
}
