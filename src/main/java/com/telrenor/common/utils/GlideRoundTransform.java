/*
 * A Glide bitmap transformation that center-crops the image to the requested size, then draws it
 * with rounded corners into a same-sized ARGB_8888 bitmap taken from Glide's pool. The corner
 * radius is fixed per instance when it is constructed.
 */
package com.telrenor.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * @描述：[圆角]
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    //默认圆角大小为4dp
    public GlideRoundTransform() {
        this(4);
    }

    //这里可以自己定义图片圆角的大小
    public GlideRoundTransform(int dp) {
        // dp is converted to pixels with the system display density. For example, the default 4 dp
        // at density 3.0 gives a 12 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {

        // Cropping first means the radius applies to the final output size, not the source size.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints source pixels in place of a solid color, and drawRoundRect confines
        // them to the rounded shape.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Pixels outside the rounded rectangle are not drawn, so the corners keep the bitmap's
        // earlier content, which is transparent for a newly created bitmap.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
