/*
 * Provides a map control bar with a layer button and a route button, plus a confirmation popup,
 * built from the mapctrl_menu and popuplayout layouts. Button clicks go through onClick. The layer
 * button asks the registered callback to show the layer panel. The route button either toggles
 * route selection or opens the popup, depending on flags in FloorId.mFlags and the application's
 * show-window setting. The route button and the callback are static, so the static helpers
 * setFalse and selectRoute act on whichever instance last initialised or registered them. Route
 * selection is mirrored into MyApplication's selected menu value and the "tjlx" entry of the
 * "data" preferences.
 */
package com.torrerio.dnavi.controls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.uimodule.menu.MenuModule;
import com.torrerio.imb.appconfig.MyApplication;

public class CtrlMenu extends FrameLayout implements View.OnClickListener {
    /**
     * Appending hashCode lets log lines from separate instances be told apart.
     */
    private final String TAG = CtrlMenu.class.getName() + hashCode();

    public interface OnCtrlMenuCallback {
        boolean hasLocation();

        void showLayer(boolean show);

        void showRoute(boolean show);

        void showFilter(boolean show);

        void showRadar(boolean show);

        void showExhibitionSearch(boolean bool);
    }

    private IMapController mMapController;


    public void setMapController(IMapController mapController){
        this.mMapController = mapController;
        // The controller is also kept in a static field so it can be reached without holding an
        // instance.
        mMapController2 = mapController;
    }

    public static IMapController mMapController2;



    private Activity mContext;

    View mContentView;
    private SharedPreferences.Editor edit;
    private SharedPreferences data;

    ImageButton mBtnLayer;
    /**
     * Static and reassigned by every init, so the static selection helpers change the button of
     * the most recently created instance.
     */
    public static ImageButton mBtnRoute;

    static OnCtrlMenuCallback mCallback;

    /**
     * The hosting context must be a MainActivity; this cast runs as the instance is created,
     * before init, and fails otherwise.
     */
    private MainActivity mainActivity = (MainActivity) getContext();

    public CtrlMenu(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CtrlMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtrlMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CtrlMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private PopupWindow popupWindow;
    private View contentView;
    private void init(Context context) {
        // Each new instance clears flag "1", so the popup that can follow a route deselection
        // stays off until something sets the flag again.
        FloorId.mFlags.put("1", false);
        mContext = (Activity) getContext();
        data = mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        edit = data.edit();

        LayoutInflater.from(context).inflate(R.layout.mapctrl_menu, this, true);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popuplayout, null);
        // Passing true makes the popup focusable; together with setOutsideTouchable, a tap outside
        // it dismisses it.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        mBtnLayer = (ImageButton) findViewById(R.id.btnLayer);
        mBtnRoute = (ImageButton) findViewById(R.id.btnRoute);

        mBtnLayer.setOnClickListener(this);
        mBtnRoute.setOnClickListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setOnCtrlMenuCallback(OnCtrlMenuCallback cb) {
        mCallback = cb;
    }

    public static void setFalse(){
        setRouteSelected(false);
    }
    public static void setFalseRadar(){
    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, "onClick: "+view.hashCode()+" mBtnRoute  "+mBtnRoute.hashCode());
        if (view == mBtnLayer) {
            System.out.println("---点击了图层菜单---");
            if (isRouteSelected()) {
                if (mCallback != null) {
                    mCallback.showLayer(true);
                }
            } else {
                if (mCallback != null) {
                    mCallback.showLayer(true);
                }
            }

        } else if (view == mBtnRoute) {
            // When flag "3" is set, a route tap only asks for confirmation and leaves the
            // selection unchanged.
            if(FloorId.mFlags.get("3")){
                pupwWindow();
            }else{
                RouteLineManager.getInstance().hide();
                // The new state is the inverse of the button's current selection, so repeated taps
                // alternate between selected and deselected.
                setRouteSelected(!view.isSelected());
                isShowWindow = MyApplication.getInstance().isShowWindow();
                RelativeLayout btnExplain  =  mainActivity.findViewById(R.id.btn_explain);
                if (!isRouteSelected()) {
                    btnExplain.setVisibility(VISIBLE);
                    edit.putBoolean("tjlx", false);
                    edit.commit();
                    // When a deselection happens while the show-window setting and flag "1" are
                    // both on, the button is re-selected and the popup decides the outcome. Only
                    // its Yes handler fully clears the route state.
                    if (isShowWindow &&  FloorId.mFlags.get("1")){
                        mBtnRoute.setSelected(true);
                        pupwWindow();
                    }
                }else{
                    btnExplain.setVisibility(GONE);
                    edit.putBoolean("tjlx", true);
                    edit.commit();
                }
            }
        }
    }

