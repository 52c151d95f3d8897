/*
 * Formats map state and map elements as text for the Logger. getDebugInfo reads the user's last
 * location and the map operator's scale, level and center node, and returns them as labelled
 * lines. printGroup walks every ElementType of an element group inside a Logger.start/end pair on
 * the tag. It sends each item to the printElement overload that matches its runtime type.
 */
package com.torrerio.dnavi.mapcontroller;

import com.torrerio.dnavi.entity.CountDownInfo;
import com.torrerio.dnavi.entity.ElementGroupBase;
import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.entity.IElementCoor;
import com.torrerio.imb.appconfig.Logger;

import java.util.List;

public class MapLog {
  public static String getDebugInfo(MapController mapController) {
    // With no last location the user floor reads as 0.
    PathNode userLocation = mapController.getLocation().getLastLocation();
    int userFloor = userLocation != null ? userLocation.getFloorId() : 0;
    double mapScale = mapController.getOperate().getMapScale();
    double mapLevel = mapController.getOperate().getMapLevel(mapScale);
    PathNode centerNode = mapController.getOperate().getCenterNode();
    StringBuilder sb = new StringBuilder();
    sb.append("user ");
    sb.append(userFloor);
    sb.append("\n");
    sb.append("level ");
    sb.append(mapLevel);
    sb.append("\n");
    sb.append("scale ");
    sb.append(mapScale);
    sb.append("\n");
    sb.append("floor ");
    sb.append(centerNode.getFloorId());
    sb.append("\n");
    sb.append("lon ");
    sb.append(centerNode.getPoint2D().getX());
    sb.append("\n");
    sb.append("lat ");
    sb.append(centerNode.getPoint2D().getY());
    sb.append("\n");
    // trim drops the newline that follows the last line.
    return sb.toString().trim();
  }

  public static <T, V> void printGroup(String tag, ElementGroupBase<T, V> elementgroup) {

    Logger.start(tag);
    ElementType types[] = ElementType.values();
    for (ElementType type : types) {
      Logger.log(tag + " type ", type.toString());
      // A type with a null list is logged by name only; items that are neither IElementCoor nor
      // CountDownInfo are skipped without output.
      List<T> components = elementgroup.getList(type);
      if (components != null) {
        for (T t : components) {
          if (t instanceof IElementCoor) {
            printElement(tag, (IElementCoor)t);
          } else if (t instanceof CountDownInfo) {
            printElement(tag, (CountDownInfo)t);
          }
        }
      }
    }
    Logger.end(tag);
  }

  public static <T extends IElementCoor> void printElements(String tag, List<T> elements) {
    for (T datanode : elements) {
      printElement(tag, datanode);
    }
  }

  /**
   * Elements without a path node print nothing.
   */
  public static void printElement(String tag, IElementCoor element) {
    PathNode pathnode = element.getPathNode();
    if (pathnode == null) {
      return;
    }
    int floor = pathnode.getFloorId();

    // The floor prefix is F for zero or above and B below zero, followed by the raw id, so floor
    // -2 prints as B-2.
    String text =
        element.getId() + "\t" + element.getTitle() + "\t" + (floor >= 0 ? "F" : "B") +
                pathnode.getFloorId() + "\tx: " + pathnode.getPoint2D().getX() + "\ty: " +
                pathnode.getPoint2D().getY()
            + "";

    // hasCoor is false when lon, lat or floor is zero; such elements are logged at error level so
    // they stand out.
    if (!pathnode.hasCoor()) {
      Logger.e(tag, text);
      return;
    }
    Logger.log(tag, text);
  }

  public static void printElement(String tag, CountDownInfo element) {
    // Countdown entries log only id and date, tab-separated.
    String text = element.getId() + "\t" + element.getDate();
    Logger.log(tag, text);
  }
}
