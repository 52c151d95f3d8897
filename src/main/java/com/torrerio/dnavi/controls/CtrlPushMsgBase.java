/*
 * Base for the push-message views on the map. It inflates the subclass's layout into this
 * FrameLayout, binds the shared image, text and button views, and forwards close and go clicks to
 * a listener. After setController, each map-level change records the level and calls the
 * subclass's update, which uses isSimplePushMsg and canShow to pick visibility. Subclasses supply
 * the layout id and the update rule.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.entity.PushMessage;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleLevelCallback;
import com.torrerio.searrch.LayerData;

/**
 * SimplePushMsg：只有一行字的PushMessage,别人不可见
 * FullPushMsg:有多行字的PushMessage
 */
abstract public class CtrlPushMsgBase extends FrameLayout {

    protected ImageView mImageView;
    protected TextView mTextView;
    /**
     * Not every layout has this button, so it may be null.
     */
    protected Button mBtnGo;
    protected ImageButton mBtnClose;

    protected IMapController mController;
    protected OnCtrlPushMsgListener mListener;
    protected PushMessage mPushMessage;

    public CtrlPushMsgBase(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CtrlPushMsgBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtrlPushMsgBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CtrlPushMsgBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs from every constructor, so it executes before any subclass field initializers.
     * Overrides must call super first, because the shared views are looked up here.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        mImageView = findViewById(R.id.imageView);
        mTextView = findViewById(R.id.textView);
        mBtnClose = findViewById(R.id.btnClose);
        // Closing hides this view directly, then notifies the listener if one is set.
        mBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        });
        mBtnGo = findViewById(R.id.btnGoto);
        // Layouts without btnGoto get no go handler.
        if (mBtnGo != null) {
            mBtnGo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onGoto(mPushMessage);
                    }
                }
            });
        }
    }

    public void setOnCtrlPushMsgListener(OnCtrlPushMsgListener l) {
        this.mListener = l;
    }

    /**
     * Needs a non-null controller. It reads the current level at once and registers a callback
     * that stores each new level and then re-runs update.
     */
    public void setController(IMapController controller) {
        mController = controller;
        mLastMapScale = mController.getOperate().getMapLevel();
        mController.getOperate().addOperateChangedCallback(new SimpleLevelCallback() {
            @Override
            public void onMapLevelChange(int level) {
                mLastMapScale = level;
                update();
            }
        });
    }

    public void setPushMessage(PushMessage pushMessage) {
        this.mPushMessage = pushMessage;
        // A null message clears the text.
        mTextView.setText(pushMessage != null ? pushMessage.pushMessage : "");
    }

    public PushMessage getPushMessage() {
        return mPushMessage;
    }

    /**
     * Last known map level. It stays 0 until setController, so before that isSimplePushMsg returns
     * false.
     */
    private int mLastMapScale;
    private static final int MPALEVEL2_MIN = 1;

    /**
     * True when the level is above MPALEVEL2_MIN: level 2 gives true, and levels 0 and 1 give
     * false.
     */
    public boolean isSimplePushMsg() {
        System.out.println("-----CtrlPushMsgBase------isSimplePushMsg------>" + mLastMapScale);
        return (mLastMapScale>MPALEVEL2_MIN);
    }

    /**
     * Requires both the dynamic-message flag in LayerData and a message that has been set.
     */
    protected boolean canShow() {
        return LayerData.getInstance().mDynamicMessage && mPushMessage != null;
    }

    protected abstract int getLayoutId();

    /**
     * Called on each map-level change after setController; implementations set this view's
     * visibility.
     */
    protected abstract void update();
}
