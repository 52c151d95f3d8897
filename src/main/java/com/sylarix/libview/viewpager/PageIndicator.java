/*
 * Draws a row of dot images where one highlighted dot marks the selected page. setMaxPage rebuilds
 * every dot from the stored padding and drawable ids and resets the selection to the first dot on
 * each call. pre, next and setPage then move the highlight by swapping drawables on two existing
 * dots, relying on the arrList and mCurrentPage that init fills. The padding and drawable setters
 * only take effect at the next setMaxPage call.
 */
package com.sylarix.libview.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sylarix.libview.R;

import java.util.ArrayList;

public class PageIndicator extends LinearLayout {
    private int mCurrentPage = 0;
    private int mMaxPage = 0;
    /**
     * Dots in display order, with index i for page i; null before the first setMaxPage.
     */
    private ArrayList<ImageView> arrList;
    private int indicatorPaddingLeft;
    private int indicatorPaddingRight;
    private int mCurrent;
    private int mNormal;
    private Context mContext;

    /**
     * No attributes are read here, so padding and drawable ids start at zero until the setters
     * run.
     */
    public PageIndicator(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The first context backs the layout itself; the second builds the dot views.
     */
    public PageIndicator(Context mActivity, Context context) {
        super(mActivity);
        mContext = context;
    }


    public PageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        loadDefaultDrawable(context,attrs);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        loadDefaultDrawable(context,attrs);
    }

    /**
     * 读取默认drawable
     *
     * */
    private void loadDefaultDrawable(Context context,AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);
        // Defaults are 10 pixels of padding per side and the bundled focused and normal dots.
        indicatorPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.PageIndicator_indicatorPaddingLeft, 10);
        indicatorPaddingRight = typedArray.getDimensionPixelSize(R.styleable.PageIndicator_indicatorPaddingRight, 10);
        mCurrent = typedArray.getResourceId(R.styleable.PageIndicator_indicatorSelector, R.drawable.dot_focused);
        mNormal = typedArray.getResourceId(R.styleable.PageIndicator_indicatorNormal, R.drawable.dot_normal);
        typedArray.recycle();
    }


    public void setMaxPage(int max) {
        mMaxPage = max;
        init();
    }

    private void init() {
        removeAllViews();
        // Resetting to 0 keeps mCurrentPage inside the new list, which setPage relies on when it
        // clears the old dot.
        mCurrentPage = 0;
        arrList = null;
        arrList = new ArrayList<ImageView>();
        // A zero or negative count leaves no dots, and setPage then ignores every index.
        if (mMaxPage <= 0) {
            return;
        }
        for (int i = 0; i < mMaxPage; i++) {
            ImageView img = new ImageView(mContext);
            img.setPadding(indicatorPaddingLeft, 0, indicatorPaddingRight, 0);
            addView(img);
            if (i == 0) {

                img.setImageResource(mCurrent);
                arrList.add(img);
            } else {
                img.setImageResource(mNormal);
                arrList.add(img);
            }

        }
    }

    /**
     * 设置默认shape
     * */
    public void setNormalDrawable(int drawable){
        mNormal = drawable;
    }

    /**
     *设置选中后shape
     * */
    public void setCurrentDrawable(int drawable){
        mCurrent = drawable;
    }

    /**
     *设置左边距
     * */
    public void setIndicatorPaddingLeft(int paddingLeft){
        indicatorPaddingLeft = paddingLeft;
    }

    /**
     *设置右边距
     * */
    public void setIndicatorPaddingRight(int paddingRight){
        indicatorPaddingRight = paddingRight;
    }

    public void pre() {
        setPage(mCurrentPage - 1);
    }

    public void next() {
        setPage(mCurrentPage + 1);
    }

    public void setPage(int index) {
        // Example: with 3 pages and page 2 selected, next asks for 3, which fails this check and
        // changes nothing.
        if (index >= mMaxPage) {
            return;
        } else if (index < 0) {
            return;
        } else if (index == mCurrentPage) {
            return;
        }
        arrList.get(index).setImageResource(mCurrent);;
        arrList.get(mCurrentPage).setImageResource(mNormal);

        mCurrentPage = index;
    }

}
