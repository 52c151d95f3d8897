/*
 * A compass overlay for the map. After setMapController, the needle image turns by the negative of
 * the map's rotation angle, so it counter-rotates as the map turns, and both compass images are
 * hidden whenever the applied rotation is zero. Tapping the needle resets the map and the needle
 * to 0 unless FloorId.mFlags maps "4" to true. mMapController is null until setMapController is
 * called, and until then the tap reset and onChangeRotate return without doing anything.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.controller.INaviController;
import com.torrerio.dnavi.mapcontroller.controller.IOperateController;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleAngleCallback;

public class CtrlCompass extends FrameLayout {
    private ImageView mCompassImageView;
    private ImageView mCompassBg_img;

    private IMapController mMapController;
    public CtrlCompass(Context context) {
        super(context);
        init(context);
    }

    public CtrlCompass(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtrlCompass(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mapctrl_compass, this, true);
        mCompassImageView = (ImageView) findViewById(R.id.imageView);
        mCompassBg_img = (ImageView) findViewById(R.id.compass_img_bg);
        mCompassImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset happens only when FloorId.mFlags maps "4" to false and a controller is
                // attached.
                if(!FloorId.mFlags.get("4")) {
                    if (mMapController == null) {
                        return;
                    }
                    mMapController.getOperate().setRotateAngle(0);
                    mCompassImageView.setRotation(0);
                }
            }
        });

        // The needle starts at 0 before any controller is attached.
        mCompassImageView.setRotation(0);
    }

    /**
     * mapController must not be null, because its current angle is read at once. For example, a
     * map angle of 30 gives a needle rotation of -30. Each call adds another MapChangedCallback
     * instance.
     */
    public void setMapController(IMapController mapController) {
        mMapController = mapController;
        float map_angle = mapController.getOperate().getRotateAngle();
        float rotation = -map_angle;
        mCompassImageView.setRotation(rotation);

        mapController.getOperate().addOperateChangedCallback(new MapChangedCallback());
    }

    /**
     * While navigation is active, this snaps both the needle and the map back to 0; otherwise it
     * leaves them unchanged.
     */
    private void onChangeRotate() {
        if (mMapController == null) {
            return;
        }
        INaviController navi = mMapController.getNavi();
        IOperateController operate = mMapController.getOperate();
        if (navi.isNavigating()) {
            mCompassImageView.setRotation(0);
            operate.setRotateAngle(0);
        }
    }

    class MapChangedCallback extends SimpleAngleCallback {
        @Override
        public void onMapAngleChange(double angle) {
            // Example: a map angle of 45.0 gives a rotation of -45, and both images are shown. An
            // angle of 0 gives -0.0f, and in Java -0.0f == 0 is true, so both images are hidden
            // for a zero angle of either sign.
            float rotation = (float)-angle;
            mCompassImageView.setRotation(rotation);
            //旋转角度为0时隐藏指南针
            float appliedRotation = mCompassImageView.getRotation();
            if(appliedRotation!=0 && appliedRotation != -0){
                mCompassBg_img.setVisibility(VISIBLE);
                mCompassImageView.setVisibility(VISIBLE);
            }else if(appliedRotation==0 || appliedRotation == -0){
                mCompassBg_img.setVisibility(GONE);
                mCompassImageView.setVisibility(GONE);
            }
        }
    }
}
