/*
 * Converts between lon/lat values held in PathNode or Point2D and the map SDK's Web Mercator
 * FMMapCoord/FMGeoCoord. Forward conversion uses FMLocateCoordTransformer.wgs2WebMercator, and the
 * reverse uses WebMecatorTools.Mercator2lonLat. Route results and element lists are also turned
 * into per-floor FMSegment lists or GeoBound boxes.
 */
package com.torrerio.dnavi.mapcontroller;

import com.fengmap.android.analysis.navi.FMNaviResult;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.geometry.FMMapCoord;
import com.fengmap.android.map.marker.FMSegment;
import com.fengmap.android.utils.FMLocateCoordTransformer;
import com.torrerio.data.Point2D;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.IElementCoor;
import com.torrerio.utils.WebMecatorTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 点线转化工具
 *
 */
public class PointUtils {
  /**
   * x and y are taken as longitude and latitude, and floor becomes the coordinate's group id.
   */
  public static FMGeoCoord PathNode2FMGeoCoord(int floor, double x, double y) {
    FMMapCoord fMMapCoord = new FMLocateCoordTransformer().wgs2WebMercator(x, y);
    return new FMGeoCoord(floor, fMMapCoord);
  }

  public static FMGeoCoord PathNode2FMGeoCoord(PathNode node) {
    // Nodes failing hasCoor (zero lon, lat or floor) give null rather than a coordinate.
    if (node == null || !node.hasCoor()) {
      return null;
    }

    Point2D p = node.getPoint2D();
    FMMapCoord fMMapCoord = new FMLocateCoordTransformer().wgs2WebMercator(p.getX(), p.getY());
    return new FMGeoCoord(node.getFloorId(), fMMapCoord);
  }

  public static PathNode FMGeoCoord2PathNode(int floor, double x, double y) {
    // Mercator2lonLat returns longitude at index 0 and latitude at index 1.
    double[] lonLat = WebMecatorTools.Mercator2lonLat(x, y);
    return new PathNode(floor, lonLat[0], lonLat[1]);
  }

  public static PathNode FMGeoCoord2PathNode(FMGeoCoord coord) {

    if (coord == null || coord.getCoord() == null) {
      return null;
    }

    FMMapCoord mapCoord = coord.getCoord();
    double[] lonLat = WebMecatorTools.Mercator2lonLat(mapCoord.x, mapCoord.y);

    // The coordinate's group id is used as the node's floor.
    return new PathNode(coord.getGroupId(), lonLat[0], lonLat[1]);
  }

  public static FMMapCoord Point2FMMapCoord(Point2D p) {
    if (p == null) {
      return null;
    }

    FMLocateCoordTransformer transformer = new FMLocateCoordTransformer();

    FMMapCoord fmMapCoord = transformer.wgs2WebMercator(p.getX(), p.getY());

    return fmMapCoord;
  }

  public static Point2D FMGeoCoord2Point(FMMapCoord fMMapCoord) {
    if (fMMapCoord == null) {
      return null;
    }

    double[] lonLat = WebMecatorTools.Mercator2lonLat(fMMapCoord.x, fMMapCoord.y);

    return new Point2D(lonLat[0], lonLat[1]);
  }

  /**
   * Flattens all routes into one ordered list, each point tagged with its route's group id; null
   * input gives null, an empty list gives an empty list.
   */
  public static List<PathNode> route2Points(ArrayList<FMNaviResult> routes) {
    if (routes == null) {
      return null;
    }
    List<PathNode> ret = new ArrayList<PathNode>();
    for (FMNaviResult route : routes) {
      int groupId = route.getGroupId();
      for (FMMapCoord c : route.getPointList()) {
        Point2D p = FMGeoCoord2Point(c);
        ret.add(new PathNode(groupId, p));
      }
    }
    return ret;
  }

  /**
   * One segment per route, reusing the route's Mercator points unconverted.
   */
  public static ArrayList<FMSegment> route2Segments(ArrayList<FMNaviResult> routes) {
    if (routes == null) {
      return null;
    }
    ArrayList<FMSegment> ret = new ArrayList<FMSegment>();
    for (FMNaviResult route : routes) {
      int groupId = route.getGroupId();
      FMSegment seg = new FMSegment(groupId, route.getPointList());
      ret.add(seg);
    }
    return ret;
  }

  public static ArrayList<FMSegment> point2Segments(int group, ArrayList<FMMapCoord> points) {
    if (points == null) {
      return null;
    }
    ArrayList<FMSegment> ret = new ArrayList<FMSegment>(1);
    FMSegment seg = new FMSegment(group, points);
    ret.add(seg);
    return ret;
  }

  /**
   * Builds one segment per run of consecutive same-floor elements, so floors 1,1,2,1 give three
   * segments: two points, one, one. Elements lacking coordinates are skipped, so floor 0 never
   * appears and the first kept element always opens a run.
   */
  public static ArrayList<FMSegment> element2Segments(List<ElementCoor> elements) {
    if (elements == null) {
      return null;
    }
    int size = elements != null ? elements.size() : 0;

    ArrayList<FMSegment> ret = new ArrayList<FMSegment>(1);
    ArrayList<FMMapCoord> points = new ArrayList<FMMapCoord>();
    int lastFloor = 0;
    for (int i = 0; i < size; i++) {
      ElementCoor e = elements.get(i);
      PathNode node = e.getPathNode();
      if (node == null || !node.hasCoor()) {
        continue;
      }
      int floor = node.getFloorId();
      if (floor != lastFloor) {
        if (points.size() > 0) {
          FMSegment seg = new FMSegment(lastFloor, points);
          ret.add(seg);
        }
        // A fresh list is started rather than cleared, so the list handed to the previous segment
        // is not changed.
        points = new ArrayList<FMMapCoord>();
        lastFloor = floor;
      }
      points.add(Point2FMMapCoord(node.getPoint2D()));
    }

    // Flushes the last run, which the loop only closes on a floor change.
    if (points.size() > 0) {
      FMSegment seg = new FMSegment(lastFloor, points);
      ret.add(seg);
    }

    return ret;
  }

  /**
   * Points are converted back to lon/lat before union, so the bound is in degrees; null input
   * gives an empty GeoBound.
   */
  public static GeoBound FMMapCoords2Bound(ArrayList<FMMapCoord> mapCoords) {
    GeoBound ret = new GeoBound();
    if (mapCoords == null) {
      return ret;
    }
    for (FMMapCoord mapCoord : mapCoords) {
      Point2D p = FMGeoCoord2Point(mapCoord);
      ret.union(p);
    }
    return ret;
  }

  public static <T extends IElementCoor> GeoBound elements2Bound(List<T> objs) {
    GeoBound ret = new GeoBound();
    if (objs == null) {
      return ret;
    }

    for (T element : objs) {
      if (element == null || !element.hasCoor()) {
        continue;
      }
      Point2D p = element.getPathNode().getPoint2D();
      ret.union(p);
    }

    return ret;
  }
}
