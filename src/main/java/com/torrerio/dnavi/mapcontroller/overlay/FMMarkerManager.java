/*
 * Manages the overlays drawn on a FengMap view: image, location, line, polygon and window markers,
 * each placed on the layer the layer proxy returns for its floor or on the shared location and
 * line layers. The constructor caches one polygon layer per floor id and attaches one node
 * listener to each floor's image layer. A click goes from that listener to setFocusMarker and then
 * to the registered OnClickMarkerListeners in order until one returns true. Window markers live in
 * one list whose order sets hit-test priority. A floor-change callback opens the window markers on
 * the current floor and closes the others.
 */
package com.torrerio.dnavi.mapcontroller.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.example.a3dnavi.R;
import com.fengmap.android.analysis.navi.FMNaviResult;
import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.event.OnFMNodeListener;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.layer.FMImageLayer;
import com.fengmap.android.map.layer.FMLayer;
import com.fengmap.android.map.layer.FMLayerProxy;
import com.fengmap.android.map.layer.FMLineLayer;
import com.fengmap.android.map.layer.FMLocationLayer;
import com.fengmap.android.map.layer.FMPolygonLayer;
import com.fengmap.android.map.marker.FMImageMarker;
import com.fengmap.android.map.marker.FMLineMarker;
import com.fengmap.android.map.marker.FMLocationMarker;
import com.fengmap.android.map.marker.FMNode;
import com.fengmap.android.map.marker.FMPolygonMarker;
import com.fengmap.android.map.marker.FMSegment;
import com.torrerio.data.Point2D;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;
import com.torrerio.dnavi.mapcontroller.controller.simplecallback.SimpleFloorCallback;
import com.torrerio.dnavi.mapcontroller.overlay.option.ImageOption;
import com.torrerio.dnavi.mapcontroller.overlay.option.LineOption;
import com.torrerio.dnavi.mapcontroller.overlay.option.PolygonOption;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMRouteInfoMarker;
import com.torrerio.dnavi.mapcontroller.overlay.view.FMWindowMarker;
import com.torrerio.imb.appconfig.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FMMarkerManager implements IFMMarkerManager {
    private final IMapController mMapController;
    private final Context mContext;
    private final FMMapView mMapView;
    private final FMLayerProxy mLayerProxy;
    /*
     * 缓存图层
     */
    private final FMLocationLayer mLocationLayer;
    /**
     * Only one line layer is taken from the proxy, not one per floor, so every line marker goes on
     * it and removeAllPolylines clears the lines of all floors at once.
     */
    protected FMLineLayer mLineLayer;  //线图层
    /**
     * Keyed by floor id and filled only in the constructor for the ids reported by getFloorIds;
     * any other id maps to null, which makes addRectMarker and addPolygonMarker return null.
     */
    private final Map<Integer, FMPolygonLayer> mPolygonLayers;

    /**
     * Kept as returned by the controller and may be null; the constructor, removeAllImages and
     * removeAllPolygons all treat null as zero floors.
     */
    private final int[] mFloorIds;
    /********
     * 可交互对象
     * ****/
    private final List<FMWindowMarker> mWindowMarkers;
    /**
     * Dispatch order is registration order; addOnClickMarkerListener rejects nulls and entries
     * already present.
     */
    private final List<OnClickMarkerListener> mImageListeners;
    /**
     * Set through saveElementId and read back through getElementId; nothing else in this class
     * uses it.
     */
    private String elementId;

    private final boolean LOCATION_IMAGE_FLAG = false;//true:使用 false:不使用

    /**
     * The one location marker reused by setNaviMarker; each call checks it with findMarker, so a
     * marker that has left the location layer is replaced by a new one.
     */
    private FMLocationMarker mLocationMarker;

    private FMImageMarker mLocationImgMarker;
    /**
     * Stays null until setLocationOption is called or getLocationOption fills in the defaults.
     */
    private ImageOption mLocationOption;


    private FMNode lastFocus = null;

    /**
     * Needs the map view's FMMap and the controller's operate object to be ready, because all
     * layers are fetched here and a floor missing at this point gets no cached polygon layer.
     */
    public FMMarkerManager(final Context context, final IMapController mapController, final FMMapView mapView) {
        mPolygonLayers = new HashMap<Integer, FMPolygonLayer>();
        mWindowMarkers = new ArrayList<FMWindowMarker>();
        mImageListeners = new ArrayList<OnClickMarkerListener>();

        elementId = null;

        mContext = context;
        mMapController = mapController;
        mMapView = mapView;

        mLayerProxy = mMapView.getFMMap().getFMLayerProxy();

        mLocationLayer = mLayerProxy.getFMLocationLayer();
        mLineLayer = mLayerProxy.getFMLineLayer();

        // With a null id array the size is 0, so no polygon layers are cached and no image layer
        // gets the click listener.
        final int[] floorIds = mapController.getOperate().getFloorIds();
        final int size = (floorIds == null) ? 0 : floorIds.length;
        mFloorIds = floorIds;
        // One listener instance is shared by the image layers of every floor, so clicks on any
        // floor reach the same focus and listener logic.
        FMCallback callback = new FMCallback();
        for (int i = 0; i < size; i++) {
            final int floorId = mFloorIds[i];
            final FMPolygonLayer polygonLayer = mLayerProxy.getFMPolygonLayer(floorId);
            mPolygonLayers.put(floorId, polygonLayer);

            FMImageLayer fmImageLayer = mLayerProxy.getFMImageLayer(floorId);
            fmImageLayer.setOnFMNodeListener(callback);


            // The layer listing below only writes diagnostics to the log and changes no state.
            ArrayList<FMLayer> allLayers = mLayerProxy.getLayers(floorId);
            Logger.log("Layer", "Layer in F" + floorId + ":" + allLayers.size());
            for (FMLayer layer : allLayers) {
                Logger.log("Layer", "Layer in F" + floorId + ":" + layer.getClass().getSimpleName());
            }
        }

        // 场景楼层切换回调
        mapController.getOperate().addOperateChangedCallback(new FloorChangeCallback());
    }

    /**
     * The contains check uses equals, so adding the same listener twice leaves a single entry and
     * it is called only once per click.
     */
    public void addOnClickMarkerListener(OnClickMarkerListener l) {
        if (l == null) {
            return;
        }
        if (!mImageListeners.contains(l)) {
            mImageListeners.add(l);
        }
    }

    /**
     * Null is ignored; removing a listener that was never added leaves the list unchanged.
     */
    public void removeOnClickMarkerListener(OnClickMarkerListener l) {
        if (l == null) {
            return;
        }
        mImageListeners.remove(l);
    }


    @Override
    public void setFocusMarker(final FMNode mkr) {
        // Route info markers are ignored, so clicking one leaves the current focus as it was.
        if (mkr instanceof FMRouteInfoMarker) {
            System.out.println("--------FMMarkerManager----setFocusMarker---返回---FMRouteInfoMarker--->");
            return;
        }
        System.out.println("--------FMMarkerManager-------setFocusMarker----1--->");
        // Focus is set only on the exact instance passed; null or any node that is not a tracked
        // window marker clears focus on all of them.
        for (final FMWindowMarker label : mWindowMarkers) {
            label.setFocus(label == mkr);
            System.out.println("--------FMMarkerManager-------setFocusMarker----2--->");
        }
        // For example, focusing A in [A, B, C] gives [B, C, A], so A is tested first by
        // getClickedMarker and stays at the end until another marker is focused.
        if (mkr != null && mkr instanceof FMWindowMarker) {
            System.out.println("--------FMMarkerManager-------setFocusMarker----3--->");
            //将被点击的标签置为最后，这样显示时可以在最上面
            final FMWindowMarker src = (FMWindowMarker) mkr;
            mWindowMarkers.remove(src);
            mWindowMarkers.add(src);
        }
        System.out.println("--------FMMarkerManager-------setFocusMarker----4--->");
    }

    @Override
    public void setFocusMarker() {
        System.out.println("--------FMMarkerManager-------setFocusMarker(null)----3--->");
        setFocusMarker(null);
    }

    @Override
    public FMNode getFocusMarker() {
        for (final FMWindowMarker label : mWindowMarkers) {
            if (label.isFocus()) {
                return label;
            }
        }
        return null;
    }

    @Override
    public void saveElementId(String elementId) {
        this.elementId = elementId;
    }

    @Override
    public String getElementId() {
        return elementId;
    }

    @Override
    public FMImageMarker addImageMarker(final ImageOption option, final PathNode position) {
        System.out.println("--------FMMarkerManager-------addImageMarker------->");
        if (option == null || position == null || !position.hasCoor()) {
            return null;
        }

        int width = option.getWidth();
        int height = option.getHeight();
        final Drawable drawable = ContextCompat.getDrawable(mContext, option.getResourceId());
        if (drawable != null) {
            if (width == 0) {
                width = drawable.getIntrinsicWidth();
            }
            if (height == 0) {
                height = drawable.getIntrinsicHeight();
            }
        }
        FMMapCoord coord = PointUtils.Point2FMMapCoord(position.getPoint2D());

        FMImageMarker marker = new FMImageMarker(coord, option.getResourceId());
        if(option.getAnchor()!=null){
            marker.setAnchorMode(option.getAnchor());
        }
        marker.setMarkerWidth(width);
        marker.setMarkerHeight(height);
        marker.setFMImageMarkerOffsetMode(option.getMode());
        marker.setCustomOffsetHeight(option.getOffsetHeight());
        // Always shown, so the marker stays visible when it would otherwise be hidden.
        marker.setAlwaysShow(true);
        // The layer is looked up after the marker is built; if the floor has no image layer, the
        // new marker is dropped and null is returned.
        final FMImageLayer markerLayer = mLayerProxy.getFMImageLayer(position.getFloorId());
        if (markerLayer == null) {
            return null;
        }

        markerLayer.addMarker(marker);
        return marker;
    }

    @Override
    public FMMapView getMapView() {
        return mMapView;
    }

    /**
     * Builds the navigation marker from a PathNode on the shared location layer; it returns null
     * when that layer is missing, the option or position is null, or the position has no
     * coordinate.
     */
    private FMLocationMarker addLocationMarker(final ImageOption option, final PathNode position, float angle) {
        if (mLocationLayer == null || option == null || position == null || !position.hasCoor()) {
            return null;
        }
        int width = option.getWidth();
        int height = option.getHeight();
        final Drawable drawable = ContextCompat.getDrawable(mContext, option.getResourceId());
        if (drawable != null) {
            if (width == 0) {
                width = drawable.getIntrinsicWidth();
            }
            if (height == 0) {
                height = drawable.getIntrinsicHeight();
            }
        }

        FMMapCoord coord = PointUtils.Point2FMMapCoord(position.getPoint2D());

        FMLocationMarker mkr = new FMLocationMarker(position.getFloorId(), coord);
        mkr.setActiveImageFromRes(option.getResourceId());
        // The drawn size is fixed at 150 by 150.
        mkr.setMarkerWidth(150);
        mkr.setMarkerHeight(150);
        mkr.setAngle(angle);
        mLocationLayer.addMarker(mkr);

        return mkr;
    }

    /**
     * Same as the PathNode overload, but takes a map coordinate and an explicit floor id.
     */
    private FMLocationMarker addLocationMarker(final ImageOption option, final FMMapCoord coord, float angle, int floorId) {
        if (mLocationLayer == null || option == null || coord == null) {
            return null;
        }
        int width = option.getWidth();
        int height = option.getHeight();
        final Drawable drawable = ContextCompat.getDrawable(mContext, option.getResourceId());
        if (drawable != null) {
            if (width == 0) {
                width = drawable.getIntrinsicWidth();
            }
            if (height == 0) {
                height = drawable.getIntrinsicHeight();
            }
        }

        FMLocationMarker mkr = new FMLocationMarker(floorId, coord);
        mkr.setActiveImageFromRes(option.getResourceId());
        mkr.setMarkerWidth(150);
        mkr.setMarkerHeight(150);
        mkr.setAngle(angle);
        mLocationLayer.addMarker(mkr);

        return mkr;
    }

    @Override
    public void setLocationOption(ImageOption locationOption) {
        mLocationOption = locationOption;
    }

    /**
     * When no option was set, builds one default and caches it: centre anchor, custom height
     * offset of 20, the dingwei image and a 150 by 150 size. A later setLocationOption replaces
     * the cached default.
     */
    private ImageOption getLocationOption() {
        if (mLocationOption == null) {
            mLocationOption = new ImageOption();
            mLocationOption.setAnchor(FMImageMarker.FMImageMarkerAnchorMode.CENTER);
            mLocationOption.setMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
            mLocationOption.setOffsetHeight(20);
            mLocationOption.setResourceId(R.mipmap.dingwei);
            mLocationOption.setWidth(150);
            mLocationOption.setHeight(150);
        }
        return mLocationOption;
    }

    /**
     * Removes the location image marker when the position is on a floor other than the map's, or
     * when the marker's group id no longer matches the position's floor. findMarker returns null
     * for a marker not on its layer, and removeMarker ignores null.
     */
    private void checkLocationMarker(PathNode position, int mapFloorId) {
        FMImageMarker marker = findMarker(mLocationImgMarker);
        if (mapFloorId != position.getFloorId()) {
            removeMarker(marker);
        } else {
            if (marker != null && marker.getGroupId() != position.getFloorId()) {
                removeMarker(marker);
            }
        }
    }

    @Override
    public void setLocationMarker(PathNode position, float angle, int floorId) {
        if (position.getFloorId() == floorId) {
            setNaviMarker(position, angle, floorId);
        } else {
            removeNaviMarker();
        }
    }

    @Override
    public void setNaviMarker(PathNode position, float angle, int floorId) {
        if (mLocationLayer == null) return;
        FMLocationMarker locationMarker = findMarker(mLocationMarker);
        if (locationMarker == null) {
            mLocationMarker = addLocationMarker(getLocationOption(), position, angle);
            if (mLocationMarker == null) return;
        } else {
            mLocationMarker = locationMarker;
        }
        FMGeoCoord fmGeoCoord = PointUtils.PathNode2FMGeoCoord(position);
        mLocationMarker.setGroupId(position.getFloorId());
        mLocationMarker.updateAngleAndPosition(position.getFloorId(), angle, fmGeoCoord.getCoord());
    }

    @Override
    public void setNaviMarker(FMMapCoord coord, float angle, int floorId) {
        if (mLocationLayer == null) return;
        FMLocationMarker locationMarker = findMarker(mLocationMarker);
        if (locationMarker == null) {
            mLocationMarker = addLocationMarker(getLocationOption(), coord, angle, floorId);
        } else {
            mLocationMarker = locationMarker;
        }
        mLocationMarker.setGroupId(floorId);
        mLocationMarker.updateAngleAndPosition(floorId, angle, coord);
    }

    /**
     * The field is cleared after removal, so the next setNaviMarker builds a new marker instead of
     * updating one that is gone.
     */
    private void removeNaviMarker() {
        if (mLocationMarker != null) {
            removeMarker(mLocationMarker);
            mLocationMarker = null;
        }
    }

    @Override
    public FMLineMarker addLineMarker(final LineOption option, final List<ElementCoor> route) {
        if (mLineLayer == null || option == null || route == null) {
            return null;
        }
        final ArrayList<FMSegment> segments = PointUtils.element2Segments(route);
        return addRouteSegmentMarker(option, segments);
    }

    @Override
    public FMLineMarker addLineMarker(final LineOption option, final int floorId, final ArrayList<FMMapCoord> lines) {
        // A floor id of 0 is treated as invalid, and the method returns null.
        if (mLineLayer == null || option == null || floorId == 0 || lines == null) {
            return null;
        }
        final ArrayList<FMSegment> segments = PointUtils.point2Segments(floorId, lines);
        return addRouteSegmentMarker(option, segments);
    }

    @Override
    public FMLineMarker addRouteMarker(LineOption option, ArrayList<FMNaviResult> naviResult) {
        if (mLineLayer == null || option == null || naviResult == null) {
            return null;
        }
        final ArrayList<FMSegment> segments = PointUtils.route2Segments(naviResult);
        return addRouteSegmentMarker(option, segments);
    }

    @Override
    public FMLineMarker addRouteSegmentMarker(LineOption option, ArrayList<FMSegment> segments) {
        if (mLineLayer == null || option == null || segments == null) {
            return null;
        }
        FMLineMarker marker = new FMLineMarker(segments);
        marker.setLineWidth(option.getWidth());
        marker.setLineFillColor(option.getColor());

        Log.e("linye_width", option.getWidth() + "");
        Log.e("linye_color", option.getColor() + "");

        if (option.getLineMode() != null) {
            marker.setLineMode(option.getLineMode());
        }
        if (option.getLineType() != null) {
            marker.setLineType(option.getLineType());
        }
        if (option.getDepthMode() != null) {
            marker.setDepthMode(option.getDepthMode());
        }
        mLineLayer.addMarker(marker);
        return marker;
    }

    @Override
    public FMPolygonMarker addRectMarker(PolygonOption option, int floorId, GeoBound bound) {
        final FMPolygonLayer layer = mPolygonLayers.get(floorId);
        if (layer == null || bound == null || !bound.isValid()) {
            return null;
        }
        FMMapCoord coordStart = PointUtils.Point2FMMapCoord(new Point2D(bound.getLeft(), bound.getTop()));
        FMMapCoord coordEnd = PointUtils.Point2FMMapCoord(new Point2D(bound.getRight(), bound.getBottom()));

        final FMPolygonMarker marker = new FMPolygonMarker(coordStart, coordEnd);
        marker.setGroupId(floorId);
        marker.setFMPolygonMarkerOffsetMode(option.getMode());
        marker.setCustomHeightOffset(option.getHeightOffset());
        // The ARGB fill is split: ColorUtils gives the RGB part for the colour and the alpha part
        // separately, since the marker takes them as two settings.
        marker.setPolygonColor(ColorUtils.argb2RGB(option.getFillColor()));
        marker.setPolygonAlpha(ColorUtils.alpha(option.getFillColor()));
        marker.setStrokeWidth(option.getStrokeWidth());
        marker.setStrokeColor(option.getStrokeColor());
        layer.addMarker(marker);
        return marker;
    }

    @Override
    public FMPolygonMarker addPolygonMarker(final PolygonOption option, final int floorId, final List<Point2D> points) {
        final FMPolygonLayer layer = mPolygonLayers.get(floorId);
        if (layer == null || floorId == 0 || points == null) {
            return null;
        }

        final ArrayList<FMMapCoord> coords = new ArrayList<FMMapCoord>();
        final Iterator<Point2D> iter = points.iterator();
        while (iter.hasNext()) {
            final Point2D aPoint = iter.next();
            if (aPoint.getX() == 0 || aPoint.getY() == 0) {
                continue;
            }
            coords.add(PointUtils.Point2FMMapCoord(aPoint));
        }

        final int coordSize = coords.size();
        if (coordSize < 2) {
            return null;
        }

        final FMPolygonMarker marker = new FMPolygonMarker(coords);
        marker.setGroupId(floorId);
        marker.setFMPolygonMarkerOffsetMode(option.getMode());
        marker.setCustomHeightOffset(option.getHeightOffset());
        marker.setPolygonColor(ColorUtils.argb2RGB(option.getFillColor()));
        marker.setPolygonAlpha(ColorUtils.alpha(option.getFillColor()));
        marker.setStrokeWidth(option.getStrokeWidth());
        marker.setStrokeColor(option.getStrokeColor());
        layer.addMarker(marker);
        return marker;
    }

    @Override
    public FMWindowMarker addWindowMarker(FMWindowMarker mkr, int mapFloorId) {
        if (mkr == null || mapFloorId == 0) {
            return null;
        }

        final PathNode position = mkr.getPathNode();
        final FMImageLayer markerLayer = mLayerProxy.getFMImageLayer(position.getFloorId());
        if (markerLayer == null) {
            return null;
        }
        markerLayer.addMarker(mkr.getMarker());
        if (position.getFloorId() == mapFloorId) {
            mkr.open();
        } else {
            mkr.close();
        }
        mWindowMarkers.add(mkr);
        return mkr;
    }

    @Override
    public FMWindowMarker getClickedMarker(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        for (int i = mWindowMarkers.size() - 1; i >= 0; i--) {
            FMWindowMarker item = mWindowMarkers.get(i);
            if (item.isOpened()) {
                ViewGroup v = (ViewGroup) item.getView().getParent();
                if (v != null && v.getLeft() <= x && x <= v.getRight() && v.getTop() <= y && y <= v.getBottom()) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void onMarkerTouchDown(FMWindowMarker mkr) {
        System.out.println("------FMMarkerManager------onMarkerTouchDown------is called .-------->");
    }

    @Override
    public void onMarkerTouchUp(FMWindowMarker mkr) {
        System.out.println("------FMMarkerManager------onMarkerTouchUp---------is called .------->");
        if (mkr == null) {
            return;
        }
        setFocusMarker(mkr);

        if (mkr.getCallback() != null) {
            mkr.getCallback().onClickWindowMarker(mkr);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends FMNode> T findMarker(final T mkr) {
        if (mkr == null) return mkr;
        if (mkr instanceof FMPolygonMarker) {
            final int groupId = ((FMPolygonMarker) mkr).getGroupId();
            final FMPolygonLayer polygonLayer = mPolygonLayers.get(groupId);
            if (polygonLayer != null) {
                List<FMPolygonMarker> all = polygonLayer.getAll();
                if (all != null && all.contains(mkr)) {
                    return mkr;
                }
            }
        } else if (mkr instanceof FMImageMarker) {
            int groupId = ((FMImageMarker) mkr).getGroupId();
            FMImageLayer fmImageLayer = mLayerProxy.getFMImageLayer(groupId);
            if (fmImageLayer != null) {
                ArrayList<FMImageMarker> all = fmImageLayer.getAll();
                if (all != null && all.contains(mkr)) {
                    return mkr;
                }
            }
        } else if (mkr instanceof FMLocationMarker) {
            if (mLocationLayer != null) {
                ArrayList<FMLocationMarker> all = mLocationLayer.getAll();
                if (all != null && all.contains(mkr)) {
                    return mkr;
                }
            }
        } else if (mkr instanceof FMLineMarker) {
            if (mLineLayer != null) {
                ArrayList<FMLineMarker> all = mLineLayer.getAll();
                if (all != null && all.contains(mkr)) {
                    return mkr;
                }
            }
        } else if (mkr instanceof FMWindowMarker) {
            if (findMarker(((FMWindowMarker) mkr).getMarker()) != null) {
                return mkr;
            }
        }
        return null;
    }

    @Override
    public FMWindowMarker findMarkerById(int id) {
        for (FMWindowMarker marker : mWindowMarkers) {
            if (marker.getId() == id) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public void removeMarker(FMNode mkr) {
        System.out.println("-------FMMarkerManager--------removeMarker----地图上清除单个元素--->");
        if (mkr == null) {
            return;
        }

        if (mkr instanceof FMPolygonMarker) {
            final FMPolygonMarker marker = (FMPolygonMarker) mkr;
            final int groupId = marker.getGroupId();
            final FMPolygonLayer polygonLayer = mPolygonLayers.get(groupId);
            if (polygonLayer != null) {
                polygonLayer.removeMarker(marker);
            }

        } else if (mkr instanceof FMImageMarker) {
            final FMImageMarker marker = (FMImageMarker) mkr;
            int groupId = marker.getGroupId();
            FMImageLayer fmImageLayer = mLayerProxy.getFMImageLayer(groupId);
            if (fmImageLayer != null) {
                fmImageLayer.removeMarker(marker);
            }
        } else if (mkr instanceof FMLocationMarker) {
            final FMLocationMarker marker = (FMLocationMarker) mkr;
            if (mLocationLayer != null) {
                mLocationLayer.removeMarker(marker);
            }
        } else if (mkr instanceof FMLineMarker) {
            final FMLineMarker marker = (FMLineMarker) mkr;
            if (mLineLayer != null) {
                mLineLayer.removeMarker(marker);
            }
        } else if (mkr instanceof FMWindowMarker) {
            final FMWindowMarker marker = (FMWindowMarker) mkr;
            if (mWindowMarkers.contains(marker)) {
                marker.destroy();
                removeMarker(marker.getMarker());
                mWindowMarkers.remove(marker);
            }
        }
    }

    @Override
    public <T extends FMNode> void removeMarkers(List<T> mkrs) {
        int size = (mkrs != null) ? mkrs.size() : 0;
        for (int i = size - 1; i >= 0; i--) {
            T mkr = mkrs.get(i);
            removeMarker(mkr);
        }
    }

    @Override
    public void removeAllImages() {
        System.out.println("-------FMMarkerManager--------removeAllImages----地图上清除所有元素--->");
        // 在清除覆盖物之前，把锚在marker上面的view也要清除
        for (FMWindowMarker item : mWindowMarkers) {
            // Closing here does not destroy the windows; the removal below clears the underlying
            // image markers from every floor's image layer.
            item.close();
        }

        final int size = (mFloorIds != null) ? mFloorIds.length : 0;
        for (int i = 0; i < size; i++) {
            FMImageLayer fmImageLayer = mLayerProxy.getFMImageLayer(mFloorIds[i]);
            if (fmImageLayer != null) {
                final ArrayList<FMImageMarker> items = fmImageLayer.getAll();
                removeMarkers(items);
            }
        }
    }

    @Override
    public void removeAllPolylines() {
        if (mLineLayer != null) {
            mLineLayer.removeAll();
        }
    }

    @Override
    public void removeAllPolygons() {
        System.out.println("--------FMMarkerManager---------removeAllPolygons---------->");
        final int size = (mFloorIds != null) ? mFloorIds.length : 0;
        for (int i = 0; i < size; i++) {
            final FMPolygonLayer polygonLayer = mPolygonLayers.get(mFloorIds[i]);
            if (polygonLayer != null) {
                polygonLayer.removeAll();
            }
        }
    }

    //隐藏控件
    public void hideAll() {
        System.out.println("--------FMMarkerManager---------hideAll---------->");
        // Closes every window but keeps it tracked, so showAll can open it again later.
        for (FMWindowMarker item : mWindowMarkers) {
            item.close();
        }
    }

    //按楼层显示控件
    public void showAll(int mapFloorId) {
        System.out.println("--------FMMarkerManager---------showAll-------mapFloorId--->" + mapFloorId);
        // Uses the same floor rule as the floor-change callback but ignores navigation state:
        // windows on the given floor open and all others close.
        for (FMWindowMarker item : mWindowMarkers) {
            if (item.getPathNode().getFloorId() == mapFloorId) {
                item.open();
            } else {
                item.close();
            }
        }
    }

    @Override
    public List<FMWindowMarker> getWindowMarkers() {
        return mWindowMarkers;
    }

    /**
     * Click listener shared by all floor image layers: it updates focus, then offers the node to
     * each registered listener in turn.
     */
    class FMCallback implements OnFMNodeListener {

        @Override
        public boolean onClick(FMNode fmNode) {
            System.out.println("-------FMCallback------onClick------>");
            // For a node that is not a tracked window marker, this clears focus from all window
            // markers.
            setFocusMarker(fmNode);
            // The first listener that returns true consumes the click; later listeners are not
            // called, and true is reported back to the layer.
            for (OnClickMarkerListener l : mImageListeners) {
                if (l.onClickMarker(fmNode)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean onLongPress(FMNode fmNode) {

            // Long presses are never consumed.
            return false;
        }
    }

    /**
     * Runs when the displayed floor changes and updates which window markers are open.
     */
    class FloorChangeCallback extends SimpleFloorCallback {

        @Override
        public void onCurrentFloorId(int curFloorId) {
            System.out.println("--------FMMarkerManager----onCurrentFloorId-----规划导航状态下 切换楼层不显示覆盖物--curFloorId---->" + curFloorId);
            boolean naviing = mMapController.getNavi().isNavigating();
            boolean hasRoute = mMapController.getNavi().hasRoute();

            // 导航中且有路线时隐藏所有标注，否则只显示当前楼层的标注
            for (FMWindowMarker item : mWindowMarkers) {
                // Both flags are needed to hide everything; navigation without a route falls back
                // to the per-floor rule.
                if (naviing && hasRoute) {
                    item.close();
                } else {
                    if (item.getPathNode().getFloorId() == curFloorId) {
                        item.open();
                    } else {
                        item.close();
                    }
                }
            }
        }
    }

    /**
     * Returning true marks the click as handled, so FMCallback stops offering it to the listeners
     * after this one.
     */
    public interface OnClickMarkerListener {
        boolean onClickMarker(FMNode fmNode);
    }
}
