/*
 * Shows an info bubble for a map element above another window marker, using that marker's path
 * node and height. setData loads the element's preview image and title. The detail button hands
 * the element to the app-wide NaviLib element-info listener. The close button hides the bubble and
 * asks the map controller's marker manager to set focus. onInitView runs inside the base
 * constructor, before mMapController is assigned, so the click handlers read that field only when
 * a click happens.
 */
package com.torrerio.dnavi.mapcontroller.overlay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.a3dnavi.R;
import com.fengmap.android.map.FMMapView;
import com.torrerio.dnavi.controls.GlideTools;
import com.torrerio.dnavi.controls.ResTools;
import com.torrerio.dnavi.entity.ElementInfo;
import com.torrerio.dnavi.mapcontroller.MapController;
import com.torrerio.imb.appconfig.NaviLib;

public class FMRouteInfoMarker extends FMWindowMarker {


    ElementInfo mElement;
    ImageView mImageView;
    TextView mTextView;
    View mBtnDetail;
    View mBtnClose;


    MapController mMapController;

    int mParentHeight;

    public FMRouteInfoMarker(FMMapView mapView, String tag, FMWindowMarker parentMarker,MapController mapController, View customView) {
        super(mapView, tag, parentMarker, customView);
        mMapController = mapController;
    }
    public FMRouteInfoMarker(FMMapView mapView, String tag, FMWindowMarker parentMarker, View customView) {
        super(mapView, tag, parentMarker, customView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_info_window;
    }

    @Override
    protected void onInitView(View view) {
        mImageView = view.findViewById(R.id.iv_main);
        mTextView = view.findViewById(R.id.txt_content);

        setOffset(0, ResTools.dp2pix(10));

        mBtnDetail = view.findViewById(R.id.bt_xq);
        mBtnDetail.setSelected(true);
        mBtnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NaviLib.ElementInfoMethod.OnElementInfoListener listener = NaviLib.ElementInfoMethod.getOnElementInfoListener();

                System.out.println("------FMRouteInfoMarker----onClick-----mBtnDetail---->" + (listener == null || mElement == null));

                // Nothing happens until setData has supplied an element, and nothing happens while
                // no listener is registered.
                if (listener != null && mElement != null)
                    listener.showElementInfo(v.getContext(), mElement.venueId, mElement);
            }
        });

        mBtnClose = view.findViewById(R.id.iv_clear);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("------FMRouteInfoMarker----onClick-----mBtnClose---->" );
                close();
                // the four-argument constructor leaves the controller unset
                if (mMapController != null)
                    mMapController.getMarkerManager().setFocusMarker();
            }
        });
    }

    @Override
    protected void setOffset(float x, float y) {
        // This class's mParentHeight is a separate field from the base one, and nothing here
        // assigns it, so it stays 0 and y passes through unchanged. The base class then subtracts
        // the parent's height: with 10 dp converting to 30 px and a parent 120 px tall, the window
        // offset becomes y = 30 - 120 = -90, which places the bubble above its parent.
        super.setOffset(x, -mParentHeight + y);
    }

    public void setData(ElementInfo info) {
        mElement = info;
        GlideTools.setPreviewImage(mImageView, info.mapImageUrl,R.mipmap.stay_pic,10);

        mTextView.setText(info.getTitle());
    }

}
