/*
 * Horizontal tab strip bound to a ViewPager. setViewPager stores the titles, listens for page
 * changes and builds one TextView per title. A tap calls setCurrentTab, which moves the pager, and
 * onPageSelected keeps currentTab in step when the pager moves on its own. updateTabSelection
 * restyles every tab, scrolls the chosen one toward the centre and invalidates, so onDraw paints a
 * short bar under it. Subclasses can change tab widths through tabLayoutParams.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 与ViewPager联动的标签栏：每个标题一个标签，点击标签切页，翻页时选中标签加粗变色，
 * 下面画指示条，并滚动让选中标签可见。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds the tab views in title order, so a child's index equals its page index.
     */
    protected final LinearLayout tabsContainer;
    protected ViewPager viewPager;
    protected String[] titles;
    /**
     * Page index of the selected tab; onDraw uses it to find where to paint the indicator.
     */
    protected int currentTab;

    protected int textSelectColor = Color.rgb(0x21, 0x96, 0xF3);
    protected int textUnselectColor = Color.rgb(0x66, 0x66, 0x66);
    /**
     * Takes textSelectColor only in the constructor, so later changes to that field do not
     * recolour the indicator.
     */
    protected final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float indicatorHeight;
    protected float indicatorWidth;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the container to the full width, which the default weighted tabs
        // need to share it equally.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, so without this the indicator would not appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        // The indicator is 2 dp high and 20 dp wide.
        indicatorHeight = 2 * density;
        indicatorWidth = 20 * density;
        indicatorPaint.setColor(textSelectColor);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        this.viewPager = vp;
        this.titles = titles;
        // Removing first keeps a repeated call from registering the listener twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    protected void notifyDataSetChanged() {
        // Rebuilds all tabs from scratch, so it can be called again after the titles change.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            // Copied into a final local, so each click listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            tabsContainer.addView(tab, tabLayoutParams());
        }
        // Restyles the tabs for the page the pager showed when it was bound.
        updateTabSelection(currentTab);
    }

    /** 标签等分宽度。 */
    protected LinearLayout.LayoutParams tabLayoutParams() {
        return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            // When the page actually changes, the pager calls onPageSelected, which runs
            // updateTabSelection again with the same index.
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    protected void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.getPaint().setFakeBoldText(selected);
        }
        // An index outside the tabs gives null, and scrolling is skipped.
        View selectedTab = tabsContainer.getChildAt(position);
        if (selectedTab != null) {
            // Centres the tab. Example: tab left 400, tab width 100 and strip width 600 give 400 −
            // 250 = 150, which puts the tab's centre at the strip's centre.
            smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // The bar is centred under the selected tab and sits just above the bottom padding.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - indicatorWidth / 2, bottom - indicatorHeight,
                center + indicatorWidth / 2, bottom, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
