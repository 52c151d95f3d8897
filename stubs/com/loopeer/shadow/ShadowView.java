// Stand-in for ShadowView (com.loopeer.shadow, not served): a FrameLayout that draws a rounded
// card (backgroundColor, cornerRadius) with a soft shadow (shadowColor, shadowRadius, offset
// shadowDx/shadowDy) around it, inside a margin of shadowMargin; the children sit on the card.
// A shadow colour of 0 draws no shadow. Attributes: res/values/attrs_stubs.xml.
package com.loopeer.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.R;

public class ShadowView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private int shadowColor;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private float cornerRadius;
    private int cardColor;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowView);
        shadowColor = ta.getColor(R.styleable.ShadowView_shadowColor, 0x33000000);
        shadowRadius = ta.getDimension(R.styleable.ShadowView_shadowRadius, 4 * density);
        shadowDx = ta.getDimension(R.styleable.ShadowView_shadowDx, 0);
        shadowDy = ta.getDimension(R.styleable.ShadowView_shadowDy, 1 * density);
        cornerRadius = ta.getDimension(R.styleable.ShadowView_cornerRadius, 0);
        cardColor = ta.getColor(R.styleable.ShadowView_backgroundColor, 0xFFFFFFFF);
        int margin = ta.getDimensionPixelSize(R.styleable.ShadowView_shadowMargin, 0);
        ta.recycle();
        if (margin > 0) {
            setPadding(getPaddingLeft() + margin, getPaddingTop() + margin,
                    getPaddingRight() + margin, getPaddingBottom() + margin);
        }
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
        card.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        paint.setColor(cardColor);
        if (shadowColor != 0 && shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawRoundRect(card, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
