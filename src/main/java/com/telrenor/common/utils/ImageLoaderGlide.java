/*
 * Loads an image URL into an ImageView with Glide, center-cropped and rounded by
 * GlideRoundTransform, with one drawable used while loading, for a null URL and on failure.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载圆角
 */

public class ImageLoaderGlide {


    public static void imageLoader(Context context, String url, int round, int place, ImageView imageView) {
        // Disk caching is off, so every load fetches the URL again instead of reusing a stored
        // copy.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用图片磁盘缓存
                .transform(new GlideRoundTransform(round));
        Glide.with(context)
                .load(url)
                .apply(options)
                .placeholder(place)  //占位图
                .fallback(place)    //url为空的时候,显示的图片
                .error(place)   //图片加载失败后，显示的图片
                .into(imageView);

    }
}
