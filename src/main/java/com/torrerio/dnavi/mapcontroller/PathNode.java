package com.torrerio.dnavi.mapcontroller;

import com.torrerio.data.Point2D;

import java.io.Serializable;

/**
 * 地图节点类，封装楼层id和坐标
 *
 */

public class PathNode implements Serializable {
  /**
   * Floor, longitude and latitude are final, so a node never changes position.
   */
  private final int mFloor;
  /**
   * Per-node timestamp, set by the constructors or setter that take one. Constructors without
   * one leave it at 0.
   */
  private long currentTimeMillis;
  private final double mLon;
  private final double mLat;

  /**
   * 地图节点构造函数
   *
   * @param floor 楼层id
   * @param lon 经度
   * @param lat 纬度
   */
  public PathNode(int floor, double lon, double lat,long currentTimeMillis) {
    mFloor = floor;
    mLon = lon;
    mLat = lat;
    this.currentTimeMillis=currentTimeMillis;
  }

  /**
   * 地图节点构造函数
   *
   * @param floor 楼层名,字符串
   * @param lon 经度
   * @param lat 纬度
   */
  public PathNode(String floor, double lon, double lat,long currentTimeMillis) {
    mFloor = CoorParser.newParseNumber(floor);
    mLon = lon;
    mLat = lat;
    this.currentTimeMillis=currentTimeMillis;
  }

  /**
   * 地图节点构造函数
   *
   * @param floor 楼层id
   * @param p 坐标
   */
  public PathNode(int floor, Point2D p) {
    mFloor = floor;
    mLon = p.getX();
    mLat = p.getY();
  }

  /**
   * 地图节点构造函数
   *
   * @param floor 楼层名,字符串
   * @param p 坐标
   */
  public PathNode(String floor, Point2D p) {
    mFloor = CoorParser.newParseNumber(floor);
    mLon = p.getX();
    mLat = p.getY();
  }

  /**
   * 地图节点构造函数
   *
   * @param floor 楼层id
   * @param lon 经度
   * @param lat 纬度
   */
  public PathNode(int floor, double lon, double lat) {
    mFloor = floor;
    mLon = lon;
    mLat = lat;
  }

  /**
   * 地图节点构造函数
   *
   * @param floor 楼层名,字符串
   * @param lon 经度
   * @param lat 纬度
   */
  public PathNode(String floor, double lon, double lat) {
    mFloor = CoorParser.newParseNumber(floor);
    mLon = lon;
    mLat = lat;
  }

  /**
   * 是否包含坐标
   *
   * @return true包含坐标，false不包含
   */
  public boolean hasCoor() {
    // A zero longitude, latitude or floor counts as "no coordinate". A real point on floor 0, or
    // with a zero axis value, therefore reads as missing.
    return mLon != 0 && mLat != 0 && mFloor != 0;
  }

  /**
   * 获取楼层ID号
   *
   * @return 楼层ID号
   */
  public int getFloorId() {
    return mFloor;
  }

  /**
   * 获取该节点纬度
   *
   * @return 纬度
   */
  public double getmLat() {
    return mLat;
  }

  /**
   * 获取该节点经度
   *
   * @return 经度
   */
  public double getmLon() {
    return mLon;
  }

  /**
   * 获取该节点楼层名
   *
   * @return 楼层名
   */
  public String getFloor() {
    return CoorParser.formatFloor(mFloor);
  }

  /**
   * 获取该节点坐标
   *
   * @return point2d
   */
  public Point2D getPoint2D() {
    // Builds a new Point2D on each call, so changing the result does not move the node.
    return new Point2D(mLon, mLat);
  }

  public long getCurrentTimeMillis() {
    return currentTimeMillis;
  }

  public void setCurrentTimeMillis(long currentTimeMillis) {
    this.currentTimeMillis = currentTimeMillis;
  }

  @Override
  public String toString() {
    return "PathNode{" +
            "mFloor=" + mFloor +
            ", mLon=" + mLon +
            ", mLat=" + mLat +
            ", currentTimeMillis=" + currentTimeMillis +
            '}';
  }
}
