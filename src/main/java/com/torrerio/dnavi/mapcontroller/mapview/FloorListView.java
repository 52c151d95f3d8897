/*
 * Shows one radio button per map floor, in reverse array order, and keeps the checked button in
 * step with the map controller's current floor in both directions. setMapController fills the list
 * and registers a floor callback. A user check goes through FloorListener, which sets the
 * controller's floor and the auto-floor flag, while programmatic updates detach that listener so
 * they do not feed back. Every button id is the floor's array index plus one, and both directions
 * rely on this to map buttons to floor ids.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.a3dnavi.R;
import com.fengmap.android.map.FMGroupInfo;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleFloorCallback;
import com.torrerio.imb.appconfig.MyApplication;

import java.util.ArrayList;

public class FloorListView extends LinearLayout {


    private IMapController mMapController;
    private FloorListener mFloorListener;
    private RadioGroup mRadioGroup;
    private View mMainView;

    public FloorListView(Context context) {
        super(context);
        initView(context);
    }

    public FloorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ui_supermap_floorlist, this, true);
        mRadioGroup = findViewById(R.id.lst_supermap_floor_list);
        // In the layout editor, sample floors are shown without a listener or controller.
        if (isInEditMode()) {
            // 设计时模式
            mRadioGroup.setVisibility(VISIBLE);
            setData(new int[]{-1, 1, 2, 3, 4, 5}, 1);

        } else {
            mMainView = findViewById(R.id.contentView);
            // The list stays hidden until setData fills it.
            mRadioGroup.setVisibility(INVISIBLE);
            mFloorListener = new FloorListener();
            mRadioGroup.setOnCheckedChangeListener(mFloorListener);

        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The content view is hidden when this view's laid-out height is no more than the content
        // view's own height; for example, a 300px-tall layout with a 300px content view hides it.
        // This is re-evaluated only when the layout bounds change.
        if (changed && mMainView != null) {
            if (bottom - top <= mMainView.getHeight()) {
                mMainView.setVisibility(INVISIBLE);
            } else {
                mMainView.setVisibility(VISIBLE);
            }
        }
    }

    public static void setEnable(){

    }

    public void setMapController(IMapController mapController) {
        this.mMapController = mapController;
        setData(mapController.getOperate().getFloorIds(), mapController.getOperate().getCurrentFloorId());
        setFloorId(mapController.getOperate().getCurrentFloorId());
        // Keeps the checked button following floor changes made elsewhere, such as through the map
        // or location updates.
        mapController.getOperate().addOperateChangedCallback(new SimpleFloorCallback() {
            @Override
            public void onCurrentFloorId(int floorId) {
                setFloorId(floorId);
            }
        });
    }

    private void setFloorId(int floorId) {
        // The button id is the floor's index plus one; for example, floorId 3 in [-1, 1, 2, 3]
        // gives id 4. An unknown floor leaves the selection unchanged.
        int[] floorIds = mMapController.getOperate().getFloorIds();
        int targetId = -1;
        for (int i = 0; i < floorIds.length; i++) {
            if (floorIds[i] == floorId) {
                targetId = i + 1;
                break;
            }
        }
        if (targetId == -1) return;

        if (mRadioGroup.getCheckedRadioButtonId() == targetId) {
            return;
        }

        // The listener is detached while checking, so this programmatic change does not call
        // setCurrentFloorId on the controller or change the auto-floor flag.
        mRadioGroup.setOnCheckedChangeListener(null);
        RadioButton btChecked = mRadioGroup.findViewById(targetId);
        btChecked.setChecked(true);

        mRadioGroup.setOnCheckedChangeListener(mFloorListener);
    }


    /**
     * 设置楼层列表
     */
    void setData(int[] floorIds, int defaultFloor) {
        int floorLength = 0;
        // With null floorIds the loop does not run and the list ends up empty and zero-height.
        if (floorIds != null) {
            floorLength = floorIds.length;
        }

        RadioButton bt;

        // Labels come from the application's group list at the same index i. It must therefore
        // hold at least as many groups as floorIds, in the same order.
        ArrayList<FMGroupInfo> groups = MyApplication.getInstance().getGroups();

        // The list is rebuilt from scratch on every call.
        mRadioGroup.removeAllViews();
        int size = (int) getContext().getResources().getDimension(R.dimen.navilib_padding_36);

        // 倒序显示楼层
        for (int i = floorLength - 1; i >= 0; i--) {
            Math.abs(floorIds[i]);

            // Buttons are added from the last index down, but each keeps id i + 1, so ids still
            // match array positions and not display order.
            bt = (RadioButton) View.inflate(getContext(), R.layout.ui_supermap_floorlist_item, null);
            // This initially checks the button whose floor id is 2; setMapController then calls
            // setFloorId to move the check to the current floor.
            bt.setChecked(floorIds[i]==2);
            System.out.println(groups.get(i).getGroupName()+"---FloorListView---setData--->"+floorIds[i]);
            bt.setText(getFloorName(groups.get(i).getGroupName()));
            bt.setId(i + 1);
            mRadioGroup.addView(bt, new RadioGroup.LayoutParams(size, size));
        }

        ViewGroup.LayoutParams layoutParams = mRadioGroup.getLayoutParams();
        // Sized to exactly one square button per floor.
        layoutParams.height = size * floorLength;
        mRadioGroup.setLayoutParams(layoutParams);

        mRadioGroup.setVisibility(VISIBLE);
    }

    public String getCurrentFloorId(){
        return String.valueOf(mMapController.getOperate().getCurrentFloorId());
    }

    /**
     * Turns the known names F1 to F4 into 1F to 4F and keeps B1. Any other name returns an empty
     * string; for example, "F3" gives "3F". A null name throws NullPointerException from the
     * string switch.
     */
    public String getFloorName(String floorName) {
        String currentFloorName = "";
        switch (floorName) {
            case "F4":
                currentFloorName = "4F";
                break;
            case "F3":
                currentFloorName = "3F";
                break;
            case "F2":
                currentFloorName = "2F";
                break;
            case "F1":
                currentFloorName = "1F";
                break;
            case "B1":
                currentFloorName = "B1";
                break;
            default:
                currentFloorName = "";
                break;
        }
        return currentFloorName;
    }

    class FloorListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Converts the button id back to an array index; for example, checkedId 4 selects
            // floorIds[3].
            int checkedFloorId = mMapController.getOperate().getFloorIds()[checkedId - 1];
            mMapController.getOperate().setCurrentFloorId(checkedFloorId);
            PathNode gpsNode = mMapController.getLocation().getLastLocation();
            if (gpsNode == null || !gpsNode.hasCoor()) {
                return;
            }
            int currentFloorId = gpsNode.getFloorId();
            System.out.println(currentFloorId+"------------MapController------------onLocationChanged-------3-------onCheckedChanged------->"+checkedId);
            // Auto-floor stays on only while the checked floor id equals the last located floor id.
            // Without a located position the flag is left unchanged.
            if(currentFloorId != checkedFloorId){
                MyApplication.getInstance().setAutoFloor(false);
            }else{
                MyApplication.getInstance().setAutoFloor(true);
            }
        }
    }


}
