/*
 * Draws a row of dot images where one highlighted dot marks the selected page, for lists whose
 * page count grows as more data loads. setMaxPage rebuilds every dot from the padding and drawable
 * fields, which come from XML attributes or the setters, so those must be set before it is called.
 * pre, next and setPage then move the highlight between existing dots, sharing mCurrentPage and
 * arrList with init. Rebuilding keeps the selected index rather than resetting it, so growing the
 * count leaves the same dot selected.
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

/**
 * viewpager指示器
 * <p>
 *      适用加载更多数据的场景
 *
 */
public class LoadMorePageIndicator extends LinearLayout {

    /**
     * Kept across setMaxPage calls, so it can end up at or past mMaxPage after the count shrinks.
     */
    private int mCurrentPage = 0; //当前页
    private int mMaxPage  = 0;   //最大页
    /**
     * Dots in display order, with index i for page i; null until setMaxPage first runs.
     */
    private ArrayList<ImageView> arrList;
    private int indicatorPaddingLeft;
    private int indicatorPaddingRight;
    private int mCurrent;
    private int mNormal;
    /**
     * Used to build the dot views; the two-context constructor lets it differ from the view's own
     * context.
     */
    private Context mContext;

    /**
     * No attributes are read here, so padding and drawable ids stay zero until the setters are
     * called.
     */
    public LoadMorePageIndicator(Context context) {
        super(context);
        mContext = context;
    }

    public LoadMorePageIndicator(Context mActivity, Context context) {
        super(mActivity);
        mContext = context;
    }

    public LoadMorePageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        loadDefaultDrawable(context,attrs);
    }

    public LoadMorePageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        if(typedArray == null){
            return;
        }
        // Falls back to 10 pixels on each side when an attribute is absent, and to the bundled dot
        // drawables for the images.
        indicatorPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.PageIndicator_indicatorPaddingLeft, 10);
        indicatorPaddingRight = typedArray.getDimensionPixelSize(R.styleable.PageIndicator_indicatorPaddingRight, 10);
        mCurrent = typedArray.getResourceId(R.styleable.PageIndicator_indicatorSelector, R.drawable.dot_focused);
        mNormal = typedArray.getResourceId(R.styleable.PageIndicator_indicatorNormal, R.drawable.dot_normal);
        typedArray.recycle();
    }

    //设置最大的页数
    public void setMaxPage(int max) {
        mMaxPage = max;
        init();

    }

    private void init() {
        removeAllViews();
        arrList = new ArrayList<ImageView>();
        // A zero or negative count leaves the view and list empty, and setPage then ignores every
        // index.
        if(mMaxPage <= 0){
            return;
        }
        for (int i = 0; i < mMaxPage; i++) {
            ImageView img = new ImageView(mContext);
            img.setPadding(indicatorPaddingLeft, 0, indicatorPaddingRight, 0);
            addView(img);
            // Example: with mCurrentPage 2 and a new max of 5, the third dot is highlighted; with
            // a max of 2, no dot is.
            if (i == mCurrentPage) {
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

    //选中前一个
    public void pre() {
        setPage(mCurrentPage - 1);
    }

    //选中后一个
    public void next() {
        setPage(mCurrentPage + 1);
    }

    //设置选中第几个
    public void setPage(int index) {
        // Out-of-range or unchanged indices are ignored, so pre on the first page and next on the
        // last do nothing.
        if (index >= mMaxPage) {
            return;
        } else if (index < 0) {
            return;
        } else if (index == mCurrentPage) {
            return;
        }
        arrList.get(index).setImageResource(mCurrent);;
        if (mCurrentPage < arrList.size()) {
            arrList.get(mCurrentPage).setImageResource(mNormal); //之前选中的页码可能已超出当前列表
        }
        mCurrentPage = index;
    }

}
