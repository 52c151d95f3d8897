/*
 * Finds AnnouncementFgt's list, refresh layout and empty text in the inflated layout and stores
 * them in its package-visible fields, then sets them back to null on unbind. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.telrenor.index.fgt;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 新闻公告列表
 */

public class AnnouncementFgt_ViewBinding implements Unbinder {
    private AnnouncementFgt target;

    @UiThread
    public AnnouncementFgt_ViewBinding(AnnouncementFgt target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.fgt_announcement_linear_list, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fgt_announcement_smart_refresh, "field 'refreshLayout'", RefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fgt_announcement_tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementFgt target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's null checks on refreshLayout rely on these fields being cleared here.
        target.listView = null;
        target.refreshLayout = null;
        target.tvEmpty = null;
    }
}
