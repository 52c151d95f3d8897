/*
 * Turns a list of waypoints into one walking route. setPath routes each consecutive pair with the
 * map's navigation analyser, joins their points and navigation results, merges per-floor bounds
 * and sums distance and walking time. showMarkers then draws the stored navigation results as a
 * single route marker through the manager, replacing any earlier one. setLineOption must come
 * first, because routing reads the map path from the stored view.
 */
package com.torrerio.dnavi.mapcontroller.overlay;

import android.util.Log;

import com.fengmap.android.analysis.navi.FMNaviAnalyser;
import com.fengmap.android.analysis.navi.FMNaviResult;
import com.fengmap.android.exception.FMObjectException;
import com.fengmap.android.map.FMMapView;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.marker.FMLineMarker;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.PointUtils;
import com.torrerio.dnavi.mapcontroller.mapview.RouteResult;
import com.torrerio.dnavi.mapcontroller.overlay.option.LineOption;
import com.torrerio.utils.ConvertUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineMarkerList {
	
	protected LineOption mLineOption;
	
	private List<PathNode> mLinePoints;
	private ArrayList<FMNaviResult> mNaviResults;
	/**
	 * Per floor id, the union of the bounds of every routed leg that passes that floor.
	 */
	private Map<Integer, GeoBound> mFloorBoundMap;
	private double mDistance;
	private int mTime;
	private FMLineMarker mLineMarker;
	private FMMapView mMapView;

    public void setLineOption(LineOption lineOption, FMMapView mapView) {
        this.mLineOption = lineOption;
        mMapView = mapView;
    }

    /**
	 * 设置寻路的路径点序列
	 * @param coords
	 */
	public void setPath(List<PathNode> coords) {
		// Empties the previous results in place, so on null or empty input they stay as empty
		// collections rather than null.
		clear();
		int size = coords != null ? coords.size() : 0;
		if (size == 0) {
			return;
		}
		
		List<PathNode> points = new ArrayList<PathNode>();
		Map<Integer, GeoBound> floorBoundMap = new HashMap<Integer, GeoBound>();
		ArrayList<FMNaviResult> naviResults = new ArrayList<FMNaviResult>();
		double distance = 0;
		
		for (int i = 0; i < size; i++) {
			PathNode node = coords.get(i);
			if (i < size - 1) {
				PathNode nextNode = coords.get(i + 1);
				Log.d("TAG", "setPath>>>>>>>>>>>>>>-->>>>: "+node+" next "+nextNode);
			}
		}
		
		// Each adjacent pair is one leg, so waypoints A, B, C give legs A→B and B→C. A leg whose
		// routing fails is skipped and is left out of the points, results, bounds and distance.
		for (int i = 0; i < size; i++) {
			PathNode node = coords.get(i);
			if (i < size - 1) {
				RouteResult routeResult = route(node, coords.get(i + 1));
				if (routeResult != null) {
					points.addAll(PointUtils.route2Points(routeResult.getResults()));
					naviResults.addAll(routeResult.getResults());
					unionBound(floorBoundMap, routeResult);
					distance += routeResult.distance;
				}
			}
		}
		
		Log.d("TAG", "setPath: =>>>>>>>>>>>>>>>>>>>>>> "+points);

		this.mLinePoints = points;
		this.mNaviResults = naviResults;
		this.mFloorBoundMap = floorBoundMap;
		this.mDistance = distance;
		this.mTime = ConvertUtils.getTimeByWalk(distance);
	}

	public void clear() {
		// Also empties the current line marker's contents but leaves it registered with the
		// manager; clearMarkers is what removes it.
		System.out.println("------LineMarkerList--------clear---------->"+(mLinePoints != null)+"---->"+(mNaviResults != null)+"------>"+(mLineMarker != null));
		if (mLinePoints != null) {
			mLinePoints.clear();
		}
		if(mNaviResults != null){
			mNaviResults.clear();
		}
		if(mFloorBoundMap != null){
			mFloorBoundMap.clear();
		}
		if(mLineMarker != null){
			mLineMarker.clear();
		}
		mDistance = 0;
		mTime = 0;
	}

	public void showMarkers(FMMarkerManager manager) {
		// Removing the previous marker first keeps at most one route marker from this list on the
		// map.
		clearMarkers(manager);
		if(mNaviResults == null){
			return;	
		}
        mLineMarker = manager.addRouteMarker(mLineOption, mNaviResults);
    }

	public void clearMarkers(FMMarkerManager manager) {
		if(mLineMarker != null) {
			manager.removeMarker(mLineMarker);
			mLineMarker = null;
		}
	}

	public List<PathNode> getLinePoints() {
		return mLinePoints;
	}

	/**
	 * Null before any path has been set, or when no routed leg touched the floor.
	 */
	public GeoBound getFloorBound(int floorId) {
		if (mFloorBoundMap != null) {
			return mFloorBoundMap.get(floorId);
		}
		return null;
	}
	
	/**
	 * A new analyser is obtained for each leg from the current map path and asked for the shortest
	 * route. Any result other than 1, or a missing-file or map-object error, yields null.
	 */
	private RouteResult route(PathNode startNode, PathNode endNode) {
		try {
			FMNaviAnalyser naviAnalyser =FMNaviAnalyser.getFMNaviAnalyserByPath(mMapView.getFMMap().getCurrentMapPath());
			FMGeoCoord startCoord = PointUtils.PathNode2FMGeoCoord(startNode);
			FMGeoCoord endCoord = PointUtils.PathNode2FMGeoCoord(endNode);
			
			Log.d("TAG", "route >>>>>>>>>>  startCoord "+startCoord+" endCoord "+endCoord);
			
			int result = naviAnalyser.analyzeNavi(startCoord.getGroupId(), startCoord.getCoord(), endCoord.getGroupId(), endCoord.getCoord(), FMNaviAnalyser.FMNaviModule.MODULE_SHORTEST);
			// 1 means the analysis succeeded
			if (result == 1) {
				RouteResult routeResult = new RouteResult();
				routeResult.start = startNode;
				routeResult.end = endNode;
				routeResult.distance = naviAnalyser.getSceneRouteLength();
				routeResult.time = ConvertUtils.getTimeByWalk(routeResult.distance);
				routeResult.points = null;
				routeResult.setResults(naviAnalyser.getNaviResults());
				return routeResult;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (FMObjectException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Floor ids and bounds are read as parallel arrays, index i of one matching index i of the
	 * other. If one leg crosses floors 1 and 2 and the next crosses only floor 2, floor 2's bound
	 * grows to cover both legs.
	 */
	private void unionBound(Map<Integer, GeoBound> boundMap, RouteResult routeResult) {
		int[] gids = routeResult.getFloorIds();
		GeoBound[] bounds = routeResult.getBounds();
		int size = gids != null ? gids.length : 0;
		for (int i = 0; i < size; i++) {
			int gid = gids[i];
			GeoBound bound = boundMap.get(gid);
			if (bound == null) {
				bound = new GeoBound();
				boundMap.put(gid, bound);
			}
			bound.union(bounds[i]);
		}
	}
}
