// Stand-in for ShadowLayout (com.henley.shadowlayout, not served): a FrameLayout that draws a soft
// shadow (shadowColor, shadowRadius, offset shadowDx/shadowDy, rounded by cornerRadius) around its
// content; it keeps room for the shadow with padding. A shadow colour of 0 draws no shadow.
// Attributes: res/values/attrs_stubs.xml.
package com.henley.shadowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.R;

public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int shadowColor;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowColor = ta.getColor(R.styleable.ShadowLayout_shadowColor, 0x33000000);
        shadowRadius = ta.getDimension(R.styleable.ShadowLayout_shadowRadius, 5 * density);
        shadowDx = ta.getDimension(R.styleable.ShadowLayout_shadowDx, 0);
        shadowDy = ta.getDimension(R.styleable.ShadowLayout_shadowDy, 0);
        cornerRadius = ta.getDimension(R.styleable.ShadowLayout_cornerRadius, 0);
        ta.recycle();
        int room = (int) Math.ceil(shadowRadius);
        setPadding(getPaddingLeft() + room + (int) Math.max(0, -shadowDx), getPaddingTop() + room + (int) Math.max(0, -shadowDy),
                getPaddingRight() + room + (int) Math.max(0, shadowDx), getPaddingBottom() + room + (int) Math.max(0, shadowDy));
        setWillNotDraw(false);
        // the shadow layer of a Paint is drawn in software only
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadowColor != 0 && shadowRadius > 0) {
            rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        super.onDraw(canvas);
    }
}
