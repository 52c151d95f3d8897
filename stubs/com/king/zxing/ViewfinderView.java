// Stand-in for zxing-lite 1.x (com.king.zxing, not served): the scan frame drawn over the camera
// preview: the area outside a centred square is dimmed, the square has corner marks and a laser
// line that moves down it over and over.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    private static final long FRAME_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0x7FFFFFFF;
    private static final int CORNER_COLOR = 0xFF1FB3E2;
    private static final int LASER_COLOR = 0xFF1FB3E2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int laserY = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set and style reach only View's constructor, so no scan-frame attributes are
     * read and the colours, frame size and laser stay as the fixed values above; zxing-lite's
     * ViewfinderView takes these from XML attributes (mask, frame, corner and laser colours, label
     * text and more).
     */
    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The scan square, in this view's coordinates. */
    public Rect getFrame() {
        return frame;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int size = (int) (Math.min(w, h) * 0.625f);
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        frame.set(left, top, left + size, top + size);
        laserY = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(FRAME_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(frame, paint);

        float density = getResources().getDisplayMetrics().density;
        int cornerLen = (int) (16 * density);
        int cornerWidth = (int) (4 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(CORNER_COLOR);
        // top-left, top-right, bottom-left, bottom-right
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLen, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLen, paint);
        canvas.drawRect(frame.right - cornerLen, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLen, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLen, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLen, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLen, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLen, frame.right, frame.bottom, paint);

        if (laserY < frame.top || laserY > frame.bottom - cornerWidth) {
            laserY = frame.top;
        }
        paint.setColor(LASER_COLOR);
        canvas.drawRect(frame.left + cornerWidth, laserY, frame.right - cornerWidth, laserY + 2 * density, paint);
        laserY += (int) Math.max(1, 2 * density);

        postInvalidateDelayed(FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
