// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
// The stand-in renders nothing. openMapByPath reads the map file as JSON text
// ({"mapId":..., "groups":[{"groupId":1,"groupName":"F1"}...], "defaultGroupId":1,
// "bound":[minX,minY,maxX,maxY]}); a missing or unreadable file is reported through
// onMapInitFailure, as the SDK does. Screen and map coordinates are related by a plain scale
// around the map centre.
package com.fengmap.android.map;

import com.fengmap.android.map.animator.FMAnimationFactory;
import com.fengmap.android.map.animator.FMLinearInterpolator;
import com.fengmap.android.map.event.OnFMCameraChangedListener;
import com.fengmap.android.map.event.OnFMMapChangeListener;
import com.fengmap.android.map.event.OnFMMapInitListener;
import com.fengmap.android.map.event.OnFMSwitchGroupListener;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.geometry.FMScreenCoord;
import com.fengmap.android.map.layer.FMLayerProxy;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class FMMap {
    public static final int ERROR_MAP_FILE_NOT_FOUND = 3;
    public static final int ERROR_MAP_FILE_BAD = 4;

    private final MapView mView;
    private final android.os.Handler mMainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private OnFMMapInitListener mInitListener;
    private OnFMMapChangeListener mChangeListener;
    private OnFMCameraChangedListener mCameraListener;
    private final FMLayerProxy mLayerProxy = new FMLayerProxy();
    private final FMAnimationFactory mAnimationFactory = new FMAnimationFactory();
    private FMMapInfo mMapInfo;
    private String mMapPath;
    private String mMapId;
    private String mThemePath;
    private int mFocusGroupId;
    private int[] mDisplayGroupIds = new int[0];
    private FMViewMode mViewMode = FMViewMode.FMVIEW_MODE_3D;
    private float mZoomLevel = 17f;
    private float[] mZoomRange = {15f, 23f};
    private float mRotateAngle, mTiltAngle = 90f;
    private FMMapCoord mCenter = new FMMapCoord();
    private boolean mCompassHidden;

    FMMap(MapView view) {
        mView = view;
    }

    public void setOnFMMapInitListener(OnFMMapInitListener l) { mInitListener = l; }
    public void setOnFMMapChangeListener(OnFMMapChangeListener l) { mChangeListener = l; }
    public void setOnFMCameraChangedListener(OnFMCameraChangedListener l) { mCameraListener = l; }

    public void openMapByPath(String path) {
        mMapPath = path;
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            if (mInitListener != null) mInitListener.onMapInitFailure(path, ERROR_MAP_FILE_NOT_FOUND);
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            FMMapInfo info = new FMMapInfo();
            JSONArray groups = json.getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++) {
                JSONObject g = groups.getJSONObject(i);
                info.getGroups().add(new FMGroupInfo(g.getInt("groupId"), g.optString("groupName", "F" + g.getInt("groupId"))));
            }
            JSONArray bound = json.optJSONArray("bound");
            if (bound != null) info.setBound(bound.getDouble(0), bound.getDouble(1), bound.getDouble(2), bound.getDouble(3));
            info.setDefaultGroupId(json.optInt("defaultGroupId", info.getGroups().isEmpty() ? 1 : info.getGroups().get(0).getGroupId()));
            mMapInfo = info;
            mMapId = json.optString("mapId", file.getName());
            mFocusGroupId = info.getDefaultGroupId();
            mDisplayGroupIds = new int[]{mFocusGroupId};
            mCenter = new FMMapCoord((info.getMinX() + info.getMaxX()) / 2, (info.getMinY() + info.getMaxY()) / 2);
        } catch (Exception e) {
            if (mInitListener != null) mInitListener.onMapInitFailure(path, ERROR_MAP_FILE_BAD);
            return;
        }
        if (mInitListener != null) mInitListener.onMapInitSuccess(path);
    }

    public void loadThemeByPath(String path) { mThemePath = path; }
    public String getCurrentMapPath() { return mMapPath; }
    public String getCurrentMapId() { return mMapId; }
    public FMMapInfo getFMMapInfo() { return mMapInfo; }
    public FMLayerProxy getFMLayerProxy() { return mLayerProxy; }
    public FMAnimationFactory getAnimationFactory() { return mAnimationFactory; }

    public int[] getMapGroupIds() {
        if (mMapInfo == null) return new int[0];
        ArrayList<FMGroupInfo> groups = mMapInfo.getGroups();
        int[] ids = new int[groups.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = groups.get(i).getGroupId();
        return ids;
    }

    public int[] getDisplayGroupIds() { return mDisplayGroupIds; }
    public int getFocusGroupId() { return mFocusGroupId; }

    public void setFocusByGroupId(int groupId, OnFMSwitchGroupListener l) {
        setMultiDisplay(new int[]{groupId}, 0, l);
    }

    /**
     * The interpolator is ignored and the floor switch runs without animation, unlike the SDK,
     * which animates the change with it.
     */
    public void setFocusByGroupIdAnimated(int groupId, FMLinearInterpolator interpolator, OnFMSwitchGroupListener l) {
        setFocusByGroupId(groupId, l);
    }

    /** Like the SDK, the switch completes after the call returns: the listener runs on the main thread. */
    public void setMultiDisplay(final int[] groupIds, final int focusIndex, final OnFMSwitchGroupListener l) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.beforeGroupChanged();
                mDisplayGroupIds = groupIds;
                mFocusGroupId = groupIds[focusIndex];
                if (l != null) l.afterGroupChanged();
            }
        });
    }

    public FMViewMode getCurrentFMViewMode() { return mViewMode; }
    public void setFMViewMode(FMViewMode mode) { mViewMode = mode; changed(); }
    public float getZoomLevel() { return mZoomLevel; }

    /**
     * The animate flag is ignored and the new zoom level takes effect at once, whereas the SDK
     * animates the zoom when the flag is true.
     */
    public void setZoomLevel(float level, boolean animate) {
        mZoomLevel = Math.max(mZoomRange[0], Math.min(mZoomRange[1], level));
        changed();
    }

    public float[] getZoomLevelRange() { return mZoomRange; }
    public void setZoomLevelRange(float min, float max) { mZoomRange = new float[]{min, max}; }
    public void zoomIn() { setZoomLevel(mZoomLevel + 1, true); }
    public void zoomOut() { setZoomLevel(mZoomLevel - 1, true); }

    /** Map units per 100 pixels at the current zoom level. */
    public float getRulerRatio() {
        return (float) (100.0 / pixelsPerUnit());
    }

    public float getRotateAngle() { return mRotateAngle; }
    public void setRotateAngle(float angle) { mRotateAngle = angle; changed(); }
    public float getTiltAngle() { return mTiltAngle; }
    public void setTiltAngle(float angle) { mTiltAngle = angle; changed(); }
    public void resetCompassToNorth() { setRotateAngle(0); }
    public void hiddenCompass() { mCompassHidden = true; }
    public FMMapCoord getMapCenter() { return new FMMapCoord(mCenter.x, mCenter.y); }
    public void setMapCenter(FMMapCoord c) { mCenter = new FMMapCoord(c.x, c.y); changed(); }
    /**
     * The animate flag is ignored here too, so the centre jumps straight to the new point.
     */
    public void moveToCenter(FMMapCoord c, boolean animate) { setMapCenter(c); }

    /**
     * Only recentres on the average of the points and leaves the zoom level unchanged, whereas the
     * SDK also zooms so that all the points fit in the view.
     */
    public void setFitView(ArrayList<FMMapCoord> coords) {
        if (coords == null || coords.isEmpty()) return;
        double sx = 0, sy = 0;
        for (FMMapCoord c : coords) {
            sx += c.x;
            sy += c.y;
        }
        setMapCenter(new FMMapCoord(sx / coords.size(), sy / coords.size()));
    }

    public void updateMap() { mView.invalidate(); }

    private double pixelsPerUnit() {
        return Math.pow(2, mZoomLevel - 17);
    }

    /**
     * The groupId and zType arguments are ignored, so a point gets the same screen position on
     * every floor and at every height, unlike the SDK, which takes both into account.
     */
    public FMScreenCoord toFMScreenCoord(int groupId, FMMapCoordZType zType, FMMapCoord c) {
        double k = pixelsPerUnit();
        return new FMScreenCoord((float) ((c.x - mCenter.x) * k + mView.getWidth() / 2.0),
                (float) (mView.getHeight() / 2.0 - (c.y - mCenter.y) * k));
    }

    public FMMapCoord toFMMapCoord(int groupId, FMScreenCoord s) {
        double k = pixelsPerUnit();
        return new FMMapCoord((s.x - mView.getWidth() / 2.0) / k + mCenter.x,
                (mView.getHeight() / 2.0 - s.y) / k + mCenter.y);
    }

    private void changed() {
        mView.placeWindows();
        if (mChangeListener != null) mChangeListener.onMapChange(this);
        if (mCameraListener != null) mCameraListener.onCameraChanged(new FMCameraInfo());
    }
}
