/*
 * Map window marker for a point of interest: a round image loaded with Glide, a name, a bubble
 * icon that reflects focus, and a countdown label. onInitView binds all four views from the layout
 * and must come before the other methods, which use them. setData loads the element's map image
 * URL and sets the name. seCountDownInfo either shows the minutes until a start time or hides the
 * label.
 */
package com.torrerio.dnavi.mapcontroller.overlay.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.a3dnavi.R;
import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.entity.CountDownInfo;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.PathNode;

public class FMPoiMarker extends FMWindowMarker {
    private TextView mtxt_display_name;
    ImageView mBubbleImageView;
    ImageView mCircleImageView;
    private ElementCoor mElementCoor;
    TextView tv_recent_time;

    public FMPoiMarker(FMMapView mapView, String id, PathNode pathNode, View layout) {
        super(mapView, id, pathNode, layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_poi_marker_test;
    }

    @Override
    protected void onInitView(View layout) {
        mCircleImageView = layout.findViewById(R.id.iv_map_image);
        mBubbleImageView = layout.findViewById(R.id.iv_blue_flag);
        tv_recent_time = layout.findViewById(R.id.tv_recent_time);
        mtxt_display_name = layout.findViewById(R.id.txt_display_name);
        setOffset(0, 2);
    }

    @Override
    public void setFocus(boolean focus) {
        // The base focus state is updated before the icon changes; when the flag is true the icon
        // is left as it was.
        super.setFocus(focus);
        System.out.println("------FMPoiMarker------setFocus---setImageResource--->" + (mBubbleImageView != null));
        if (focus) {
            // The icon changes only when FloorId.mFlags maps "4" to false. A missing key throws
            // while unboxing.
            if (FloorId.mFlags.get("4") == false) {
                mBubbleImageView.setImageResource(R.mipmap.ic_route_circle_select);
            }
        } else {
            if (FloorId.mFlags.get("4") == false) {
                mBubbleImageView.setImageResource(R.mipmap.ic_route_circle);
            }
        }
    }

    public void setData(ElementCoor data) {
        mElementCoor = data;
        // Uses mapImageUrl, not the default URL that the cartoon marker loads; a null field throws
        // on trim.
        String resultUrl = data.mapImageUrl.trim();
        // The name is set only when both the element name and the text view exist; otherwise the
        // previous text stays.
        if (data.elementName != null && mtxt_display_name != null) {
            mtxt_display_name.setText(data.elementName.toString());
        }
        Glide
            .with(mCircleImageView)
            .asBitmap()
            .error(R.mipmap.stay_pic)// 图片加载出错后的占位图
            .placeholder(R.mipmap.stay_pic)// 在请求还在进行中时的占位图
            .load(resultUrl)
            .into(mCircleImageView);
    }

    /**
     * countDownInfo must not be null, since the first log line reads it before any check.
     */
    public void seCountDownInfo(CountDownInfo countDownInfo) {
        System.out.println("---FMPoiMarker---seCountDownInfo---is called ." + countDownInfo.mDate + "," + countDownInfo.mElementId);
        // The label is shown only when the view exists and both the element id and the date are
        // non-empty; if any part is missing, the else branch runs.
        if (tv_recent_time != null && !TextUtils.isEmpty(countDownInfo.mElementId) && !TextUtils.isEmpty(countDownInfo.mDate)) {
            tv_recent_time.setVisibility(View.VISIBLE);
            System.out.println("---FMPoiMarker---seCountDownInfo---is called .---go true---");
            // Minutes between now and mDate, as TimeUtils computes them from the date string; the
            // value is positive while mDate is still ahead.
            long minutes = TimeUtils.getTimeSpanByNow(countDownInfo.mDate, TimeConstants.MIN);
            System.out.println("-------FMPoiMarker--------seCountDownInfo-----\u5f00\u59cb\u65f6\u95f4\uff1a" + countDownInfo.mDate + "----\u5f53\u524d\u65f6\u95f4\uff1a" + TimeUtils.getNowString() + "---\u5269\u4f59\u5206\u949f\uff1a" + minutes);
            // A style set after an append applies to the text just appended, so only the minute
            // count is size 16 and bold. With 30 minutes the label reads 距离开始30分钟.
            SpanUtils.with(tv_recent_time)
                    .append("距离开始")
                    .append("" + minutes)
                    .setFontSize(16, true)
                    .setBold()
                    .append("分钟")
                    .create();
        } else {
            // These prints only report which of the three conditions held; the only visible effect
            // of this branch is hiding the label.
            System.out.println("---FMPoiMarker---seCountDownInfo---is called .---go false---");
            if (tv_recent_time != null) {
                System.out.println("---FMPoiMarker---seCountDownInfo---is called .---go false---1");
            }
            if (!TextUtils.isEmpty(countDownInfo.mElementId)) {
                System.out.println("---FMPoiMarker---seCountDownInfo---is called .---go false---2");
            }
            if (!TextUtils.isEmpty(countDownInfo.mDate)) {
                System.out.println("---FMPoiMarker---seCountDownInfo---is called .---go false---3");
            }
            if (tv_recent_time != null) {
                // INVISIBLE keeps the label's space in the layout, so the marker's size does not
                // change.
                tv_recent_time.setVisibility(View.INVISIBLE);
            }
        }
    }

    public ElementCoor getData() {
        return mElementCoor;
    }
}
