/*
 * Map window marker that shows an element's default image, loaded with Glide into a single
 * ImageView. onInitView binds that view and sets a vertical offset from a dimension resource.
 * setData must come after it, since it loads into that view, and it stores the element so getData
 * can return it.
 */
package com.torrerio.dnavi.mapcontroller.overlay.view;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.a3dnavi.R;
import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.mapcontroller.PathNode;

import java.util.ArrayList;

public class FMCartoonMarker extends FMWindowMarker {
    private ImageView mImageView;
    private ArrayList<ElementCoor> mElementCoors;
    private ElementCoor mElementCoor;

    public FMCartoonMarker(FMMapView mapView, String id, PathNode pathNode, View layout) {
        super(mapView, id, pathNode, layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_cartoon_marker;
    }

    @Override
    protected void onInitView(View layout) {
        mImageView = layout.findViewById(R.id.iv_blue_flag);
        setOffset(0, layout.getResources().getDimension(R.dimen.navilib_padding_12));
    }

    public void setData(ElementCoor data) {
        mElementCoor = data;
        // The URL is trimmed before loading; a null field throws here.
        String resultUrl = data.mapImageDefaultUrl.trim();
        // Each call starts a new Glide request into the same view, which replaces any earlier
        // request for that view.
        Glide
            .with(mImageView)
            .asBitmap()
            .error(R.mipmap.stay_pic)// 图片加载出错后的占位图
            .placeholder(R.mipmap.stay_pic)// 在请求还在进行中时的占位图
            .load(resultUrl)
            .into(mImageView);
    }

    public ElementCoor getData() {
        return mElementCoor;
    }

    public ArrayList<ElementCoor> getDatas() {
        return mElementCoors;
    }
}
