/*
 * Pages a fixed set of ImageViews in a ViewPager. Each entry in the list holds the view under the
 * key "view" and an image URL under "url". instantiateItem loads the URL into that view, adds it
 * to the pager and returns the view as the page key. A tap on any image finishes the RouteImageAty
 * that hosts the pager.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telrenor.index.R;
import com.telrenor.index.aty.RouteImageAty;

import java.util.List;
import java.util.Map;

public class MyImageAdapter extends  PagerAdapter {

    /**
     * Each map must hold an ImageView under "view" and a non-null value under "url".
     */
    List<Map<String, Object>> viewLists;
    Context context;

    public MyImageAdapter(List<Map<String, Object>> viewList, Context context) {
        this.viewLists = viewList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView instance that instantiateItem added for this position.
        ImageView view = (ImageView) viewLists.get(position).get("view");
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);        //设置图片显示形式，显示中心
        container.removeView(view);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = (ImageView) viewLists.get(position).get("view");
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);        //设置图片显示形式，显示中心
        // toString means the "url" value may be any object whose text form is the address; a
        // failed load shows the launcher icon.
        Glide.with(context).load(viewLists.get(position).get("url").toString()).error(R.mipmap.ic_launcher).into(view);
        container.addView(view, 0);
        // The context passed to the constructor must be a RouteImageAty, or this cast throws
        // ClassCastException.
        final RouteImageAty routeImageAty = (RouteImageAty) context;
        ((View) viewLists.get(position).get("view")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routeImageAty.finish();
            }
        });
        //返回该View
        return viewLists.get(position).get("view");
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page's view itself as the
        // key object.
        return view == object;
    }
}
