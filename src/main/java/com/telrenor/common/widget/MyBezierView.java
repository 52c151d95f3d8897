/*
 * Draws a filled wave for a pull-to-refresh header: the area from the top edge down to mWaveTop,
 * closed by a curve that bulges by mWaveHeight. Methods shaped like the SmartRefresh header
 * callbacks feed it. onMoving and onHorizontalDrag write the wave fields and invalidate, and
 * onDraw rebuilds the path from those fields each frame. onReleased hands mWaveHeight to a
 * ValueAnimator whose AnimatorUpdater runs a damped bounce back to flat, and a new pull cancels
 * that bounce.
 */
package com.telrenor.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class MyBezierView extends View {

    protected Paint mPaint = new Paint();
    protected Path mPath = new Path();
    protected int mAccentColor;
    protected int mPrimaryColor;
    protected boolean mEnableHorizontalDrag = false;

    protected int mWaveHeight;
    protected int mWaveTop;
    /**
     * -1 marks that there has been no horizontal drag, which puts the curve's control point at
     * mid-width.
     */
    protected int mWaveOffsetX = -1;
    protected int mWaveOffsetY = 0;
    protected boolean mWavePulling;
    protected boolean mManualAccentColor;
    protected boolean mManualPrimaryColor;

    //<editor-fold desc="Construction">
    public MyBezierView(Context context) {
        this(context, null);
    }
    public MyBezierView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(SmartUtil.dp2px(3));
        setMinimumHeight(SmartUtil.dp2px(100));

        // Only in the editor preview does the wave start 1000px deep; at runtime mWaveTop stays 0
        // until onMoving.
        if (isInEditMode()) {
            mWaveTop = 1000;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BezierRadarHeader);
        mEnableHorizontalDrag = ta.getBoolean(R.styleable.BezierRadarHeader_srlEnableHorizontalDrag, mEnableHorizontalDrag);
        setAccentColor(ta.getColor(R.styleable.BezierRadarHeader_srlAccentColor, 0xffffffff));
        setPrimaryColor(ta.getColor(R.styleable.BezierRadarHeader_srlPrimaryColor, 0xff222222));
        // The two setters above mark both colours as manual, so these lines must follow them to
        // reset each flag to whether the XML really set that colour.
        mManualAccentColor = ta.hasValue(R.styleable.BezierRadarHeader_srlAccentColor);
        mManualPrimaryColor = ta.hasValue(R.styleable.BezierRadarHeader_srlPrimaryColor);
        ta.recycle();
    }

    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }
    //</editor-fold>

    //<editor-fold desc="LayoutManager">
    public void setPrimaryColors(int... colors) {
        // Theme colours apply only where no manual colour exists, and the flag is cleared again
        // after the setter so later calls can still replace the colour. For colors {red, white}
        // with no XML colours, primary becomes red and accent white.
        if (colors.length > 0 && !mManualPrimaryColor) {
            setPrimaryColor(colors[0]);
            mManualPrimaryColor = false;
        }
        if (colors.length > 1 && !mManualAccentColor) {
            setAccentColor(colors[1]);
            mManualAccentColor = false;
        }

    }

    //</editor-fold>

    //<editor-fold desc="View">
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        drawWave(canvas, width);
        super.onDraw(canvas);
    }
    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 400;//延迟400毫秒之后再弹回
    }

    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        mWaveOffsetY = offset;
        // mWavePulling latches once a drag starts, so moves after the finger lifts still reshape
        // the wave until onReleased clears it. With height 200 and offset 260, mWaveTop is 200 and
        // mWaveHeight is 60 times 1.9, cast to 114. At offset 150 the top is 150 and the height is
        // 0, which gives a flat edge.
        if (isDragging || mWavePulling) {
            mWavePulling = true;
            mWaveTop = Math.min(height, offset);
            mWaveHeight = offset - height;
            mWaveHeight = (int) (Math.max(0, mWaveHeight) * 1.9f);//模拟阻尼效果
            invalidate();
        }
    }

    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mWaveTop = height - 1;
        mWavePulling = false;
        // Starting from an mWaveHeight of 114, the keyframes are 114, 0, -91, 0, -45, 0.
        // AnimatorUpdater halves each value, so over 800 ms the edge bows down 57px, then up, then
        // settles flat.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(
                mWaveHeight,
                0,
                -(int) (mWaveHeight * 0.8f),
                0,
                -(int) (mWaveHeight * 0.4f),
                0);
        valueAnimator.addUpdateListener(new AnimatorUpdater(PROPERTY_WAVE_HEIGHT));
        valueAnimator.setInterpolator(new SmartUtil(SmartUtil.INTERPOLATOR_DECELERATE));
        valueAnimator.setDuration(800);
        valueAnimator.start();
    }

    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        mWaveOffsetX = offsetX;
        invalidate();
    }

    public boolean isSupportHorizontalDrag() {
        return mEnableHorizontalDrag;
    }

    //</editor-fold>

    //<editor-fold desc="Setter">
    public MyBezierView setAccentColor(@ColorInt int color) {
        mAccentColor = color;
        mManualAccentColor = true;//是否使用了手动设置过颜色
        return this;
    }

    public MyBezierView setPrimaryColorId(@ColorRes int colorId) {
        return setPrimaryColor(ContextCompat.getColor(getContext(), colorId));
    }

    public MyBezierView setPrimaryColor(@ColorInt int color) {
        mPrimaryColor = color;
        mManualPrimaryColor = true;//是否使用了手动设置过颜色
        return this;
    }

    //</editor-fold>

    /**
     * draw wave shape
     *
     * @param canvas canvas
     * @param width  canvas width
     */
    protected void drawWave(Canvas canvas, int width) {
        mPath.reset();
        // The path runs from the top-left corner down to mWaveTop, along a quadratic curve to the
        // right edge, then back up to the top, so the fill covers everything above the curve. The
        // curve's midpoint sits at mWaveTop plus half of mWaveHeight, and a negative height bends
        // it upward.
        mPath.lineTo(0, mWaveTop);

        mPath.quadTo(mWaveOffsetX >= 0 ? mWaveOffsetX : width / 2f, mWaveTop + mWaveHeight, width, mWaveTop);

        mPath.lineTo(width, 0);
        mPaint.setColor(mPrimaryColor);
        canvas.drawPath(mPath, mPaint);
    }

    //<editor-fold desc="AnimatorUpdater">
    protected final static byte PROPERTY_WAVE_HEIGHT = 1;
    protected class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
        byte propertyName = 0;
        AnimatorUpdater(byte name) {
            propertyName = name;
        }
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            switch (propertyName) {
                case PROPERTY_WAVE_HEIGHT:
                    // A new pull sets mWavePulling, so the bounce stops instead of overwriting the
                    // height that onMoving just set.
                    if (mWavePulling) {
                        animation.cancel();
                        return;
                    }
                    mWaveHeight = (int) animation.getAnimatedValue()/2;//除以2，动画弹性变小...
                    break;
            }
            invalidate();
        }
    };
    //</editor-fold>
}
