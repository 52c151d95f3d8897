/*
 * Extends the POI marker with a rank badge for the top ten elements and a countdown to an
 * element's start time. onInitView lets the POI marker bind its own views first, then binds the
 * badge, name and time views and hides the time view. setTop writes the name and picks the badge
 * for a zero-based rank, showing it only while LayerData's mPushMessage is set. seCountDownInfo
 * either fills the time text or hides it.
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
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.searrch.LayerData;

public class FMTop10Marker extends FMPoiMarker {
    static final int[] ICONS = {
            R.mipmap.top1,
            R.mipmap.top2,
            R.mipmap.top3,
            R.mipmap.top4,
            R.mipmap.top5,
            R.mipmap.top6,
            R.mipmap.top7,
            R.mipmap.top8,
            R.mipmap.top9,
            R.mipmap.top10,
    };
    ImageView mTopImageView;
    TextView mtxt_display_name;
    TextView tv_recent_time;

    public FMTop10Marker(FMMapView mapView, String tag, PathNode pathNode, View customView) {
        super(mapView, tag, pathNode, customView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_top10_element;
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);

        mTopImageView = view.findViewById(R.id.iv_top10_flag);
        tv_recent_time = view.findViewById(R.id.tv_recent_time);
        tv_recent_time = view.findViewById(R.id.tv_recent_time);
        mtxt_display_name = view.findViewById(R.id.txt_display_name);
        tv_recent_time.setVisibility(View.GONE);
    }

    /**
     * elementCoor must be non-null, and the name is written only when both the name view and the
     * name exist. At the end the time view is set INVISIBLE, not GONE, so it keeps its space in
     * the layout.
     */
    public void setTop(int top, ElementCoor elementCoor) {
        //更新名字
        if (mtxt_display_name != null && elementCoor.elementName != null){
            mtxt_display_name.setText(elementCoor.elementName);
        }
        // top is a zero-based index into ICONS: 0 shows top1, 9 shows top10, and -1 or 10 hides
        // the badge.
        if (top >= 0 && top < ICONS.length) {

            System.out.println("------FMTop10Marker-----setTop---------top------>" + top);
            mTopImageView.setImageResource(ICONS[top]);
            if(LayerData.getInstance().mPushMessage)
                mTopImageView.setVisibility(View.VISIBLE);
            else
                mTopImageView.setVisibility(View.INVISIBLE);
        } else {
            mTopImageView.setVisibility(View.INVISIBLE);
        }
        //取消Top位置的时间显示
        if (tv_recent_time != null)
            tv_recent_time.setVisibility(View.INVISIBLE);

    }

    public void goneTop10Marker(){
        // INVISIBLE keeps the badge's layout space. Both this method and visibilityTop10Marker do
        // nothing if onInitView has not bound the badge.
        if(null != mTopImageView){
            mTopImageView.setVisibility(View.INVISIBLE);
        }
    }
    public void visibilityTop10Marker(){
        if(null != mTopImageView){
            mTopImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void seCountDownInfo(CountDownInfo info) {

        System.out.println("---FMTop10Marker---seCountDownInfo---is called ." + info.mDate + "," + info.mElementId);
        // info must be non-null because the log line above reads its fields. The countdown shows
        // only when the view exists and both the element id and the date are non-empty.
        if (null != tv_recent_time && !TextUtils.isEmpty(info.mElementId) && !TextUtils.isEmpty(info.mDate)) {
            tv_recent_time.setVisibility(View.VISIBLE);
            System.out.println("---FMTop10Marker---seCountDownInfo---is called .---go true---");
            // TimeUtils computes the minutes from now until mDate from the date string and
            // truncates to whole minutes: a start 30 minutes ahead gives 30, and a start already
            // passed gives a negative number.
            long time = TimeUtils.getTimeSpanByNow(info.mDate,TimeConstants.MIN);
            System.out.println("-------FMTop10Marker--------seCountDownInfo-----开始时间：" +
                    info.mDate + "----当前时间：" +TimeUtils.getNowString() + "---剩余分钟：" + time);
            // Builds the label from the prefix text, then the minute count at font size 16 in
            // bold, then the unit text.
            SpanUtils.with(tv_recent_time)
                    .append("距离开始")
                    .append(time + "")
                    .setFontSize(16,true)
                    .setBold()
                    .append("分钟")
                    .create();
        } else {
            System.out.println("---FMTop10Marker---seCountDownInfo---is called .---go false---");
            if (tv_recent_time != null)
                tv_recent_time.setVisibility(View.GONE);
        }
    }
}
