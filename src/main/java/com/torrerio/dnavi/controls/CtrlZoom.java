/*
 * A frame that holds zoom-in and zoom-out buttons and hides its content when the frame is not tall
 * enough to show it. The buttons do nothing until setController wires them to an operate
 * controller.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;

/**
 * 缩放地图按钮
 */
public class CtrlZoom extends FrameLayout {
    View mContentView;
    View mBtnZoomIn, mBtnZoomOut;


    public CtrlZoom(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CtrlZoom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtrlZoom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CtrlZoom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mapctrl_zoom, this, true);
        mContentView = findViewById(R.id.contentView);
        mBtnZoomIn = findViewById(R.id.btn_zoomin);
        mBtnZoomOut = findViewById(R.id.btn_zoomout);
    }


    /**
     * 当view大小大于只显示图片的大小时显示，否则不显示
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only rechecked when the bounds change. For example, a 100 px tall frame with 120 px of
        // content makes it INVISIBLE, and a 200 px frame makes it VISIBLE; INVISIBLE still keeps
        // its space.
        if (changed) {
            //自适应屏幕大小，显示不显示按钮
            int cHeight = bottom - top;
            if (cHeight <= mContentView.getHeight()) {
                mContentView.setVisibility(View.INVISIBLE);
            } else {
                mContentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each call replaces both click listeners, which capture the controller, so it must stay
     * usable for as long as the buttons can be tapped.
     */
    public void setController(IOperateController controller) {
        mBtnZoomIn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.zoomIn();
            }
        });
        mBtnZoomOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.zoomOut();
            }
        });
    }
}
