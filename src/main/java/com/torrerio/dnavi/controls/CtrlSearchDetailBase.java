/*
 * A bottom-sheet panel that shows one search result and lets the user preview a route to it, start
 * navigation to it, or close it, while subclasses supply the layout and may add views.
 * setController and setOnCtrlSearchDetailListener fill static fields that every panel shares. The
 * controller must be set before any button is pressed, because the click handlers call into it.
 * The listener is optional, since each call to it is null-checked. setData stores the PoiNode that
 * later becomes the route end point, while the start point is read from the controller's last
 * location each time it is used. The route button's selected state doubles as the on/off state of
 * the route preview.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.lidroid.xutils.util.LogUtils;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.mapcontroller.mapview.RouteLineManager;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMWindowMarker;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBottomSheet;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLContainer;
import com.torrerio.dnavi.uimodule.search.SearchModule;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.utils.LogHandler;

/**
 * 搜索资讯结果详情
 */
abstract public class CtrlSearchDetailBase extends PLBottomSheet {
    ImageButton mBtnClose;
    TextView mBtnRoute, mBtnNavi, mTitleView;
    PoiNode    mResultItem;
    /**
     * Static, so a listener set through any panel instance replaces it for all panels and for the
     * static closeDetail2.
     */
    public static OnCtrlSearchDetailListener mListener;
    /**
     * Static like mListener, so the last controller set by any panel is used everywhere, including
     * closeDetail2.
     */
    public static IMapController mMapController;
    public CtrlSearchDetailBase(@NonNull Context context) {
        super(context);
    }

