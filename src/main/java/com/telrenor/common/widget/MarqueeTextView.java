/*
 * An announcement ticker. The constructors inflate a layout that holds a ViewFlipper and start it
 * flipping before any text exists. setTextArrays then fills it with one single-line TextView per
 * announcement map, and releaseResources stops it. Each map supplies the title shown and the ids
 * that a click passes through ARouter to the notice detail route.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.R;

import java.util.List;
import java.util.Map;

/**
 * 
* @Description: 滚动公告
 */
public class MarqueeTextView extends LinearLayout {

	private View marqueeTextView;
	private ViewFlipper viewFlipper;
	private Context mContext;
	public MarqueeTextView(Context context) {
		super(context);
		// mContext must be set before initBasicView, which inflates the layout and loads the
		// animations with it.
		mContext=context;
		initBasicView();
	}
	
	public MarqueeTextView(Context context,AttributeSet attrs){
		super(context,attrs);
		mContext=context;
		initBasicView();
	}
	
	/**
	 * 
	* @Description: TODO(设置显示文字)
	* @param texts
	 */
	public void setTextArrays(List<Map<String, String>> texts){
		initMarqueeTextView(texts);
	}

	/**
	 * 
	* @Description: TODO(初始化滚动文字视图)
	 */
	public void initBasicView() {
		// Inflating without a parent drops the layout root's own params, and the explicit
		// MATCH_PARENT by WRAP_CONTENT params below replace them.
		marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.marquee_textview_layout, null);
		LinearLayout.LayoutParams marqueeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(marqueeTextView, marqueeParams);

		viewFlipper = (ViewFlipper) marqueeTextView.findViewById(R.id.viewFlipper);
		// 设置进入动画
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right));
		// 设置出去动画
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_left));
		// 开始轮播
		viewFlipper.startFlipping();
	}

	/**
	 * 
	* @Description: TODO(初始化数据)
	* @param texts
	 */
	public void initMarqueeTextView(List<Map<String, String>> texts) {
		// An empty list returns without clearing, so the previous announcements stay on screen.
		if(texts.isEmpty()){
			 return;
		}
		viewFlipper.removeAllViews();
		for (int i = 0; i < texts.size(); i ++) {
			// Each listener captures its own map, so a click opens the announcement whose title
			// that TextView shows.
			Map<String,String> newsBean=texts.get(i);
			TextView textView = new TextView(mContext);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("announceId", newsBean.get("announceId"));
					bundle.putString("title",newsBean.get("title"));
					bundle.putString("upColumnType", "08");
					bundle.putString("upColumnId", "");
					bundle.putString("upPageName", "场馆主页");
					bundle.putString("venueId", newsBean.get("venueId"));
					bundle.putString("upColumnId", "");
					bundle.putString("columnSortLabel", "资讯");
					// The map's upColumnId is sent as columnSort, while the bundle's own
					// upColumnId key is always the empty string; the other page and column fields
					// are fixed values.
					bundle.putString("columnSort",newsBean.get("upColumnId"));
					bundle.putString("location","000000");
					ARouter.getInstance().build("/index/notice/detail").withBundle("key", bundle).navigation();
				}
			});
			textView.setText(newsBean.get("title"));
			textView.setTextColor(Color.parseColor("#666666"));
			textView.setTextSize(14);
			textView.setSingleLine(true);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			viewFlipper.addView(textView, textParams);
		}
	}


	/**
	 * 
	* @Description: TODO(停止轮播，释放资源)
	 */
	public void releaseResources(){
		// After this runs viewFlipper is null, so setTextArrays must not be called again on this
		// view.
		if(null != marqueeTextView){
			if(null != viewFlipper){
				viewFlipper.stopFlipping();
				viewFlipper.removeAllViews();
				viewFlipper = null;
			}
			marqueeTextView = null;
		}
	}
	
	
}
