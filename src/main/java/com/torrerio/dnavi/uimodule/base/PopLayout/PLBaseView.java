/*
 * Base for pop-up layouts: each constructor inflates the subclass's layout into this frame and
 * then calls the subclass's init hook, so a subclass supplies only a layout id and its setup code.
 * Subclasses set mShowMask, which PLStack reads when this view becomes the top of the stack to
 * decide whether the shared mask is shown.
 */
package com.torrerio.dnavi.uimodule.base.PopLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PLBaseView extends FrameLayout {
    protected boolean mShowMask = false;

    public PLBaseView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PLBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PLBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PLBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * This runs from the superclass constructor, so a subclass's own field initializers have not
     * yet run when getLayoutId and init are called.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        init(context);
    }

    protected void showPrompt(String content) {
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Goes through the static stack of the most recently constructed PLContainer, so a container
     * must exist before this is called.
     */
    protected void showMaskView(boolean show) {
        PLContainer.getStack().showMaskView(show);
    }

    protected abstract int getLayoutId();

    protected abstract void init(Context context);

    public void removeView() {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null)
            viewGroup.removeView(this);
    }
}
