/*
 * A detail panel that adds a preview image and a "more" button to the base panel's route, navigate
 * and close actions. setData resets the preview to the placeholder, and a later setElementInfo
 * call with fetched info swaps in the thumbnail.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.mapcontroller.PoiNode;

/**
 * 搜索咨询结果详情-展厅
 */
public class CtrlSearchDetailCinema extends CtrlSearchDetailBase {
    Button mBtnMore;
    ImageView mImagePreView;
    ElementInfo mElementInfo;
    public CtrlSearchDetailCinema(@NonNull Context context) {
        super(context);
    }

    public CtrlSearchDetailCinema(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlSearchDetailCinema(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlSearchDetailCinema(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void init(Context context) {
        // The base init runs first so the shared views exist; the more button forwards the current
        // result only when a listener is set.
        super.init(context);
        mImagePreView = (ImageView) findViewById(R.id.lyt_bottom_img);
        mBtnMore = (Button) findViewById(R.id.btnRouteContent);
        mBtnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) mListener.onDetailMore(mResultItem);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_cinema_interactive;
    }

    /**
     * 展品数据
     */
    @Override
    public void setData(PoiNode entity) {
        super.setData(entity);
        // Clearing the element info on every new result keeps the previous result's thumbnail from
        // showing.
        setElementInfo(null);
    }

    public void setElementInfo(ElementInfo info){
        mElementInfo = info;
        // A null info gives a null URL, which GlideTools replaces with the stay_pic placeholder;
        // 10 is the corner radius in dp.
        String preViewUrl = info!=null ? info.getThumbnailUrl() : null;
        GlideTools.setPreviewImage(mImagePreView,preViewUrl,R.mipmap.stay_pic,10);
    }
}
