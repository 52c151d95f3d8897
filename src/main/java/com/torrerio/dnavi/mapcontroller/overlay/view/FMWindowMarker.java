/*
 * Base class for custom Android views pinned to a point on a FengMap map. Each marker creates an
 * image marker at its path node's coordinate to act as the anchor. It then opens a node info
 * window on that anchor, holding either the supplied view or one inflated from the subclass's
 * layout, and subclasses bind their views in onInitView. open and close only toggle the view's
 * visibility, while destroy closes the window. A marker built from a parent marker sits at the
 * parent's node and is shifted upward by the parent's height.
 */
package com.torrerio.dnavi.mapcontroller.overlay.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.example.a3dnavi.R;
import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.marker.FMImageMarker;
import com.fengmap.android.map.marker.FMNode;
import com.fengmap.android.widget.FMNodeInfoWindow;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;
import com.torrerio.imb.appconfig.Logger;

import java.util.ArrayList;

/**
 * 显示在地图上面的Marker，markerView需要自定义
 */
public abstract class FMWindowMarker extends FMNode {

    private final String mTag;
    private int mId;
    private PathNode mPathNode;
    //Marker的偏移
    private int mParentHeight;
    private FMImageMarker mMarker;
    private FMNodeInfoWindow mWindow;
    private boolean mFocus;
    private ICallback mCallback;

    public interface ICallback {
        boolean onClickWindowMarker(FMWindowMarker marker);
    }

    public interface ICallback2 {
        boolean onClickWindowMarker(ArrayList<FMWindowMarker> list);
    }

    public FMWindowMarker(FMMapView mapView, String tag, PathNode pathNode, View customView) {
        mTag = tag;
        mPathNode = pathNode;
        mParentHeight = 0;

        //初始化Marker
        initMarker();
        //设置Marker
        setView(mapView, customView);
    }

    public FMWindowMarker(FMMapView mapView, String tag, FMWindowMarker parentMarker, View customView) {
        mTag = tag;
        mPathNode = parentMarker.getPathNode();


        // The parent's height is read once, here. If the parent view has not been laid out yet,
        // getHeight returns 0 and the child is not shifted.
        mParentHeight = parentMarker.getHeight();
        //初始化Marker
        initMarker();
        //设置Marker
        setView(mapView, customView);
    }

    /**
     * mPathNode must be set before this runs, and this must run before setView, because setView
     * positions the window from mMarker.
     */
    private void initMarker() {
        FMGeoCoord geoCoord = PointUtils.PathNode2FMGeoCoord(mPathNode);
        if (Logger.isDebugMapEnable()) {
            //为了调试方便，显式坐标点
            mMarker = new FMImageMarker(geoCoord.getCoord(), R.mipmap.icon_location);
            mMarker.setMarkerWidth(40);
            mMarker.setMarkerHeight(40);
        } else {
            //不显示坐标点
            Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            // In non-debug mode the anchor is a blank 10x10 bitmap drawn at 1x1, so it stays
            // effectively invisible while still giving the window a target to open on.
            mMarker = new FMImageMarker(geoCoord.getCoord(), bitmap);
            mMarker.setMarkerWidth(1);
            mMarker.setMarkerHeight(1);
        }

        //设置锚点
        mMarker.setAnchorMode(FMImageMarker.FMImageMarkerAnchorMode.CENTER);
        //设置高度偏移
        mMarker.setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
        //相对地图高度
        mMarker.setCustomOffsetHeight(0.1f);
    }

    /**
     * Called from the constructors, so getLayoutId and onInitView run before the subclass
     * constructor body. Any field a subclass assigns in its constructor is still unset during
     * onInitView.
     */
    private void setView(FMMapView mapView, View customView) {
        if (customView == null) {
            //根据LayoutId初始化View
            mWindow = new FMNodeInfoWindow(mapView, getLayoutId());
        } else {
            //直接传入View
            mWindow = new FMNodeInfoWindow(mapView, customView);
        }
        //设置位置
        mWindow.setPosition(mMarker.getGroupId(), mMarker.getPosition());
        //设置对应的Marker
        mWindow.openOnTarget(mMarker);
        //初始化View
        onInitView(mWindow.getView());
    }

    public String getTag() {
        return mTag;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    protected int getParentHeight() {
        return mParentHeight;
    }

    /**
     * The anchor moves first and the window second, because the window's new position is read back
     * from the anchor.
     */
    public void setPathNode(PathNode pathNode) {
        mPathNode = pathNode;
        FMGeoCoord geoCoord = PointUtils.PathNode2FMGeoCoord(mPathNode);
        mMarker.setPosition(geoCoord.getCoord());
        mWindow.setPosition(mMarker.getGroupId(), mMarker.getPosition());
    }

    public PathNode getPathNode() {
        return mPathNode;
    }

    /**
     * This checks the view's visibility, not the window's own opened state, which close leaves
     * untouched.
     */
    public boolean isOpened() {
        return mWindow.getView().getVisibility() == View.VISIBLE;
    }

    public void open() {
        System.out.println("-------FMWindowMarker------open----得到焦点---->");
        if (!mWindow.isOpened()) {
            mWindow.open();
        }
        if (!isOpened()) {
            mWindow.getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the view with GONE but keeps the window open, so open can show it again; only destroy
     * closes the window.
     */
    public void close() {
        System.out.println("-------FMWindowMarker------close----失去焦点---->");
        if (isOpened()) {
            mWindow.getView().setVisibility(View.GONE);
        }
    }

    public void destroy() {
        if (mWindow.isOpened()) {
            mWindow.close();
        }
    }

    public int getWidth() {
        return mWindow.getView().getWidth();
    }

    public int getHeight() {
        return mWindow.getView().getHeight();
    }

    protected void setOffset(float x, float y) {
        // Subtracts the parent marker's height so a child draws above its parent: y = 30 with a
        // parent 120 px tall gives -90.
        mWindow.setOffset(x, y - mParentHeight);
    }

    public void setCallback(ICallback callback) {
        mCallback = callback;
    }

    public void setCallback2(ICallback callback, FMClusterMarker marker) {
        mCallback = callback;
    }

    public ICallback getCallback() {
        return mCallback;
    }

    /**
     * Subclasses must call this. It marks the view selected so state-based drawables follow the
     * focus. On focus it also brings the view's parent container to the front, so this window
     * draws above any windows it overlaps.
     */
    @CallSuper
    public void setFocus(boolean focus) {
        mFocus = focus;

        ViewGroup parent = null;
        View view = mWindow != null ? mWindow.getView() : null;

        if (view != null) {
            System.out.println("-----FMWindowMarker-------setFocus---1--->" + focus);
            view.setSelected(focus);
        }

        if (focus) {
            System.out.println("-----FMWindowMarker-------setFocus---2--->" + focus);
            parent = view != null ? (ViewGroup) view.getParent() : null;
            if (view != null && parent != null)
                parent.bringToFront();
        }

    }

    public boolean isFocus() {
        return mFocus;
    }

    protected abstract int getLayoutId();

    protected abstract void onInitView(View view);

    public FMImageMarker getMarker() {
        return mMarker;
    }

    public FMNodeInfoWindow getWindow() {
        return mWindow;
    }

    public View getView() {
        return mWindow.getView();
    }
}
