// Stand-in for SmartRefreshLayout (not served): a layout around one content view (a list, a
// scroll view...). Pulling the content down past the header's height starts a refresh
// (OnRefreshListener); pulling it up at its end, or scrolling a RecyclerView to its end, starts a
// load-more (OnLoadMoreListener). finishRefresh()/finishLoadMore() close them again.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    protected RefreshHeader mRefreshHeader;
    protected View mHeaderView;
    protected TextFooter mFooterView;
    protected View mContentView;
    /** The view whose scroll position decides whether a pull may start (the content or a list in it). */
    protected View mScrollableView;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableLoadMoreWhenContentNotFull = true;
    protected int mHeaderHeight;
    protected int mFooterHeight;
    protected float mDragRate = 0.5f;
    protected float mMaxDragRate = 2.5f;
    protected int mReboundDuration = 300;
    protected int mPrimaryColor;
    protected int mAccentColor;
    protected boolean mHasPrimaryColor;
    protected boolean mHasAccentColor;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    protected RefreshState mState = RefreshState.None;
    protected int mSpinner;
    protected ValueAnimator mAnimator;

    protected final int mTouchSlop;
    protected float mTouchX;
    protected float mTouchY;
    protected float mDragStartY;
    protected boolean mDragging;
    /** +1 while pulling down (refresh), -1 while pulling up (load more). */
    protected int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipToPadding(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = SmartUtil.dp2px(80);
        mFooterHeight = SmartUtil.dp2px(60);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
        mEnableRefresh = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, mEnableRefresh);
        mManualLoadMore = ta.hasValue(R.styleable.SmartRefreshLayout_srlEnableLoadMore);
        mEnableLoadMore = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, mEnableLoadMore);
        mEnableAutoLoadMore = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableAutoLoadMore, mEnableAutoLoadMore);
        mEnableLoadMoreWhenContentNotFull = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull, mEnableLoadMoreWhenContentNotFull);
        mHeaderHeight = ta.getDimensionPixelSize(R.styleable.SmartRefreshLayout_srlHeaderHeight, mHeaderHeight);
        mFooterHeight = ta.getDimensionPixelSize(R.styleable.SmartRefreshLayout_srlFooterHeight, mFooterHeight);
        mDragRate = ta.getFloat(R.styleable.SmartRefreshLayout_srlDragRate, mDragRate);
        mMaxDragRate = ta.getFloat(R.styleable.SmartRefreshLayout_srlHeaderMaxDragRate, mMaxDragRate);
        mReboundDuration = ta.getInt(R.styleable.SmartRefreshLayout_srlReboundDuration, mReboundDuration);
        mHasPrimaryColor = ta.hasValue(R.styleable.SmartRefreshLayout_srlPrimaryColor);
        mHasAccentColor = ta.hasValue(R.styleable.SmartRefreshLayout_srlAccentColor);
        mPrimaryColor = ta.getColor(R.styleable.SmartRefreshLayout_srlPrimaryColor, 0);
        mAccentColor = ta.getColor(R.styleable.SmartRefreshLayout_srlAccentColor, 0);
        ta.recycle();
    }

    //<editor-fold desc="children">
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a RefreshHeader child becomes the header, and only this stub's own TextFooter
        // becomes the footer. A footer of any other class becomes the content if no content came
        // before it; otherwise it is laid out at the top like content. The library, by contrast,
        // takes any RefreshFooter child as the footer.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeaderView == null) {
                mRefreshHeader = (RefreshHeader) child;
                mHeaderView = child;
            } else if (child instanceof TextFooter) {
                mFooterView = (TextFooter) child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        ensureHeaderAndFooter();
    }

    private void ensureHeaderAndFooter() {
        if (mHeaderView == null) {
            TextHeader header = new TextHeader(getContext());
            mRefreshHeader = header;
            mHeaderView = header;
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        }
        if (mFooterView == null) {
            mFooterView = new TextFooter(getContext());
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        }
        if (mHasPrimaryColor) {
            if (mHasAccentColor) {
                mRefreshHeader.setPrimaryColors(mPrimaryColor, mAccentColor);
                mFooterView.setPrimaryColors(mPrimaryColor, mAccentColor);
            } else {
                mRefreshHeader.setPrimaryColors(mPrimaryColor);
                mFooterView.setPrimaryColors(mPrimaryColor);
            }
        }
        mHeaderView.setVisibility(mEnableRefresh ? VISIBLE : GONE);
        mFooterView.setVisibility(mEnableLoadMore ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeaderView == null) {
            onFinishInflate();
        }
        View scrollable = findScrollableView();
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).removeOnScrollListener(mAutoLoadListener);
            ((RecyclerView) scrollable).addOnScrollListener(mAutoLoadListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /** The content itself if it scrolls, else the first scrolling view inside it. */
    protected View findScrollableView() {
        if (mScrollableView == null && mContentView != null) {
            mScrollableView = findScrollable(mContentView);
            if (mScrollableView == null) {
                mScrollableView = mContentView;
            }
        }
        return mScrollableView;
    }

    private static View findScrollable(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private final RecyclerView.OnScrollListener mAutoLoadListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };
    //</editor-fold>

    //<editor-fold desc="measure and layout">
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            if (child == mHeaderView || child == mFooterView) {
                int h = lp.height > 0 ? lp.height : (child == mHeaderView ? mHeaderHeight : mFooterHeight);
                int heightSpec = lp.height == LayoutParams.WRAP_CONTENT
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                child.measure(getChildMeasureSpec(widthMeasureSpec, hPadding, LayoutParams.MATCH_PARENT), heightSpec);
                if (lp.height == LayoutParams.WRAP_CONTENT && child.getMeasuredHeight() > 0) {
                    if (child == mHeaderView) {
                        mHeaderHeight = child.getMeasuredHeight();
                    } else {
                        mFooterHeight = child.getMeasuredHeight();
                    }
                } else if (lp.height > 0) {
                    if (child == mHeaderView) {
                        mHeaderHeight = lp.height;
                    } else {
                        mFooterHeight = lp.height;
                    }
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + hPadding, widthMeasureSpec), resolveSize(height + vPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mHeaderView) {
                child.layout(left, top - h, left + w, top);
            } else if (child == mFooterView) {
                int bottom = getMeasuredHeight() - getPaddingBottom();
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applySpinner();
    }
    //</editor-fold>

    //<editor-fold desc="touch">
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContentView == null || (!mEnableRefresh && !mEnableLoadMore)
                || (mAnimator != null && mAnimator.isRunning() && !mDragging)) {
            return super.dispatchTouchEvent(ev);
        }
        // Pulls start only from the raw touches seen here, and the stub takes no nested-scroll
        // callbacks, unlike the library, which also acts as a nested-scrolling parent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mTouchX;
                float dy = ev.getY() - mTouchY;
                if (!mDragging) {
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && mState == RefreshState.None) {
                        View scrollable = findScrollableView();
                        if (dy > 0 && mEnableRefresh && !scrollable.canScrollVertically(-1)) {
                            startDrag(ev, 1);
                        } else if (dy < 0 && mEnableLoadMore && !scrollable.canScrollVertically(1)
                                && (mEnableLoadMoreWhenContentNotFull || scrollable.canScrollVertically(-1))) {
                            startDrag(ev, -1);
                        }
                    }
                    if (!mDragging) {
                        return super.dispatchTouchEvent(ev);
                    }
                }
                float pulled = (ev.getY() - mDragStartY) * mDragRate;
                if (mDragDirection > 0) {
                    int max = (int) (mHeaderHeight * mMaxDragRate);
                    moveSpinner((int) Math.max(0, Math.min(max, pulled)), true);
                    setState(mSpinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    int max = (int) (mFooterHeight * mMaxDragRate);
                    moveSpinner((int) Math.min(0, Math.max(-max, pulled)), true);
                    setState(-mSpinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                if (mSpinner == 0 && pulled * mDragDirection < 0) {
                    // pushed back past the start: hand the gesture back to the content
                    stopDrag();
                    setState(RefreshState.None);
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                    mTouchX = ev.getX();
                    mTouchY = ev.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    stopDrag();
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return mDragging || super.dispatchTouchEvent(ev);
        }
    }

    private void startDrag(MotionEvent ev, int direction) {
        mDragging = true;
        mDragDirection = direction;
        mDragStartY = ev.getY() - direction * mTouchSlop / 2f;
        getParent().requestDisallowInterceptTouchEvent(true);
        // the content gets a cancel: it no longer sees this gesture
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void stopDrag() {
        mDragging = false;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }
    //</editor-fold>

    //<editor-fold desc="refresh and load more">
    protected void startRefresh() {
        if (mState.isOpening() || mState.isFinishing()) {
            return;
        }
        mRefreshHeader.onReleased(this, mHeaderHeight, (int) (mHeaderHeight * mMaxDragRate));
        setState(RefreshState.Refreshing);
        animateSpinner(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                mRefreshHeader.onStartAnimator(SmartRefreshLayout.this, mHeaderHeight, (int) (mHeaderHeight * mMaxDragRate));
            }
        });
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    protected void startLoadMore() {
        if (!mEnableLoadMore || mState.isOpening() || mState.isFinishing()) {
            return;
        }
        setState(RefreshState.Loading);
        animateSpinner(-mFooterHeight, null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            int delay = mRefreshHeader.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            if (mState == RefreshState.RefreshFinish) {
                                setState(RefreshState.None);
                            }
                        }
                    });
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    if (mState == RefreshState.LoadFinish) {
                        setState(RefreshState.None);
                    }
                }
            });
        }
        return this;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    protected void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mFooterView != null) {
            mFooterView.onStateChanged(this, old, state);
        }
    }

    protected void animateSpinner(int to, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == to) {
            mAnimator = null;
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, to);
        animator.setDuration(mReboundDuration);
        animator.setInterpolator(new SmartUtil(SmartUtil.INTERPOLATOR_VISCOUS_FLUID));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((int) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    protected void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mRefreshHeader != null) {
            int max = (int) (mHeaderHeight * mMaxDragRate);
            mRefreshHeader.onMoving(isDragging, mHeaderHeight == 0 ? 0 : spinner * 1f / mHeaderHeight, spinner, mHeaderHeight, max);
        }
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }
    //</editor-fold>

    //<editor-fold desc="settings">
    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(enabled ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        if (mFooterView != null) {
            mFooterView.setVisibility(enabled ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Giving a listener turns load-more on, unless it was set on or off by hand before. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore && listener != null) {
            mEnableLoadMore = true;
            if (mFooterView != null) {
                mFooterView.setVisibility(VISIBLE);
            }
        }
        return this;
    }
    //</editor-fold>

    //<editor-fold desc="default header and footer">
    /** The header shown when the layout names none: one line of text telling the state. */
    protected static class TextHeader extends InternalAbstract implements RefreshHeader {
        private final TextView mText;

        TextHeader(Context context) {
            super(context, null, 0);
            mText = new TextView(context);
            mText.setTextColor(0xff666666);
            mText.setTextSize(14);
            mText.setText("下拉可以刷新");
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mText, lp);
        }

        @Override
        public void setPrimaryColors(int... colors) {
            if (colors.length > 0) {
                setBackgroundColor(colors[0]);
            }
            if (colors.length > 1) {
                mText.setTextColor(colors[1]);
            }
        }

        @Override
        public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
            mText.setText(success ? "刷新完成" : "刷新失败");
            return 300;
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    mText.setText("下拉可以刷新");
                    break;
                case ReleaseToRefresh:
                    mText.setText("释放立即刷新");
                    break;
                case Refreshing:
                    mText.setText("正在刷新...");
                    break;
                default:
                    break;
            }
        }
    }

    /** The footer below the content: one line of text telling the load-more state. */
    protected static class TextFooter extends TextView {

        TextFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(0xff666666);
            setTextSize(14);
            setText("上拉加载更多");
        }

        void setPrimaryColors(int... colors) {
            if (colors.length > 0) {
                setBackgroundColor(colors[0]);
            }
            if (colors.length > 1) {
                setTextColor(colors[1]);
            }
        }

        void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    setText("释放立即加载");
                    break;
                case Loading:
                    setText("正在加载...");
                    break;
                case LoadFinish:
                    setText("加载完成");
                    break;
                default:
                    break;
            }
        }
    }
    //</editor-fold>
}
