/*
 * A checkable menu button made of a background image, a check image and a title, whose layout is
 * supplied by each subclass. Every constructor first calls init, which inflates the subclass
 * layout and looks up the three views. After that, if XML attributes are present, it applies
 * backImage, checkImage, title and checked from the CtrlLayerBtnBase styleable. The checked state
 * is a plain flag, shown only through the visibility of the check image.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;

public abstract class CtrlLayerBtnBase extends FrameLayout {

    ImageView mImageView;
    ImageView mCheckView;
    TextView mTitleView;

    /**
     * Starts false, so init hides the check image until an attribute or setChecked says otherwise.
     */
    boolean mChecked;


    public CtrlLayerBtnBase(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CtrlLayerBtnBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initAttributeSet(context, attrs);
    }

    public CtrlLayerBtnBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttributeSet(context, attrs);
    }

    public CtrlLayerBtnBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        initAttributeSet(context, attrs);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        // Without attributes (the code-only constructor), the views keep whatever images and text
        // the layout itself sets.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CtrlLayerBtnBase);
            Drawable backImg = array.getDrawable(R.styleable.CtrlLayerBtnBase_backImage);
            Drawable checkImg = array.getDrawable(R.styleable.CtrlLayerBtnBase_checkImage);
            String title = array.getString(R.styleable.CtrlLayerBtnBase_title);

            // A button whose XML omits checked starts unchecked.
            boolean checked = array.getBoolean(R.styleable.CtrlLayerBtnBase_checked, false);

            mImageView.setImageDrawable(backImg);
            mCheckView.setImageDrawable(checkImg);
            mTitleView.setText(title);
            setChecked(checked);

            // Recycling releases the TypedArray, so it must come after all the reads above.
            array.recycle();
        }

    }

    /**
     * This is called from the base constructor before subclass fields are set, so implementations
     * must return a fixed resource id and not read their own fields.
     */
    protected abstract int getLayoutId();

    private void init(Context context) {
        // Because attachToRoot is true, the inflated layout becomes a child of this frame, and the
        // lookups below search inside it.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        mImageView = findViewById(R.id.imageView);
        mCheckView = findViewById(R.id.checkView);
        mTitleView = findViewById(R.id.titleView);

        setChecked(mChecked);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        // INVISIBLE rather than GONE keeps the check image's space, so toggling does not shift the
        // title or image.
        mCheckView.setVisibility(checked ? VISIBLE : INVISIBLE);
    }
}