    public CtrlSearchDetailBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CtrlSearchDetailBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtrlSearchDetailBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looks up views by id, so the layout must already be inflated; a missing id leaves a null
     * view and the next call on it throws. CtrlSearchDetailCinema calls this first so these fields
     * exist before it adds its own.
     */
    protected void init(Context context) {
        mTitleView = (TextView) findViewById(R.id.txtViewElementName);
        mTitleView.setText("");
        mBtnRoute = (TextView) findViewById(R.id.btnRouteAnalysis);
        // Passes the inverse of the button's selected state, so a tap on an unselected button
        // shows the route and a tap on a selected one hides it.
        mBtnRoute.setOnClickListener(v->showRoute(! mBtnRoute.isSelected()));
        mBtnNavi = (TextView) findViewById(R.id.btnStartNavi);
        mBtnNavi.setOnClickListener(v->startNavi());
        mBtnClose = (ImageButton) findViewById(R.id.btnBottomDelete);
        mBtnClose.setOnClickListener(v->closeDetail());
        mShowMask = true;

        //点击蒙版时关闭弹框
        View view = PLContainer.getStack().getMaskView();
        // Only hooked when the stack has a mask view; tapping it runs the same closeDetail as the
        // close button.
        if (view != null) view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("-----CtrlSearchDetailBase-------点击遮罩时关闭弹框----->");
                closeDetail();
            }
        });
    }
    /**
     * Static close that needs no instance: it clears the route, notifies the listener, resets the
     * focus marker and the search selection, but leaves the application's stored marker and the
     * route line manager as they are. Needs mMapController to have been set through some panel.
     */
    public static void closeDetail2() {
        if(mListener != null){
            System.out.println("-----CtrlSearchDetailBase--------init----mBtnClose--打开详情后再关闭设置为不选中状态----->");
        }
        mMapController.getNavi().clearRoute();
        if (mListener != null) mListener.onClose();
        mMapController.getMarkerManager().setFocusMarker();
        SearchModule module = (SearchModule)PLContainer.getStack().findModule("search");
        if(module != null){
            module.selectedPosition(-1);
        }
    }
    /**
     * Undoes what a route preview or navigation start may have set: the navigator's route, the
     * application-wide marker and the drawn route line. The listener's onClose runs after the
     * marker is cleared. Finally the focus marker is reset and -1 is passed to selectedPosition,
     * but only when the search module is on the stack.
     */
    public void closeDetail() {
        if(mListener != null) {
            System.out.println("-----CtrlSearchDetailBase--------init----mBtnClose--打开详情后再关闭设置为不选中状态----->");
        }
        mMapController.getNavi().clearRoute();
        MyApplication.getInstance().setMarker(null);
        if (mListener != null) mListener.onClose();
        RouteLineManager.getInstance().hide();
        mMapController.getMarkerManager().setFocusMarker();
        SearchModule module = (SearchModule)PLContainer.getStack().findModule("search");
        if(module != null){
            module.selectedPosition(-1);
        }
    }

    /**
     * 设置首页控制器
     */
    public void setController(IMapController controller) {
        mMapController = controller;
    }

    public void setOnCtrlSearchDetailListener(OnCtrlSearchDetailListener listener) {
        mListener = listener;
    }
    /**
     * Stores the result used as the route end point and by the cinema panel's more button, then
     * sets the title; result and its elementType must be non-null, since both are dereferenced.
     */
    public void setData(PoiNode result) {
        System.out.println("------CtrlSearchDetailBase---------setData----->" + result.toString());
        mResultItem = result;
        String elementNameStr = "";
        // Four listed elementType codes all show the same fixed washroom label; any other type
        // shows result.elementName instead.
        if(result.elementType.equals("100001")) {
            elementNameStr = "卫生间";
            mTitleView.setText(elementNameStr);
        }else if(result.elementType.equals("100004")){
            elementNameStr = "卫生间";
            mTitleView.setText(elementNameStr);
        }else if(result.elementType.equals("100005")){
            elementNameStr = "卫生间";
            mTitleView.setText(elementNameStr);
        }else if(result.elementType.equals("100007")){
            elementNameStr = "卫生间";
            mTitleView.setText(elementNameStr);
        }else{
            elementNameStr = result.elementName;
            mTitleView.setText(elementNameStr);
        }
    }
    /**
     * 显示路线
     */
    private void showRoute(boolean isShowRoute) {
        // Any earlier route is cleared first, so both showing and hiding start from no route.
        mMapController.getNavi().clearRoute();
        System.out.println("--------CtrlSearchDetailBase--------showRoute--------是否显示最优路线---------"+isShowRoute);
        if (isShowRoute) {
            // The listener's location check can stop the preview before any analysis; with no
            // listener the check is skipped.
            if (mListener != null && !mListener.checkBlueLocation()) {
                return;
            }
            PathNode nodeStart = getStartNode();
            PathNode nodeEnd = getEndNode();
            System.out.println("--------CtrlSearchDetailBase--------showRoute------------路径分析，起点："+nodeStart.getFloorId()+":"+nodeStart.getPoint2D().getX()+","+nodeStart.getPoint2D().getY()+"————终点："+nodeEnd.getFloorId()+":"+nodeEnd.getPoint2D().getX()+","+nodeEnd.getPoint2D().getY());
            // On success the listener hears onShowRoute(true) before anything is drawn, then the
            // mask is hidden and the route button becomes selected, so the next tap runs the hide
            // branch.
            if (mMapController.getNavi().analyseRoute(nodeStart, nodeEnd)) {
                System.out.println("--------CtrlSearchDetailBase--------showRoute------------路径分析成功！");
                if (mListener != null) mListener.onShowRoute(true);

                //绘制
                boolean ret = RouteLineManager.getInstance().addMarkersPoi(nodeStart, mResultItem);
                // The map only recentres on the last location when addMarkersPoi reports that it
                // placed the markers.
                if (ret) {
                    //有起点，就移动上动画
                    PathNode location = mMapController.getLocation().getLastLocation();
                    mMapController.getOperate().setCenterNodeAnimate(location, 50L);
                }
                showMaskView(false);
                mBtnRoute.setSelected(true);
            } else {
                System.out.println("---------CtrlSearchDetailBase--------showRoute----------路径分析失败! 请打开GPS或是到空旷的地方---->");
                // The button stays unselected here, because this branch is only reached from a tap
                // on an unselected button, so the next tap tries the analysis again.
                showPrompt(mMapController.getNavi().getLastError());
            }
        } else {
            // Hide branch, also run by startNavi, leaving no preview line, the default focus
            // marker, the mask shown and the button unselected.
            System.out.println("--------CtrlSearchDetailBase--------showRoute----------else----->");
            mMapController.getNavi().clearRoute();
            RouteLineManager.getInstance().hide();
            mMapController.getMarkerManager().setFocusMarker();
            if(mListener != null){
                mListener.onShowRoute(false);
            }
            showMaskView(true);
            mBtnRoute.setSelected(false);
        }
    }


    /**
     * 启动导航
     */
    private void startNavi() {
        // Records the start floor under key "1" before any check, so it is written even when the
        // location check below stops navigation.
        FloorId.mStart.put("1",getStartNode().getFloor());
        // Removes any previewed route and restores the mask before navigation draws its own route.
        showRoute(false);
        System.out.println("---CtrlSearchDetailBase---startNavi---点击了展品详情弹出框中的带我去------222222---");
        LogHandler.writeFile("CtrlSearchDetailBase","---startNavi---点击了展品详情弹出框中的带我去---------");
        // Same location check as in showRoute; returning here leaves the preview already hidden.
        if (mListener != null && !mListener.checkBlueLocation()) {
            return;
        }
        //进行导航
        if (mListener != null) {
            LogUtils.e("---CtrlSearchDetailBase----onStartNavigation？");
            mListener.onStartNavigation();
        }
        if (mListener != null) {
            LogUtils.e("---CtrlSearchDetailBase----onClose？");
            mListener.onClose();
        }
        // Recentres on the user only when the start and end floor ids differ.
        if(getStartNode().getFloorId()!=getEndNode().getFloorId()){
            //有起点，就移动上动画
            PathNode location = mMapController.getLocation().getLastLocation();
            mMapController.getOperate().setCenterNodeAnimate(location, 50L);
        }
        LogHandler.writeFile("CtrlSearchDetailBase","---startNavi---点击了展品详情弹出框中的带我去-----用户在展馆内----");
        // getStartNode asks the controller again on each call instead of reusing one node; the
        // result's elementName is passed as the destination name.
        boolean ret = mMapController.getNavi().startNavigation(getStartNode(), getEndNode(), mResultItem.elementName);
        LogUtils.e("---CtrlSearchDetailBase----是否重置定位？ret:"+ret);
        if (ret) {
            //绘制
            RouteLineManager.getInstance().addMarkersPoi(getStartNode(), mResultItem);
        }
        //定位位置导航中，蓝色背景显示
        FMWindowMarker marker = MyApplication.getInstance().getMarker();
        // Acts only when the application holds a marker; closeDetail sets it to null, so after a
        // close this step changes nothing.
        if(marker!=null){
            ImageView ivBlue = marker.getView().findViewById(R.id.iv_blue_flag);
            ivBlue.setImageResource(R.mipmap.ic_route_circle_select);
        }
    }

    /**
     * Read from the controller on every call; this panel caches nothing.
     */
    private PathNode getStartNode() {
        return mMapController.getLocation().getLastLocation();
    }

    /**
     * Needs setData to have run first, otherwise mResultItem is null.
     */
    private PathNode getEndNode() {
        return mResultItem.getPathNode();
    }

    /**
     * 是否选中路径图标
     *
     * @param isChecked
     */
    public void setRouteChecked(boolean isChecked) {
        // Because the route button's selected state decides whether the next tap shows or hides
        // the route, setting it from outside changes what that tap does.
        mBtnRoute.setSelected(isChecked);
    }

    /**
     * 是否选中导航图标
     *
     * @param isChecked
     */
    public void setNaviChecked(boolean isChecked) {
        // Only changes the navigation button's look; its click handler never reads it.
        mBtnNavi.setSelected(isChecked);
    }
}
