package com.sylarix.libview.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that does not scroll by itself: it is as tall as all its rows, for use inside a
 * ScrollView.
 */
public class NotRollGridView extends GridView {

    public NotRollGridView(Context context) {
        super(context);
    }

    public NotRollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotRollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
