/*
 * Plays a configured route back as a fake position source: a timer steps through the route points
 * once per interval and either reports an averaged LocPoint to a BLELocateManager callback or
 * pushes the raw node to the map controller's location. The instance is a shared singleton whose
 * setters store route, floor, exhibition and map data for other code to read. showLine must run
 * with show true before ticks emit anything, because the timer reads the line points that showLine
 * captures, not the raw route. start is ignored while a timer is running; stop and destroy both
 * cancel it so a later start can begin again from the first point.
 */
package com.torrerio.dnavi.mapcontroller;

import com.example.a3dnavi.R;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.marker.FMLineMarker;
import com.evrovel.blelocate.core.LocPoint;
import com.torrerio.dnavi.BLELocateManager;
import com.torrerio.dnavi.base.TimerUtils;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ExhibitionId;
import com.torrerio.dnavi.mapcontroller.controller.ILocationSource;
import com.torrerio.dnavi.mapcontroller.overlay.FMMarkerManager;
import com.torrerio.dnavi.mapcontroller.overlay.ImageMarkerList;
import com.torrerio.dnavi.mapcontroller.overlay.LineMarkerList;
import com.torrerio.dnavi.mapcontroller.overlay.option.ImageOption;
import com.torrerio.dnavi.mapcontroller.overlay.option.LineOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟定位
 */
public class SimulateLocation implements ILocationSource {
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static SimulateLocation mSimulateLocation;
    private ElementCoorGroup mMapDataGroup;
    private List<PathNode> mPoints; //配置的路线
    /**
     * Index of the next route point the timer will emit; -1 until setPoints or startTimer sets it
     * to 0.
     */
    private int mPosition = -1;
    private IMapController mMapController;
    private TimerUtils mTimer;
    /**
     * Heading passed to the map controller, advanced by 0.5 degrees on each tick.
     */
    private float mAngle = 0;
    private int mStartFloorId = 1;
    private List<ExhibitionId> mExhibitionIds;
    private ElementCoorGroup mPopularGroup;
    private BLELocateManager.ICallback mCallback;

    private final ImageMarkerList mImageMarkers = new ImageMarkerList();
    private final LineMarkerList mLineMarkers = new LineMarkerList();
    /**
     * Points the timer walks, taken from the line markers in showLine; null until showLine runs
     * with show true.
     */
    private List<PathNode> mLinePoints;
    public static SimulateLocation getInstance() {
        if (mSimulateLocation == null)
            mSimulateLocation = new SimulateLocation();
        return mSimulateLocation;
    }

    public void setMapController(IMapController mapController) {
        mMapController = mapController;
    }

    public void setCallback(BLELocateManager.ICallback callback) {
        mCallback = callback;
    }

    /**
     * True only for a non-null, non-empty route; isSupport, isEnable and hasPermissions all answer
     * with it, so an empty route makes the source look unavailable.
     */
    private boolean hasData() {
        return (mPoints != null ? mPoints.size() : 0) > 0;
    }
    public void setPoints(List<PathNode> points) {
        mPoints = points;
        // A new route always restarts playback from its first point.
        mPosition = 0;
    }

    public void setStartFloorId(int floorId) {
        mStartFloorId = floorId;
    }

    public int getStartFloorId() {
        return mStartFloorId;
    }

    public void setExhibitionIds(List<ExhibitionId> ids) {
        mExhibitionIds = ids;
    }

    public List<ExhibitionId> getExhibitionIds() {
        return mExhibitionIds;
    }

    public ElementCoorGroup getPopularGroup() {
        return mPopularGroup;
    }

    public void setPopularGroup(ElementCoorGroup group) {
        mPopularGroup = group;
    }

    /**
     * Builds a new list on each call: every exhibition group's elements in order, skipping ids
     * whose group or list is null, then the popular group's elements; empty when neither is set.
     */
    public List<ElementCoor> getElementList() {
        List<ElementCoor> arrays = new ArrayList<>();
        if (mExhibitionIds != null) {
            for (ExhibitionId id : mExhibitionIds) {
                if (id.group != null && id.group.getList() != null) {
                    arrays.addAll(id.group.getList());
                }
            }
        }
        if (mPopularGroup != null) {
            arrays.addAll(mPopularGroup.getList());
        }
        return arrays;
    }

    public void setMapData(ElementCoorGroup group) {
        mMapDataGroup = group;
    }

    public ElementCoorGroup getMapData() {
        return mMapDataGroup;
    }

    public List<PathNode> getPoints() {
        return mPoints;
    }

    @Override
    public boolean isSupport() {
        return hasData();
    }