    private boolean isShowWindow;

    public static void selectRoute(){
        setRouteSelected(true);
    }
    /**
     * Dims the activity window to alpha 0.4 while the popup is shown; the dismiss listener
     * restores alpha 1. Each call replaces the three listeners set by the previous call.
     */
    public void pupwWindow(){
        final WindowManager.LayoutParams wlBackground = mContext.getWindow().getAttributes();
        wlBackground.alpha = 0.4f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(wlBackground);
        TextView Yes = contentView.findViewById(R.id.btn_yes);
        TextView No = contentView.findViewById(R.id.btn_no);
        popupWindow.showAtLocation(this, Gravity.CENTER, Gravity.CENTER,48);

        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Resets the route tour state: window and tour flags off, flags "1" and "3" false, all
        // menu modules cleared, selected menu 0, route info null and the route line hidden.
        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().setShowWindow(false);
                MyApplication.getInstance().setInRecommonRouteTour(false);
                FloorId.mFlags.put("1",false);
                // The button is already unselected before setFalse runs, so setRouteSelected sees
                // no change and does not call showRoute(false).
                mBtnRoute.setSelected(false);
                MenuModule menuController = new MenuModule((BaseMapActivity) getContext(), mMapController);
                menuController.clearAllModule();
                setFalse();
                MyApplication.getInstance().setShowWindow(false);
                MyApplication.getInstance().setSelectedMenu(0);
                FloorId.mFlags.put("3",false);
                MyApplication.getInstance().setSelectedRouteInfo(null);
                RouteLineManager.getInstance().hide();
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
    }

    public void hideRouteList() {
        System.out.println("------CtrlMenu------hideRouteList------is---called.");
        setRouteSelected(false);
    }

    public boolean isRouteSelected() {
        return mBtnRoute.isSelected();
    }

    /**
     * Sets the menu value to 2 when selected and 0 otherwise. The callback fires only when the
     * button's state actually changes, so calling this twice with false notifies at most once.
     */
    private static void setRouteSelected(boolean select) {
        System.out.println("-----CtrlMenu------setRouteSelected--------是否选中推荐路线--------------->" + select);
        MyApplication.getInstance().setSelectedMenu(select ? 2 : 0);
        if (!select) {
            MyApplication.getInstance().setInRecommonRouteTour(false);
        }
        if (mBtnRoute != null) {
            if (mBtnRoute.isSelected() != select) {
                mBtnRoute.setSelected(select);
                if (mCallback != null) {
                    mCallback.showRoute(select);
                }
            }
        }
    }

    /**
     * Sets the menu value to 4 when on and 0 when off, hiding the explain button while exhibit
     * search is active. A callback must be registered first, since it is called without a null
     * check.
     */
    public void setExhibitSearchSelected(boolean bool) {
        System.out.println("-----CtrlMenu------是否选中展品探索--------------->" + bool);
        MyApplication.getInstance().setSelectedMenu(bool ? 4 : 0);
        if(bool){
            ((RelativeLayout) mainActivity.findViewById(R.id.btn_explain)).setVisibility(GONE);
        }
        else {
            ((RelativeLayout) mainActivity.findViewById(R.id.btn_explain)).setVisibility(VISIBLE);
        }
        mCallback.showExhibitionSearch(bool);
    }
    /**
     * Writes true to "tjlx" whatever the argument is, and sets the button directly without
     * notifying the callback.
     */
    public void setRouteChecked(boolean checked) {
        System.out.println("-----CtrlMenu------setRouteChecked--------是否选中推荐路线------checked--------->" + checked);
        MyApplication.getInstance().setSelectedMenu(checked ? 2 : 0);
        edit.putBoolean("tjlx", true);
        edit.commit();
        mBtnRoute.setSelected(checked);
    }

    /**
     * Shows the view with id aaa only when it exists and hasNew is true; otherwise an existing
     * view is hidden.
     */
    public void hasNewExhibitSearchData(boolean hasNew) {
        final RelativeLayout btn = (RelativeLayout) mainActivity.findViewById(R.id.aaa);
        if (btn != null && hasNew) {
            btn.setVisibility(View.VISIBLE);
        } else if (btn != null) {
            btn.setVisibility(View.GONE);
        }
    }
}
