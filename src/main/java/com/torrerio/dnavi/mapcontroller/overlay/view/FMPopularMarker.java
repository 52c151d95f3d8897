/*
 * Point-of-interest marker with an extra heat flag icon, built on the parent's views but inflated
 * from its own layout. onInitView runs the parent's binding first and then binds its own fields.
 * The flag's first visibility comes from the heat setting in LayerData at that moment, and
 * gonePopularMarker and visibilityPopularMarker toggle it afterwards. seCountDownInfo is
 * overridden with the same label logic but fewer diagnostic prints.
 */
package com.torrerio.dnavi.mapcontroller.overlay.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.a3dnavi.R;
import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.entity.CountDownInfo;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.searrch.LayerData;

public class FMPopularMarker extends FMPoiMarker {
    /**
     * These fields hide the parent's fields of the same names. onInitView looks them up by the
     * same ids in the same layout, so both sets refer to the same views.
     */
    private TextView mtxt_display_name;
    ImageView mPopulaImageView;
    TextView tv_recent_time;

    public FMPopularMarker(FMMapView mapView, String id, PathNode pathNode, View layout) {
        super(mapView, id, pathNode, layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hot_element;
    }

    @Override
    protected void onInitView(View layout) {
        // The parent call must come first so that its fields, which setData and setFocus use, are
        // bound from this layout too.
        super.onInitView(layout);
        tv_recent_time = layout.findViewById(R.id.tv_recent_time);
        mPopulaImageView = layout.findViewById(R.id.iv_hot_flag);
        mtxt_display_name = layout.findViewById(R.id.txt_display_name);
        // The setting is read only once here; later changes do not reach this marker until one of
        // the two methods below is called.
        if (LayerData.getInstance().mElementHeat) {
            mPopulaImageView.setVisibility(View.VISIBLE);
        } else {
            mPopulaImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void seCountDownInfo(CountDownInfo countDownInfo) {
        System.out.println("---FMPopularMarker---seCountDownInfo---is called ." + countDownInfo.mDate + "," + countDownInfo.mElementId);
        if (tv_recent_time != null && !TextUtils.isEmpty(countDownInfo.mElementId) && !TextUtils.isEmpty(countDownInfo.mDate)) {
            tv_recent_time.setVisibility(View.VISIBLE);
            System.out.println("---FMPopularMarker---seCountDownInfo---is called .---go true---");
            long minutes = TimeUtils.getTimeSpanByNow(countDownInfo.mDate, TimeConstants.MIN);
            System.out.println("-------FMPopularMarker--------seCountDownInfo-----\u5f00\u59cb\u65f6\u95f4\uff1a" + countDownInfo.mDate + "----\u5f53\u524d\u65f6\u95f4\uff1a" + TimeUtils.getNowString() + "---\u5269\u4f59\u5206\u949f\uff1a" + minutes);
            SpanUtils.with(tv_recent_time)
                    .append("距离开始")
                    .append("" + minutes)
                    .setFontSize(16, true)
                    .setBold()
                    .append("分钟")
                    .create();
        } else {
            System.out.println("---FMPopularMarker---seCountDownInfo---is called .---go false---");
            if (tv_recent_time != null) {
                tv_recent_time.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hides the flag with INVISIBLE, which keeps its space; before onInitView has bound the view,
     * this does nothing.
     */
    public void gonePopularMarker() {
        if (mPopulaImageView != null) {
            mPopulaImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void visibilityPopularMarker() {
        if (mPopulaImageView != null) {
            mPopulaImageView.setVisibility(View.VISIBLE);
        }
    }
}
