/*
 * Binds the fragment's recycler, refresh layout and empty-state label by id from the inflated
 * view, then clears those fields again on unbind.
 */
package com.telrenor.museum.fgt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.museum.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Play_StadiumName_Fgt_ViewBinding implements Unbinder {
    private Play_StadiumName_Fgt target;

    @UiThread
    public Play_StadiumName_Fgt_ViewBinding(Play_StadiumName_Fgt target, View source) {
        this.target = target;

        // Required lookups: a missing or wrongly typed view fails here instead of leaving a null
        // field.
        target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerView.class);
        target.mSm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'mSm'", SmartRefreshLayout.class);
        target.mTv_Empty = Utils.findRequiredViewAsType(source, R.id.fgt_play_tv_empty, "field 'mTv_Empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Play_StadiumName_Fgt target = this.target;
        // A second unbind call throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRec = null;
        target.mSm = null;
        target.mTv_Empty = null;
    }
}
