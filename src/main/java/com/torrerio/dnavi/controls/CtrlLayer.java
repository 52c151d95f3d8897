/*
 * A pop-up layer menu over the map that switches the map type, toggles several overlay and message
 * options, and offers point-of-interest shortcuts. init attaches click handling and seeds each
 * checkmark from the shared LayerData singleton, so the panel shows the current state each time it
 * is built. onClick writes every change back to LayerData and then acts on it. The 2D/3D buttons
 * call the IMapController directly, while the toggles and shortcut icons report through
 * OnCtrlLayerListener. setController must be called before a 2D or 3D tap, because those branches
 * use mController without a null check.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.base.WebViewActivity;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLPopView;
import com.torrerio.dnavi.uimodule.menu.MenuModule;
import com.torrerio.searrch.LayerData;

public class CtrlLayer extends PLPopView implements View.OnClickListener {

    /**
     * A tap on this mask view is reported to the listener as onClose.
     */
    View mMaskView;

    /**
     * onClick keeps 2D and 3D mutually exclusive; the panoramic button is never left checked.
     */
    CtrlLayerBtnType m2DMap;
    CtrlLayerBtnType m3DMap;
    CtrlLayerBtnType mARMap;
    /**
     * Each option toggle mirrors one boolean field of LayerData.
     */
    CtrlLayerBtnOption mPassengerHeat;
    CtrlLayerBtnOption mElementHeat;
    CtrlLayerBtnOption mDynamicMessage;
    CtrlLayerBtnOption mPushMessage;
    CtrlLayerBtnOption mAutoPunchOut;

    /**
     * Shortcut icons: top10 shows the radar, and each of the others closes the panel and searches
     * its own keyword.
     */
    private ImageView mTop10_Img, mImg_washroom, mImg_elevator, mImg_exit, mImg_restaurant, mImg_cinema, mImg_luggage;

    private OnCtrlLayerListener mListener;
    private IMapController mController;

    public CtrlLayer(@NonNull Context context) {
        super(context);
    }

    public CtrlLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mapctrl_layer;
    }

    private CtrlPoiSearchList ctrlPoiSearchList;
    private RelativeLayout btn_explain;

    @Override
    protected void init(Context context) {
        //初始化
        int[] ids = new int[]{
                R.id.nav_to_2d,
                R.id.nav_to_3d,
                R.id.nav_to_panoramic,
                R.id.nav_passenger_heat,
                R.id.nav_element_heat,
                R.id.nav_dynamic_message,
                R.id.nav_push_message,
                R.id.nav_auto_punch_out,
        };
        // Each button is fetched as the shared base type only to attach the click handler; the
        // typed fields below look up the same views again.
        for (int id : ids) {
            CtrlLayerBtnBase ctrl = findViewById(id);
            ctrl.setOnClickListener(this);
        }
        mMaskView = findViewById(R.id.maskView);
        mMaskView.setOnClickListener(this);

        m2DMap = findViewById(R.id.nav_to_2d);
        m3DMap = findViewById(R.id.nav_to_3d);
        mARMap = findViewById(R.id.nav_to_panoramic);

        mPassengerHeat = findViewById(R.id.nav_passenger_heat);
        mElementHeat = findViewById(R.id.nav_element_heat);
        mDynamicMessage = findViewById(R.id.nav_dynamic_message);
        mPushMessage = findViewById(R.id.nav_push_message);
        mAutoPunchOut = findViewById(R.id.nav_auto_punch_out);

        mTop10_Img = findViewById(R.id.top10_img);

        mImg_washroom = findViewById(R.id.img_washroom);
        mImg_elevator = findViewById(R.id.img_elevator);
        mImg_exit = findViewById(R.id.img_exit);
        mImg_restaurant = findViewById(R.id.img_restaurant);
        mImg_cinema = findViewById(R.id.img_cinema);
        mImg_luggage = findViewById(R.id.img_luggage);
        ctrlPoiSearchList = new CtrlPoiSearchList(context);

        mTop10_Img.setOnClickListener(this);
        mImg_washroom.setOnClickListener(this);
        mImg_elevator.setOnClickListener(this);
        mImg_exit.setOnClickListener(this);
        mImg_restaurant.setOnClickListener(this);
        mImg_cinema.setOnClickListener(this);
        mImg_luggage.setOnClickListener(this);

        // LayerData is a singleton, so these checkmarks show state that earlier clicks stored
        // there, not layout defaults.
        LayerData layerData = LayerData.getInstance();

        m2DMap.setChecked(layerData.mMapType == LayerData.MapType.MapType_2D);
        m3DMap.setChecked(layerData.mMapType == LayerData.MapType.MapType_3D);
        // Panoramic is never checked, because tapping it opens a web page and does not change the
        // map type.
        mARMap.setChecked(false);

        // This button belongs to the hosting activity, not to this panel; the cast requires the
        // context to be a MainActivity.
        btn_explain = ((MainActivity) getContext()).findViewById(R.id.btn_explain);

        mPassengerHeat.setChecked(layerData.mPassengerHeat);
        mElementHeat.setChecked(layerData.mElementHeat);
        mDynamicMessage.setChecked(layerData.mDynamicMessage);
        mPushMessage.setChecked(layerData.mPushMessage);
        mAutoPunchOut.setChecked(layerData.mAutoPunchOut);
    }

    public void setOnCtrlLayerListener(OnCtrlLayerListener listener) {
        mListener = listener;
    }

    public void setController(IMapController controller) {
        mController = controller;
    }

    @Override
    public void onClick(View v) {
        LayerData layerData = LayerData.getInstance();
        int id = v.getId();
        if (id == R.id.maskView) {
            if (mListener != null) {
                mListener.onClose();
            }
        } else if (id == R.id.nav_to_2d) {
            // The state is stored and both checkmarks are set before the controller switch, so
            // after a 2D tap LayerData says 2D, only 2D is checked, and then the map changes.
            layerData.mMapType = LayerData.MapType.MapType_2D;
            m2DMap.setChecked(true);
            m3DMap.setChecked(false);

            mController.getMapType().setMapType2D();
            showPrompt("2D 模式");
        } else if (id == R.id.nav_to_3d) {
            layerData.mMapType = LayerData.MapType.MapType_3D;
            m2DMap.setChecked(false);
            m3DMap.setChecked(true);

            mController.getMapType().setMapType3D();
            showPrompt("3D 模式");
        } else if (id == R.id.nav_to_panoramic) {
            // Opens a panoramic tour in a web view screen; LayerData and the checkmarks stay as
            // they were.
            WebViewActivity.loadUrl(getContext(), "https://panorama.example/vr/65921/", "全景漫游");
        } else if (id == R.id.top10_img) {
            if (mListener != null) {
                // Shows the radar view, then closes the panel.
                MenuModule.showRadar2(true);
            }
            mListener.onClose();
        } else if (id == R.id.img_washroom) {//卫生间
            // Each shortcut closes the panel, hides the activity's explain button, and then passes
            // its keyword to searchFilter, which runs without a null check, so a listener is
            // required for these icons.
            if (mListener != null) {
                mListener.onClose();
            }
            btn_explain.setVisibility(View.GONE);
            mListener.searchFilter("卫生间");
        } else if (id == R.id.img_elevator) {//电梯
            if (mListener != null) {
                mListener.onClose();
            }
            btn_explain.setVisibility(View.GONE);
            mListener.searchFilter("电梯");
        } else if (id == R.id.img_exit) {//安全通道
            if (mListener != null) {
                mListener.onClose();
            }
            btn_explain.setVisibility(View.GONE);
            mListener.searchFilter("安全通道");
        } else if (id == R.id.img_restaurant) {//餐厅
            if (mListener != null) {
                mListener.onClose();
            }
            btn_explain.setVisibility(View.GONE);
            mListener.searchFilter("餐厅");
        } else if (id == R.id.img_cinema) {//影院
            if (mListener != null) {
                mListener.onClose();
            }
            btn_explain.setVisibility(View.GONE);
            mListener.searchFilter("影院");
        } else if (id == R.id.img_luggage) {//存包处
            if (mListener != null) {
                mListener.onClose();
            }
            btn_explain.setVisibility(View.GONE);
            mListener.searchFilter("存包处");
        } else if (id == R.id.nav_passenger_heat) {
            // Each toggle flips its current checkmark, stores the result in LayerData, shows a
            // prompt for the new state and then notifies the listener; for example, an unchecked
            // button becomes true in all three places.
            boolean checked = !mPassengerHeat.isChecked();
            layerData.mPassengerHeat = checked;
            mPassengerHeat.setChecked(checked);
            if(checked) {
                showPrompt("客流密度开启");
            } else {
                showPrompt("客流密度关闭");
            }

            if (mListener != null) {
                mListener.changePassengerHeatChecked(checked);
            }
        } else if (id == R.id.nav_element_heat) {
            boolean checked = !mElementHeat.isChecked();
            layerData.mElementHeat = checked;
            mElementHeat.setChecked(checked);
            if(checked) {
                showPrompt("地图元素热度开启");
            } else {
                showPrompt("地图元素热度关闭");
            }

            if (mListener != null) {
                mListener.changeElementHotLevelChecked(checked);
            }
        } else if (id == R.id.nav_dynamic_message) {
            boolean checked = !mDynamicMessage.isChecked();
            layerData.mDynamicMessage = checked;
            mDynamicMessage.setChecked(checked);
            if(checked) {
                showPrompt("动态信息播报开启");
            } else {
                showPrompt("动态信息播报关闭");
            }

            if (mListener != null) {
                mListener.changeDynamicMessageChecked(checked);
            }
        } else if (id == R.id.nav_push_message) {
            boolean checked = !mPushMessage.isChecked();
            layerData.mPushMessage = checked;
            mPushMessage.setChecked(checked);
            if(checked) {
                showPrompt("推送消息开启");
            } else {
                showPrompt("推送消息关闭");
            }

            if (mListener != null) {
                mListener.changePushMessageChecked(checked);
            }
        } else if (id == R.id.nav_auto_punch_out) {
            // Unlike the other toggles, auto punch-out shows no prompt.
            boolean checked = !mAutoPunchOut.isChecked();
            layerData.mAutoPunchOut = checked;
            mAutoPunchOut.setChecked(checked);

            if (mListener != null) {
                mListener.changeAutoPunchOutChecked(checked);
            }
        }
    }

    /**
     * Panel callbacks: onClose for dismissal, searchFilter with a keyword, and one method per
     * option toggle that carries its new checked value.
     */
    public interface OnCtrlLayerListener {
        void onClose();

        void searchFilter(String s);

        void changePassengerHeatChecked(boolean checked);

        void changeElementHotLevelChecked(boolean checked);

        void changeDynamicMessageChecked(boolean checked);

        void changePushMessageChecked(boolean checked);

        void changeAutoPunchOutChecked(boolean checked);
    }

    public interface OnCtrlFilterListener {
        void onCancelSearch();

        void onSearchKeyWork(String keyWords);
    }
}
