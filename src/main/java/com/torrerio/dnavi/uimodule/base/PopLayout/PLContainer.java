/*
 * Root frame for the pop layout: it inflates a layout holding a content area, a mask view and two
 * groups, one for bottom sheets and one for pop views, and creates a PLStack bound to itself. The
 * stack sits in a static field, so PLBaseView and other code reach it through getStack without
 * holding the container.
 */
package com.torrerio.dnavi.uimodule.base.PopLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;

/**
 * popLayout 容器
 */
public class PLContainer extends FrameLayout {
    FrameLayout mContentView;
    View mMaskView;
    Context mContext;
    FrameLayout mGroupBottomSheet;
    FrameLayout mGroupPopView;
    /**
     * Each new container overwrites this during construction, so getStack returns the stack of the
     * most recently constructed container, and null before any exists.
     */
    static PLStack mStack;

    public PLContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PLContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PLContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PLContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.pl_container, this, true);
        mContentView = findViewById(R.id.layout_contentView);
        mMaskView = findViewById(R.id.layout_maskView);
        mGroupBottomSheet = findViewById(R.id.layout_bottomSheet);
        mGroupPopView = findViewById(R.id.layout_popView);
        mStack = new PLStack(this);
    }

    public static PLStack getStack() {
        return mStack;
    }

    /**
     * Inflates the given layout resource into the content area; repeated calls add more children
     * rather than replacing the earlier ones.
     */
    public void setContentView(int resource) {
        LayoutInflater.from(getContext()).inflate(resource, mContentView, true);
    }

    public ViewGroup getContentViewGroup() {
        return mContentView;
    }

    public View getMaskView() {
        return mMaskView;
    }


}