    @Override
    public boolean isEnable() {
        return hasData();
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public boolean hasPermissions() {
        return hasData();
    }

    @Override
    public void requestPermissions() {

    }

    @Override
    public void start() {
        // A running timer means playback is active, so a second start is ignored rather than
        // restarting the route.
        if (mTimer != null)
            return;

        if (mCallback != null) {
            // The callback hears that init finished before the first tick is scheduled.
            mCallback.onInitFinish();
        }

        startTimer();
    }

    @Override
    public void stop() {
        stopTimer();
    }


    @Override
    public void destroy() {
        stopTimer();
    }

    private void startTimer() {
        long interval = TimerUtils.seconds2Millis(1L);
        // Every start replays the route from its first point, even after a stop.
        mPosition = 0;
        mTimer = new TimerUtils(500L, interval, new TimerUtils.Callback() {
            @Override
            public void onTimer() {
                PathNode node;
                // Until showLine has captured line points, each tick returns without reporting
                // anything.
                int size = (mLinePoints != null ? mLinePoints.size() : 0);
                if (size == 0)
                    return;

                List<PathNode> points = mLinePoints;
                final float fAngle = 0.5f;
                float angle = mAngle + fAngle;
                // Wraps only once past 360: 359.5 becomes 360.0 and is kept, and the next tick
                // gives 360.5 minus 360 = 0.5.
                if(angle>360)
                    angle-= 360;
                mAngle = angle;
                if(mPosition >= size){
                    //到达了终点，直接使用终点值，不再递增
                    node=points.get(size - 1);
                }else {
                    node = points.get(mPosition);
                    mPosition++;
                }

                if (mCallback != null) {
                    //取4个点平均一下
                    LocPoint p = new LocPoint();
                    FMGeoCoord coor = PointUtils.PathNode2FMGeoCoord(node);
                    // The floor is taken from the current node alone; the earlier points add only
                    // to x and y.
                    p.Floor = String.valueOf(node.getFloorId());

                    double x = coor.getCoord().x;
                    double y = coor.getCoord().y;
                    int count = 1;
                    // The sum is the current node plus up to 4 route points just before it. At
                    // the 10th point count ends at 5; at the 2nd point, at 2.
                    int start = Math.min(mPosition, size) - 1;
                    // With the node at index 6, start is 6 and i runs 5, 4, 3, 2, so points 2
                    // through 6 are summed. Once the route has ended, start is pinned to size - 1,
                    // so every tick repeats the last node's average.
                    for (int i = start-1; i >= 0 && i >= start - 4; i--){
                        PathNode n = points.get(i);
                        coor = PointUtils.PathNode2FMGeoCoord(n);
                        x += coor.getCoord().x;
                        y += coor.getCoord().y;
                        count += 1;
                    }
                    p.Xcor = x / count;
                    p.Ycor = y / count;
                    p.timeStamp = System.currentTimeMillis();
                    p.status = 0;
                    mCallback.onSuccess(p);
                }else{
                    // Without a callback the map controller must already be set; it gets the raw
                    // node plus the rotating angle instead of an average.
                    mMapController.getLocation().onLocationChanged(node, angle);
                }
            }
        });
        mTimer.startTimer();
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.stopTimer();
            // Clearing the field is what lets a later start create a fresh timer.
            mTimer = null;
        }
    }


    @Override
    public boolean checkAndStart(boolean onlyCheck) {
        // With onlyCheck true nothing starts, yet true is still returned.
        if(!onlyCheck){
            start();
        }
        return true;
    }

    public void showLine(FMMarkerManager markerManager, boolean show) {
        // Old line markers and the path are cleared on every call, so show false just removes the
        // drawn route.
        mLineMarkers.clearMarkers(markerManager);
        mLineMarkers.clear();
        mLineMarkers.setPath(mPoints);
        // Returning here leaves mLinePoints at its previous value, so a running timer keeps
        // walking the points captured earlier.
        if (!show)
            return;

        LineOption options = new LineOption();
        // Semi-transparent light grey in Android's ARGB form.
        options.setColor(0x80CCCCCC);
        options.setWidth(2);
        options.setDepthMode(FMLineMarker.FMLineDepthMode.FMLINE_DEPTH_ALAWYS_PASS);
        mLineMarkers.setLineOption(options, markerManager.getMapView());
        mLineMarkers.showMarkers(markerManager);
        // The timer walks these marker line points, not mPoints directly.
        mLinePoints =  mLineMarkers.getLinePoints();

        ImageOption imageOption = new ImageOption();
        imageOption.setResourceId(R.mipmap.mapctrl_zoomin);
        imageOption.setWidth(30);
        imageOption.setHeight(30);
        mImageMarkers.setImageOption(imageOption);
        // Image markers are placed from the raw route points, not from the line points.
        mImageMarkers.show(markerManager, mPoints);
    }
}
