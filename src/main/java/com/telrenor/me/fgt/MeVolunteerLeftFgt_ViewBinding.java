/*
 * Finds the volunteer service list's recycler view, refresh layout and empty-state layout by id
 * when constructed, and stores them in the fragment's fields. unbind sets those fields back to
 * null and may run only once.
 */
package com.telrenor.me.fgt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.common.widget.RecyclerViewEmptySupport;
import com.telrenor.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeVolunteerLeftFgt_ViewBinding implements Unbinder {
    private MeVolunteerLeftFgt target;

    @UiThread
    public MeVolunteerLeftFgt_ViewBinding(MeVolunteerLeftFgt target, View source) {
        this.target = target;

        // Each lookup fails at construction if the id is absent or the view is not of the given
        // type.
        target.volunteer_recycle = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_left_recycle, "field 'volunteer_recycle'", RecyclerViewEmptySupport.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_volunteer_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeVolunteerLeftFgt target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of running twice.
        this.target = null;

        target.volunteer_recycle = null;
        target.smartRefreshLayout = null;
        target.emptyLayout = null;
    }
}
