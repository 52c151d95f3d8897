/*
 * Draws exhibition-area polygons on a Fengmap indoor map from per-floor GeoJSON assets and reports
 * which area a position falls in. Both build methods read the floor's GeoJSON, turn the first
 * outer ring of each feature into map coordinates and fill four index-aligned lists of markers,
 * zone ids, zone names and ExhibitionId entries. moveImageMarker rebuilds those lists for the
 * position's floor, then posts a runnable that tests the point against each polygon and passes the
 * result to a FenceCallback. lastFloorId and mPolygonLayer are shared between the build step and
 * that later check.
 */
package com.torrerio.dnavi.mapcontroller.overlay;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.fengmap.android.map.FMGroupInfo;
import com.fengmap.android.map.FMMap;
import com.fengmap.android.map.animator.FMAnimationFactory;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.layer.FMImageLayer;
import com.fengmap.android.map.layer.FMPolygonLayer;
import com.fengmap.android.map.marker.FMImageMarker;
import com.fengmap.android.map.marker.FMPolygonMarker;
import com.fengmap.android.utils.FMLocateCoordTransformer;
import com.torrerio.dnavi.entity.ExhibitionId;
import com.torrerio.dnavi.entity.RealHot;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;
import com.torrerio.eventbus.bean.HotPowerListBean;
import com.torrerio.geojson.Features;
import com.torrerio.geojson.GeoJsonBean;
import com.torrerio.geojson.Properties;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.utils.AppOperator;
import com.torrerio.utils.UtilsAssetsFile;
import com.torrerio.utils.WebMecatorTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolygonMarkerManager {
    private IMapController mapController;
    private FMAnimationFactory mAnimationFactory;
    private FMImageLayer mImageLayer;
    private FMImageMarker mImageMarker;
    private boolean mHasMoved;
    /**
     * Created on the first moveImageMarker call and reused afterwards, so it keeps the
     * FenceCallback passed on that first call.
     */
    private CheckContainsMarkerRunnable mCheckContainsMarkerRunnable;
    /**
     * Receives one of three results: the ExhibitionId of the area a checked point is in, the
     * floor's fallback ids from the application, or an empty list.
     */
    public interface FenceCallback {
        void fenceCallback(List<ExhibitionId> exhibitionIdList);
    }
    /**
     * The four lists are index-aligned, so entry i of each describes the same GeoJSON feature. The
     * contain check depends on this when it reads mListZdId by the index of the matching marker.
     */
    private List<FMPolygonMarker> mListPolygonMarker = new ArrayList<>();//保存接口Marker
    private List<String> mListZdId = new ArrayList<>();//保存展点id
    private List<String> mListZdName = new ArrayList<>();//保存展点名称
    private List<ExhibitionId> exhibitionIdList = new ArrayList<>();//保存展点楼层id，name展点id
    private Context mContext;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the manager. The
     * containment check therefore runs there, after any messages already queued.
     */
    private Handler mHandler = new Handler();
    private FMPolygonLayer mPolygonLayer;
    /**
     * Holds the floor of the last position passed to addPolygonMarker. It is set even when that
     * call returns early, and it is stamped on the ids the check reports.
     */
    private int lastFloorId;
    private FMMap mFMMap;
    /**
     * Maps each map group's id to its polygon layer and is filled once in the constructor. Only
     * addPolygonMarker1 reads it.
     */
    private final Map<Integer, FMPolygonLayer> mPolygonLayers = new HashMap<>();

    public PolygonMarkerManager(Context context, IMapController mapController, FMMap mFMMap) {
        this.mContext = context;
        this.mapController = mapController;
        this.mFMMap = mFMMap;
        mAnimationFactory = mFMMap.getAnimationFactory();

        // After this loop mPolygonLayer holds the last group's layer. addPolygonMarker replaces
        // it with the layer for the current floor.
        for (int i = 0; i < mFMMap.getFMMapInfo().getGroups().size(); i++) {
            mPolygonLayer = mFMMap.getFMLayerProxy().getFMPolygonLayer(mFMMap.getFMMapInfo().getGroups().get(i).getGroupId());
            mPolygonLayers.put(mFMMap.getFMMapInfo().getGroups().get(i).getGroupId(), mPolygonLayer);
        }

    }

    /**
     * Overwritten with each feature's zone id while markers are built, so after a build it holds
     * the last feature's id. zd_name is changed only through its setter.
     */
    private String zd_id;
    private String zd_name;

    public String getZd_id() {
        return zd_id;
    }

    public void setZd_id(String zd_id) {
        this.zd_id = zd_id;
    }

    public String getZd_name() {
        return zd_name;
    }

    public void setZd_name(String zd_name) {
        this.zd_name = zd_name;
    }


    /**
     * Builds markers for the position's floor, but only when the lists are empty; moveImageMarker
     * clears them first so this runs on every move. Colour goes by feature order, not by data:
     * index 0 is blue, 1 yellow, 2 red, and 3 onward opaque green. All are drawn at half alpha
     * with no stroke, so on a floor with four features the fourth is green.
     */
    public void addPolygonMarker(PathNode location) {
        lastFloorId = location.getFloorId();
        // Markers are only built while the list is empty
        if (mListPolygonMarker.size() != 0) {
            return;
        }

        // Reads the floor's GeoJSON asset. A null parse result ends the call with the lists left
        // empty, which makes moveImageMarker return without posting a check.
        String json = UtilsAssetsFile.getJson(mContext, lastFloorId);

        GeoJsonBean geoJsonBean = AppOperator.getGson().fromJson(json, GeoJsonBean.class);
        if (geoJsonBean == null) {
            return;
        }
        List<Features> features = geoJsonBean.getFeatures();
        Log.e("linye", "" + features);
        Log.e("linye", "" + geoJsonBean.getBbox());
        // Clears whichever layer was current, such as the previous floor's, before switching to
        // this floor's layer, so polygons from two floors are not shown together.
        if (mPolygonLayer != null) {
            mPolygonLayer.removeAll();
        }
        mPolygonLayer = mFMMap.getFMLayerProxy().getFMPolygonLayer(lastFloorId);

        Log.e("linye", "" + mPolygonLayer.getAll());
        for (int i = 0; i < features.size(); i++) {
            Features feature = features.get(i);
            ArrayList<FMMapCoord> fmMapCoords = new ArrayList<>();
            feature.getId();
            Properties properties = feature.getProperties();
            zd_id = properties.getZd_id();
            // Coordinates arrive as nested untyped lists, and element [0][0] is taken as the outer
            // ring of the first polygon; further polygons and holes are ignored. Each point is
            // [longitude, latitude], and Gson reads the numbers as Double, which the casts below
            // rely on.
            List coordinates = feature.getGeometry().getCoordinates();
            List outerRing = (List) ((List) coordinates.get(0)).get(0);
            for (int j = 0; j < outerRing.size(); j++) {
                List doubles = (List) outerRing.get(j);
                WebMecatorTools.lonLat2Mercator((Double) doubles.get(0), (Double) doubles.get(1));
                // Converts each WGS84 longitude/latitude pair into Web Mercator map coordinates,
                // creating a new transformer for every point.
                FMMapCoord fmMapCoord1 = new FMLocateCoordTransformer().wgs2WebMercator((Double) doubles.get(0), (Double) doubles.get(1));
                fmMapCoords.add(fmMapCoord1);
            }

            FMPolygonMarker mPolygonMarker = new FMPolygonMarker(fmMapCoords);
            mPolygonMarker.setGroupId(lastFloorId);
            mPolygonMarker.setFMPolygonMarkerOffsetMode(FMPolygonMarker.FMPolygonMarkerOffsetMode.FMNODE_FMMODEL_ABOVE);
            if (i == 0) {
                System.out.println("---PolygonMarkerManager---addPolygonMarker---蓝色---索引---" + i + "," + properties.getZd_name());
                mPolygonMarker.setPolygonColor(Color.BLUE);
            } else if (i == 1) {
                System.out.println("---PolygonMarkerManager---addPolygonMarker---黄色---索引---" + i + "," + properties.getZd_name());
                mPolygonMarker.setPolygonColor(Color.YELLOW);
            } else if (i == 2) {
                System.out.println("---PolygonMarkerManager---addPolygonMarker---红色---索引---" + i + "," + properties.getZd_name());
                mPolygonMarker.setPolygonColor(Color.RED);
            } else {
                System.out.println("---PolygonMarkerManager---addPolygonMarker---绿色---索引---" + i + "," + properties.getZd_name());
                mPolygonMarker.setPolygonColor(0xff00ff00);
            }
            mPolygonMarker.setStrokeWidth(0.0f);
            mPolygonMarker.setPolygonAlpha(0.5f);
            mListPolygonMarker.add(mPolygonMarker);
            mListZdId.add(properties.getZd_id());
            mListZdName.add(properties.getZd_name());
            exhibitionIdList.add(new ExhibitionId(lastFloorId, properties.getZd_name(), properties.getZd_id()));
            mPolygonLayer.addMarker(mPolygonMarker);
        }
    }

    /**
     * Rebuilds the lists from a heat snapshot for its group, colouring each zone by the level of
     * its matching RealHot entry. With a null or empty hot list every polygon is added fully
     * transparent. Such polygons are invisible but still sit in the lists, so contain checks can
     * match them.
     */
    public void addPolygonMarker1(HotPowerListBean hotPowerListBean) {
        int floorId = hotPowerListBean.getGroupId();
        if (mListPolygonMarker.size() != 0) {
            mListPolygonMarker.clear();
            mListZdId.clear();
            mListZdName.clear();
            exhibitionIdList.clear();
        }
        // Removal mode clears every group's layer and returns with all four lists empty. It leaves
        // mPolygonLayer on the last group's layer, which the check later clears on a hit.
        if (hotPowerListBean.isRemoveMap()) {
            for (FMGroupInfo fmGroupInfo : mFMMap.getFMMapInfo().getGroups()) {
                mPolygonLayer = mFMMap.getFMLayerProxy().getFMPolygonLayer(fmGroupInfo.getGroupId());
                mPolygonLayer.removeAll();
            }

            return;
        }
        String json = UtilsAssetsFile.getJson(mContext, floorId);
        GeoJsonBean geoJsonBean = AppOperator.getGson().fromJson(json, GeoJsonBean.class);
        if (geoJsonBean == null) {
            return;
        }
        List<Features> features = geoJsonBean.getFeatures();
        // A floor with no layer recorded in the constructor gets no markers, and the lists stay
        // cleared.
        FMPolygonLayer fmPolygonLayer = mPolygonLayers.get(floorId);
        if (fmPolygonLayer==null){
            return;
        }
        for (int i = 0; i < features.size(); i++) {
            Features feature = features.get(i);
            ArrayList<FMMapCoord> fmMapCoords = new ArrayList<>();
            Properties properties = feature.getProperties();
            zd_id = properties.getZd_id();
            List coordinates = feature.getGeometry().getCoordinates();
            List outerRing = (List) ((List) coordinates.get(0)).get(0);
            for (int j = 0; j < outerRing.size(); j++) {
                List doubles = (List) outerRing.get(j);
                FMMapCoord fmMapCoord1 = new FMLocateCoordTransformer().wgs2WebMercator((Double) doubles.get(0), (Double) doubles.get(1));
                fmMapCoords.add(fmMapCoord1);
            }

            FMPolygonMarker mPolygonMarker = new FMPolygonMarker(fmMapCoords);
            mPolygonMarker.setGroupId(floorId);
            mPolygonMarker.setStrokeWidth(0.0f);
            mPolygonMarker.setFMPolygonMarkerOffsetMode(FMPolygonMarker.FMPolygonMarkerOffsetMode.FMNODE_FMMODEL_ABOVE);
            // Every hot entry whose exhibitionId equals this zone id styles the marker, and a zone
            // with no match gets none of these style calls. For example, an entry with level "75"
            // for this zone makes the polygon yellow at half alpha.
            if (hotPowerListBean.getRealHotList() != null && hotPowerListBean.getRealHotList().size() > 0) {
                for (RealHot realHot : hotPowerListBean.getRealHotList()) {
                    if (realHot.exhibitionId.equals(feature.getProperties().getZd_id())) {
                        // Levels are compared as exact strings: "25" gray, "50" green
                        // (0xFF00FF00). Any other level sets alpha and stroke but no colour.
                        if (realHot.level.equals("25")) {
                            System.out.println("---PolygonMarkerManager---addPolygonMarker1---灰色---索引---" + i + "," + properties.getZd_name());
                            mPolygonMarker.setPolygonColor(Color.GRAY);
                        } else if (realHot.level.equals("75")) {
                            System.out.println("---PolygonMarkerManager---addPolygonMarker1---黄色---索引---" + i + "," + properties.getZd_name());
                            mPolygonMarker.setPolygonColor(Color.YELLOW);
                        } else if (realHot.level.equals("100")) {
                            System.out.println("---PolygonMarkerManager---addPolygonMarker1---红色---索引---" + i + "," + properties.getZd_name());
                            mPolygonMarker.setPolygonColor(Color.RED);
                        } else if (realHot.level.equals("50")) {
                            System.out.println("---PolygonMarkerManager---addPolygonMarker1---绿色---索引---" + i + "," + properties.getZd_name());
                            mPolygonMarker.setPolygonColor(0xff00ff00);
                        }
                        mPolygonMarker.setPolygonAlpha(0.5f);
                        mPolygonMarker.setCustomHeightOffset(0.0f);
                        mPolygonMarker.setStrokeColor(Color.TRANSPARENT);
                    }
                }
            } else {
                mPolygonMarker.setPolygonAlpha(0.0f);
                mPolygonMarker.setCustomHeightOffset(0.0f);
                mPolygonMarker.setStrokeColor(Color.TRANSPARENT);
            }
            mListPolygonMarker.add(mPolygonMarker);
            mListZdId.add(properties.getZd_id());
            mListZdName.add(properties.getZd_name());
            exhibitionIdList.add(new ExhibitionId(floorId, properties.getZd_name(), properties.getZd_id()));
            fmPolygonLayer.addMarker(mPolygonMarker);
        }
    }

    /**
     * Resets the application's exhibition id list, rebuilds markers for the position's floor and
     * posts a containment check for the position. If the floor yields no features, no check is
     * posted and the callback is not called.
     */
    public void moveImageMarker(PathNode location, FenceCallback fenceCallback) {
        MyApplication.getInstance().setExhibitionIdList(new ArrayList<ExhibitionId>());
        int floor = location.getFloorId();
        System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----1-----mFloor---->" + floor + "----lastFloorId---->" + lastFloorId + " location " + location);
        mListPolygonMarker.clear();
        mListZdId.clear();
        mListZdName.clear();
        exhibitionIdList.clear();
        addPolygonMarker(location);

        if (mListPolygonMarker.size() == 0) {
            return;
        }
        FMMapCoord fmMapCoord = PointUtils.Point2FMMapCoord(location.getPoint2D());
        // Destroys the animation registered under that name if one exists, so none is left over
        // from an earlier move.
        if (mAnimationFactory.getFMValueAnimation("anim_railing") != null) {
            mAnimationFactory.destroyFMValueAnimation("anim_railing");
        }
        if (mCheckContainsMarkerRunnable == null) {
            mCheckContainsMarkerRunnable = new CheckContainsMarkerRunnable(fenceCallback);
        }
        // The same runnable instance is reused, so a new coordinate replaces the one held by a
        // check still waiting in the queue. That queued run then tests the newest point.
        mCheckContainsMarkerRunnable.setToMapCoord(fmMapCoord);
        mHandler.post(mCheckContainsMarkerRunnable);

    }

    /**
     * Tests one map coordinate against the built polygons in list order and reports through the
     * stored callback. It reads the outer lists at the time it runs, not at the time it was
     * posted.
     */
    private final class CheckContainsMarkerRunnable implements Runnable {

        private FMMapCoord mToMapCoord;
        private FenceCallback mmFenceCallback;
        private boolean isInVenue = true;


        public CheckContainsMarkerRunnable(FenceCallback fenceCallback) {
            this.mmFenceCallback = fenceCallback;
        }

        public void setToMapCoord(FMMapCoord toMapCoord) {
            this.mToMapCoord = toMapCoord;
        }

        @Override
        public void run() {
            // Reset on each run. Any miss sets it false, and a hit returns before the fallback, so
            // the fallback is reached only when no polygon contains the point.
            isInVenue = true;
            System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----3---->" + exhibitionIdList.toString());
            if (mListPolygonMarker.size() == 0) {
                return;
            }
            System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----4-----检查目标点是否在展厅内-------->" + exhibitionIdList.size());
            for (int i = 0; i < mListPolygonMarker.size(); i++) {
                System.out.println(i + "---------PolygonMarkerManager---------addPolygonMarker-----5-----检查到目标点已进入展厅内-------->" + mListPolygonMarker.get(i).contain(mToMapCoord));
                // The first polygon that contains the point wins: the callback gets one
                // ExhibitionId built from lastFloorId and that zone's id, and the current layer is
                // cleared. For example, a point inside only the second polygon reports
                // mListZdId.get(1).
                if (mListPolygonMarker.get(i).contain(mToMapCoord)) {
                    System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----6-----检查到目标点已进入展厅内-------->" + mListZdId.get(i));
                    for (ExhibitionId exhibitionId : exhibitionIdList) {
                    }
                    List<ExhibitionId> exhibitionIdList = new ArrayList<>();
                    exhibitionIdList.add(new ExhibitionId(lastFloorId, mListZdId.get(i)));
                    mmFenceCallback.fenceCallback(exhibitionIdList);
                    if (mPolygonLayer != null) {
                        mPolygonLayer.removeAll();
                    }
                    return;
                } else {
                    System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----7-----不在展厅-------->" + mListZdId.get(i));
                    isInVenue = false;
                }
            }
            System.out.println(lastFloorId + "--lastFloorId-------PolygonMarkerManager---------addPolygonMarker-----8-----不在展厅-------->" + (mToMapCoord != null && !isInVenue ? true : false));
            // When no polygon is hit, the floor's exhibition ids stored in the application map are
            // reported, or an empty list if none are stored for lastFloorId. A null coordinate
            // skips the callback entirely.
            if (mToMapCoord != null && !isInVenue) {
                Map<Integer, List<String>> mapFloorExhibitionId = MyApplication.getInstance().getMapFloorExhibitionId();
                Log.d("TAG", "run mapFloorExhibitionId>>>>>>: " + mapFloorExhibitionId);
                List<String> stringList = mapFloorExhibitionId.get(lastFloorId);
                if (stringList != null && stringList.size() > 0) {
                    System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----9-----不在展厅-------->");
                    List<ExhibitionId> exhibitionIdList = new ArrayList<>();
                    for (int i = 0; i < stringList.size(); i++) {
                        // Appends to a local list that shadows the field, so the callback gets
                        // only the floor's ids from the application map.
                        exhibitionIdList.add(new ExhibitionId(lastFloorId, stringList.get(i)));
                    }
                    System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----10-----不在展厅-------->");
                    mmFenceCallback.fenceCallback(exhibitionIdList);
                } else {
                    System.out.println("---------PolygonMarkerManager---------addPolygonMarker-----11-----不在展厅-------->");
                    mmFenceCallback.fenceCallback(new ArrayList<ExhibitionId>());

                }
            }

        }
    }
}
