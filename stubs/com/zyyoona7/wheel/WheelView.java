// Stand-in for the wheel view (com.zyyoona7.wheel, not served): a vertical wheel of items with the
// selected one in the middle. Drag or fling it, or tap an item, and it settles on one item and
// reports it to OnItemSelectedListener. Items show as text: IWheelEntity.getWheelText(), an
// Integer through setIntegerNeedFormat, else toString().
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<T> data = new ArrayList<>();
    private float textSize;
    private int normalItemTextColor = 0xFF999999;
    private int selectedItemTextColor = 0xFF333333;
    private boolean showDivider;
    private int dividerColor = 0xFF000000;
    private float dividerHeight;
    private float lineSpacing;
    private String integerFormat;

    private int selectedItemPosition;
    private int scrollOffsetY;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private float downY;
    private boolean moved;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private OnItemSelectedListener<T> onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = sp(15);
        dividerHeight = dp(1);
        lineSpacing = dp(8);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    //<editor-fold desc="data">
    public void setData(List<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        scroller.forceFinished(true);
        selectedItemPosition = Math.max(0, Math.min(selectedItemPosition, this.data.size() - 1));
        scrollOffsetY = selectedItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public T getSelectedItemData() {
        return selectedItemPosition >= 0 && selectedItemPosition < data.size() ? data.get(selectedItemPosition) : null;
    }

    /** Moves to position at once, without telling the listener. */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffsetY = selectedItemPosition * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** A String.format pattern for Integer items, e.g. "%d年". */
    public void setIntegerNeedFormat(String integerFormat) {
        this.integerFormat = integerFormat;
        requestLayout();
        invalidate();
    }

    protected String getItemText(T item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IWheelEntity) {
            return ((IWheelEntity) item).getWheelText();
        }
        if (item instanceof Integer && integerFormat != null) {
            return String.format(integerFormat, item);
        }
        return item.toString();
    }
    //</editor-fold>

    //<editor-fold desc="style">
    public void setTextSize(float textSize, boolean isSp) {
        this.textSize = isSp ? sp(textSize) : textSize;
        requestLayout();
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        this.normalItemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        this.selectedItemTextColor = color;
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerHeight(float dividerHeight, boolean isDp) {
        this.dividerHeight = isDp ? dp(dividerHeight) : dividerHeight;
        invalidate();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
    //</editor-fold>

    //<editor-fold desc="measure and draw">
    private int itemHeight() {
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.max(1, (int) (fm.descent - fm.ascent + lineSpacing * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float maxWidth = 0;
        for (T item : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(getItemText(item)));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight() + (int) dp(16);
        int height = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollOffsetY = selectedItemPosition * itemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float centerY = (top + bottom) / 2f;
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        int middle = Math.round(scrollOffsetY / (float) itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight - scrollOffsetY;
            boolean selected = Math.abs(itemCenter - centerY) < itemHeight / 2f;
            paint.setColor(selected ? selectedItemTextColor : normalItemTextColor);
            canvas.drawText(getItemText(data.get(i)), centerX, itemCenter + baselineShift, paint);
        }
        canvas.restore();
        if (showDivider) {
            paint.setColor(dividerColor);
            float lineTop = centerY - itemHeight / 2f;
            float lineBottom = centerY + itemHeight / 2f;
            canvas.drawRect(getPaddingLeft(), lineTop - dividerHeight / 2f, getWidth() - getPaddingRight(), lineTop + dividerHeight / 2f, paint);
            canvas.drawRect(getPaddingLeft(), lineBottom - dividerHeight / 2f, getWidth() - getPaddingRight(), lineBottom + dividerHeight / 2f, paint);
        }
    }
    //</editor-fold>

    //<editor-fold desc="touch and scroll">
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int itemHeight = itemHeight();
        int maxOffset = (data.size() - 1) * itemHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                lastTouchY = downY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastTouchY;
                if (!moved && Math.abs(event.getY() - downY) < touchSlop) {
                    return true;
                }
                moved = true;
                lastTouchY = event.getY();
                scrollOffsetY = (int) Math.max(0, Math.min(maxOffset, scrollOffsetY - dy));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (!moved) {
                    // a tap: move to the tapped item
                    float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
                    int target = selectedItemPosition + Math.round((event.getY() - centerY) / itemHeight);
                    target = Math.max(0, Math.min(data.size() - 1, target));
                    scroller.startScroll(0, scrollOffsetY, 0, target * itemHeight - scrollOffsetY, 250);
                    performClick();
                } else {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, scrollOffsetY, 0, -velocity, 0, 0, 0, maxOffset);
                        int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                        scroller.setFinalY(Math.max(0, Math.min(maxOffset, finalY)));
                    } else {
                        int snapped = Math.round(scrollOffsetY / (float) itemHeight) * itemHeight;
                        scroller.startScroll(0, scrollOffsetY, 0, snapped - scrollOffsetY, 200);
                    }
                }
                recycleTracker();
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                int snapped = Math.round(scrollOffsetY / (float) itemHeight) * itemHeight;
                scroller.startScroll(0, scrollOffsetY, 0, snapped - scrollOffsetY, 200);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffsetY = scroller.getCurrY();
            invalidate();
            if (!scroller.isFinished()) {
                return;
            }
        } else if (!scroller.isFinished()) {
            return;
        }
        settle();
    }

    /** When the wheel rests: pick the item in the middle and tell the listener if it changed. */
    private void settle() {
        if (data.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        int position = Math.max(0, Math.min(data.size() - 1, Math.round(scrollOffsetY / (float) itemHeight)));
        int restOffset = position * itemHeight;
        if (restOffset != scrollOffsetY && velocityTracker == null && scroller.isFinished()) {
            scrollOffsetY = restOffset;
            invalidate();
        }
        if (velocityTracker == null && position != selectedItemPosition) {
            selectedItemPosition = position;
            onItemSelected(position);
        }
    }

    /** Tells the listener; subclasses linking several wheels hook in here. */
    protected void onItemSelected(int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }
    //</editor-fold>
}
