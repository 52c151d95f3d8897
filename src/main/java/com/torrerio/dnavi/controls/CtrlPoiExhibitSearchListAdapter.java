/*
 * Binds each exhibit search result to a list row: name, preview image, minutes until the exhibit
 * scene starts, and a star rating. Clicks on the image or the name open the exhibit detail page
 * through an ARouter route. Clicks on the navigation, route and play buttons are registered as
 * child clicks and handled by the list's listener.
 */
package com.torrerio.dnavi.controls;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a3dnavi.R;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.uimodule.SharedUserData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CtrlPoiExhibitSearchListAdapter extends BaseQuickAdapter<ElementCoor, BaseViewHolder> {
    private ImageView mImg_View;// 图片布局

    private TextView mTitle_View;

    private TextView juli ;

    public CtrlPoiExhibitSearchListAdapter(int layoutResId, List data) {
        super(layoutResId,data);
        // Only these three view ids reach the OnItemChildClickListener set by the list.
        addChildClickViewIds(R.id.btnStartNavi, R.id.btnRouteContent,R.id.btn_play);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ElementCoor elementInfo) {
        // These fields are overwritten on each bind and only point at the row being bound at that
        // moment.
        mImg_View = holder.findView(R.id.lyt_bottom_img);
        mTitle_View =  holder.findView(R.id.txtViewElementName);
        juli = holder.findView(R.id.juli);

        holder.setText(R.id.txtViewElementName, "" + elementInfo.elementName);

        String smallMapImageUrl = elementInfo != null ? elementInfo.getMapImageUrl() : null;
        // The list image is loaded from the map image URL, with the stay_pic mipmap used when
        // there is none.
        GlideTools.setPreviewImage(holder.getView(R.id.lyt_bottom_img), smallMapImageUrl, R.mipmap.stay_pic, 10);

        // Rows with no start time hide the text; otherwise it shows the value as minutes until the
        // start.
        if(elementInfo.getExhibitsSceneStartTime()==null){
            juli.setVisibility(View.GONE);
        }else {
            juli.setVisibility(View.VISIBLE);
            holder.setText(R.id.juli,"距离开始"+elementInfo.getExhibitsSceneStartTime()+"分钟");
        }



        if(elementInfo.getEvaluateStar()!=null){
            int mState = 0;
            if (elementInfo != null) {
                // Parsed as a float and truncated, as the detail sheet does: "3" gives 3, "4.5"
                // gives 4. A non-numeric value throws NumberFormatException.
                mState = (int) Float.parseFloat(elementInfo.getEvaluateStar());
            }
            int rateIds[] = {R.mipmap.mapctrl_poidetail_stars_0, R.mipmap.mapctrl_poidetail_stars_1,
                    R.mipmap.mapctrl_poidetail_stars_2, R.mipmap.mapctrl_poidetail_stars_3, R.mipmap.mapctrl_poidetail_stars_4,
                    R.mipmap.mapctrl_poidetail_stars_5};
            // Clamps the star count to the six images: "7" shows 5 stars and "-1" shows 0. A null
            // rating shows 0 stars.
            if (mState < 0) {
                mState = 0;
            } else if (mState >= rateIds.length) {
                mState = rateIds.length - 1;
            }
            holder.setImageResource(R.id.stars, rateIds[mState]);
        }else {
            holder.setImageResource(R.id.stars, R.mipmap.mapctrl_poidetail_stars_0);
        }



        // The image and the name open the same detail route with the same bundle. The listener
        // captures this row's element, so each row opens its own exhibit ID.
        mImg_View.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // 传参 到详情页  (必传值)
                Bundle mBundle = new Bundle();
                mBundle.putString("exhibitsId",elementInfo.getId());//展品Id
                mBundle.putString("upPageName","地图");//上一页面名称
                mBundle.putString("upColumnType","99");//上一个栏目类型 如：小程序、官网
                mBundle.putString("venueId", SharedUserData.getVenueId());
                mBundle.putString("upColumnId","");//上一个栏目Id
                mBundle.putString("columnSort","");//栏目分类
                mBundle.putString("location","");
                ARouter.getInstance()
                        .build("/index/exhibits/details")
                        .withBundle("key",mBundle)
                        .navigation();
            }});
        mTitle_View.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // 传参 到详情页  (必传值)
                Bundle mBundle = new Bundle();
                mBundle.putString("exhibitsId",elementInfo.getId());//展品Id
                mBundle.putString("upPageName","地图");//上一页面名称
                mBundle.putString("upColumnType","99");//上一个栏目类型 如：小程序、官网
                mBundle.putString("venueId", SharedUserData.getVenueId());
                mBundle.putString("upColumnId","");//上一个栏目Id
                mBundle.putString("columnSort","");//栏目分类
                mBundle.putString("location","");
                ARouter.getInstance()
                        .build("/index/exhibits/details")
                        .withBundle("key",mBundle)
                        .navigation();
            }});
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the default view type of the base adapter.
        return super.getItemViewType(position);
    }
}
