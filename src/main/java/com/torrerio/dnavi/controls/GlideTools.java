/*
 * Loads a preview image into an ImageView with Glide, falling back to a local resource, and can
 * round the corners through a centre-crop transformation.
 */
package com.torrerio.dnavi.controls;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

public class GlideTools {
    /**
     * 加载网络图片需要网络权限
     */
    public static void setPreviewImage(ImageView imageView, String url, int defResId, int corner) {
        // Any value that is not a web URL counts as no URL, so the default image is loaded.
        if(url != null && ! Patterns.WEB_URL.matcher(url).matches()) url = null;
        // Corner is given in dp: at density 2, 10 becomes 20 px, and 0 skips the rounding branch.
        int c = ResTools.dp2pix(corner);
        // The view's context must be an Activity, since it is cast; loading into a destroyed
        // activity is skipped.
        if(((Activity)imageView.getContext()).isDestroyed())return;
        if(!TextUtils.isEmpty(url)) {
            if (c!= 0) {
                url = url.trim();
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(c)))
                        .placeholder(defResId)
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(url)
                        .placeholder(defResId)
                        .into(imageView);
            }

        }else{
            // With no usable URL the default resource itself is loaded, without rounding.
            Glide.with(imageView.getContext())
                    .load(defResId)
                    .into(imageView);
        }
    }

    /**
     * Crops the bitmap from its centre to the target size, then rounds its corners with a radius
     * in pixels.
     */
    static class RoundedCornerCenterCrop extends BitmapTransformation {
        private final  int radius;
        RoundedCornerCenterCrop(int radius){
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap bt = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return TransformationUtils.roundedCorners(pool, bt, radius);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }
}
