/*
 * Shows one route point on the map as a window marker with a map-preview image and a flag. The
 * base class builds the window from the poi-marker layout and then calls onInitView to bind the
 * two image views. setData stores the point and loads its preview image. setFocus swaps the flag
 * between its selected and normal icons, but only while the "4" entry of FloorId.mFlags is false.
 */
package com.torrerio.dnavi.mapcontroller.overlay.view;

import android.view.View;
import android.widget.ImageView;

import com.example.a3dnavi.R;
import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.controls.GlideTools;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.RouteLinePoint;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.PathNode;

public class FMRouteImgMarker extends FMWindowMarker {

    RouteLinePoint mElementCoor;
    ImageView mCircleImageView;
    ImageView mBubbleImageView;

    public FMRouteImgMarker(FMMapView mapView, String tag, PathNode pathNode, View customView) {
        super(mapView, tag, pathNode, customView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_poi_marker;
    }

    @Override
    protected void onInitView(View view) {
        mCircleImageView = view.findViewById(R.id.iv_map_image);
        mBubbleImageView = view.findViewById(R.id.iv_blue_flag);
        // This marker has no parent, so the base class subtracts a parent height of 0 and the
        // window is shifted by exactly y = 2.
        setOffset(0,2);
    }

    @Override
    public void setFocus(boolean focus) {
        super.setFocus(focus);

        System.out.println("------FMPoiMarker------setFocus------>" + focus);
        if (focus) {

            // super.setFocus has already marked the view selected and brought it to the front, so
            // this branch only chooses the flag icon.
            if(!FloorId.mFlags.get("4"))
                mBubbleImageView.setImageResource(R.mipmap.ic_route_circle_select);
        } else {
            if(!FloorId.mFlags.get("4"))
                mBubbleImageView.setImageResource(R.mipmap.ic_route_circle);
        }

    }

    public void setData(RouteLinePoint point) {
        mElementCoor = point;

        String url = point.mapImageUrl;


        //设置对应的地图预览图
        GlideTools.setPreviewImage(mCircleImageView, url, R.mipmap.stay_pic, 0);

    }


    public ElementCoor getData() {
        return mElementCoor;
    }
}
