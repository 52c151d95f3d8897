/*
 * Looks up the eight views of the medal hall layout, stores them in a MedalHallAty's fields, and
 * clears those fields again in unbind. No listeners are set, so unbind only has to mark itself
 * cleared and null the fields. Construction must run on the UI thread, and the activity's fields
 * hold views only between construction and unbind.
 */
package com.telrenor.me.aty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.me.R;

public class MedalHallAty_ViewBinding implements Unbinder {

    private MedalHallAty target;

    @UiThread
    public MedalHallAty_ViewBinding(MedalHallAty target) {
        // The search root is the window's decor view, so the content layout must be in place
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalHallAty_ViewBinding(MedalHallAty target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws at bind time,
        // and the message names the field.
        target.medalHallHeadAty = Utils.findRequiredViewAsType(source, R.id.aty_layout_head, "field 'medalHallHeadAty'", RelativeLayout.class);
        target.medalHeadImg = Utils.findRequiredViewAsType(source, R.id.aty_medal_hall_head_img, "field 'medalHeadImg'", ImageView.class);
        target.medalHeadTwoImg = Utils.findRequiredViewAsType(source, R.id.aty_medal_hall_head_two_img, "field 'medalHeadTwoImg'", ImageView.class);
        target.medalRecycleView = Utils.findRequiredViewAsType(source, R.id.aty_medal_recycle, "field 'medalRecycleView'", RecyclerView.class);
        target.medalHallBeatUserTv = Utils.findRequiredViewAsType(source, R.id.aty_medal_hall_beat_user_tv, "field 'medalHallBeatUserTv'", TextView.class);
        target.medalHallGetTv = Utils.findRequiredViewAsType(source, R.id.aty_medal_hall_get_tv, "field 'medalHallGetTv'", TextView.class);
        target.meadlHallAllTv = Utils.findRequiredViewAsType(source, R.id.aty_medal_hall_all_tv, "field 'meadlHallAllTv'", TextView.class);
        target.medalHallProgressBar = Utils.findRequiredViewAsType(source, R.id.aty_medal_hall_pb, "field 'medalHallProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MedalHallAty target = this.target;
        // target was set to null by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any use of these activity fields sees null.
        target.medalHallHeadAty = null;
        target.medalHeadImg = null;
        target.medalHeadTwoImg = null;
        target.medalRecycleView = null;
        target.medalHallBeatUserTv = null;
        target.medalHallGetTv = null;
        target.meadlHallAllTv = null;
        target.medalHallProgressBar = null;

    }
}
