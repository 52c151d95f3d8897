/*
 * A rectangle stored as a centre point plus full x and y spans, with each edge derived on demand
 * as centre ± span/2 and y growing upward. It can be built from a centre and spans, four edges, or
 * a point list, and grown with union to take in another bound or a point. A null centre means an
 * empty bound: edges then read 0 and the corner and centre getters return null. Spans are always
 * made non-negative.
 */
package com.torrerio.dnavi.mapcontroller;

import com.torrerio.data.Point2D;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 地理范围
 *
 * <p>地理范围以中心点为中心，按经度跨度和纬度跨度向两边延伸
 *
 */
public class GeoBound {
    /**
     * A null value marks the bound empty; union on an empty bound copies the other bound or point
     * instead of merging.
     */
    private Point2D mGeoCenter;
    /**
     * Full width, not half; each edge lies half a span away from the centre.
     */
    private double mLongSpanE6;  //经度跨度值
    private double mLatSpanE6;  //纬度跨度值
   //构造函数
    public GeoBound() {
        mGeoCenter = null;
        mLongSpanE6 = 0.0;
        mLatSpanE6 = 0.0;
    }
    public GeoBound(Point2D geoCenter, double longSpanE6, double latSpanE6) {   //根据中心点和跨度来构造
        // The coordinates are copied into a new Point2D, so the bound keeps its own point rather
        // than the caller's.
        mGeoCenter = new Point2D(geoCenter.getX(), geoCenter.getY());
        mLongSpanE6 = Math.abs(longSpanE6);
        mLatSpanE6 = Math.abs(latSpanE6);
    }
    //根据左、上、右、下边界构造
    public GeoBound(double left, double top, double right, double bottom) {
        // Example: left 0, top 10, right 4, bottom 2 gives centre (2, 6) and spans 4 and 8;
        // swapped edges give the same result because of Math.abs.
        mGeoCenter = new Point2D((left + right) / 2.0, (top + bottom) / 2.0);
        mLongSpanE6 = Math.abs(right - left);
        mLatSpanE6 = Math.abs(bottom - top);
    }
    //根据多个点来构造成一个geobound类型
    public GeoBound(ArrayList<Point2D> calculatePoints) {
        // A null or empty list leaves the centre null, so the bound is empty.
        if (calculatePoints == null || calculatePoints.size() == 0) {
            return;
        }

        double left = calculatePoints.get(0).getX();
        double top = calculatePoints.get(0).getY();
        double right = calculatePoints.get(0).getX();
        double bottom = calculatePoints.get(0).getY();

        Iterator<Point2D> iterator = calculatePoints.iterator();
        // Example: points (1,1) and (3,5) give left 1, right 3, bottom 1, top 5, so centre (2, 3)
        // and spans 2 and 4.
        while (iterator.hasNext()) {  //求所有点的外接范围
            Point2D point = iterator.next();
            double x = point.getX();
            double y = point.getY();

            if (left > x) {
                left = x;
            } else if (right < x) {
                right = x;
            }

            if (top < y) {
                top = y;
            } else if (bottom > y) {
                bottom = y;
            }
        }

        mGeoCenter =  new Point2D((left + right) / 2.0, (top + bottom) / 2.0);
        mLongSpanE6 = Math.abs(right - left);
        mLatSpanE6 = Math.abs(bottom - top);
    }
     //判断是否已设置中心点
    public boolean isValid() {
        return mGeoCenter != null;
    }

    public void clear() {
        mGeoCenter = null;
        mLongSpanE6 = 0.0;
        mLatSpanE6 = 0.0;
    }
    //拼出一个外接矩形
    public void union(GeoBound bound) {
        if (bound == null  || !bound.isValid()) {
            return;
        }

        if (!isValid()) {   //如果没有中心点
            mGeoCenter = new Point2D(bound.mGeoCenter.getX(),bound.mGeoCenter.getY());//存一个中心点坐标
            mLongSpanE6 = bound.mLongSpanE6;  //存经度跨度
            mLatSpanE6 = bound.mLatSpanE6;  //存纬度跨度
            return;
        }

        double left = bound.getLeft();
        double right = bound.getRight();
        double top = bound.getTop();
        double bottom = bound.getBottom();

        double thisLeft = getLeft();
        double thisRight = getRight();
        double thisTop = getTop();
        double thisBottom = getBottom();

        // Each edge takes the outer of the two bounds, e.g. [0,2]×[0,2] with [1,4]×[1,3] gives
        // left 0, right 4, bottom 0, top 3, centre (2, 1.5), spans 4 and 3.
        if (left > thisLeft) {
            left = thisLeft;
        }

        if (right < thisRight) {
            right = thisRight;
        }

        if (top < thisTop) {
            top = thisTop;
        }

        if (bottom > thisBottom) {
            bottom = thisBottom;
        }

        mGeoCenter = new Point2D((left + right) / 2.0, (top + bottom) / 2.0);
        mLongSpanE6 = Math.abs(right - left);
        mLatSpanE6 = Math.abs(bottom - top);
    }
    //拼出一个外接矩形
    public void union(Point2D geo) {
        if (geo == null) {
            return;
        }

        if (!isValid()) {
            // The first point makes a zero-size bound at that point; later points stretch it.
            mGeoCenter = new Point2D(geo.getX(), geo.getY());
            mLongSpanE6 = 0.0;
            mLatSpanE6 = 0.0;
            return;
        }

        double left = getLeft();
        double right = getRight();
        double top = getTop();
        double bottom = getBottom();

        if (left > geo.getX()) {
            left = geo.getX();
        }

        if (right < geo.getX()) {
            right = geo.getX();
        }

        if (top < geo.getY()) {
            top = geo.getY();
        }

        if (bottom > geo.getY()) {
            bottom = geo.getY();
        }

        mGeoCenter = new Point2D((left + right) / 2.0, (top + bottom) / 2.0);
        mLongSpanE6 = Math.abs(right - left);
        mLatSpanE6 = Math.abs(bottom - top);
    }
//两者是否有交集
    public static boolean intersects(GeoBound bound1, GeoBound bound2) {
        // Comparisons are strict, so two bounds that only share an edge do not intersect.
        return bound1.getLeft() < bound2.getRight() && bound2.getLeft() < bound1.getRight()  //判断两侧
                && bound1.getTop() > bound2.getBottom() && bound2.getTop() > bound1.getBottom();
    }

    public boolean contains(Point2D geo) {
        // A point exactly on an edge is not contained, and a zero-span bound contains no point.
        return (geo.getX() < getRight()) && (getLeft() < geo.getX())
                && (geo.getY() > getBottom()) && (getTop() > geo.getY());
    }
//获取左右上下的值
    public double getLeft() {
        if (!isValid()) {
            return 0;
        }

        return mGeoCenter.getX() - mLongSpanE6 / 2.0;
    }

    public double getRight() {
        if (!isValid()) {
            return 0;
        }

        return mGeoCenter.getX() + mLongSpanE6 / 2.0;
    }

    public double getTop() {
        if (!isValid()) {
            return 0;
        }

        // Top is the larger y: centre plus half the span, while bottom subtracts it.
        return mGeoCenter.getY() + mLatSpanE6 / 2.0;
    }

    public double getBottom() {
        if (!isValid()) {
            return 0;
        }

        return mGeoCenter.getY() - mLatSpanE6 / 2.0;
    }
//获取中心点
    public Point2D getCenter() {
        if (!isValid()) {
            return null;
        }
        // Returns the stored point itself, not a new one as getMin and getMax do.
        return mGeoCenter;
    }

    public Point2D getMin() { //左下角
        if (!isValid()) {
            return null;
        }
        double left = getLeft();
        double bottom = getBottom();
        Point2D min = new Point2D(left,bottom);
        return min;
    }

    public Point2D getMax() { //右上角
        if (!isValid()) {
            return null;
        }
        double right = getRight();
        double top = getTop();
        Point2D max = new Point2D(right,top);
        return max;
    }

    public double getLongSpan() {
        return mLongSpanE6;
    }

    public double getLatSpan() {
        return mLatSpanE6;
    }

    @Override
    public String toString() {
        return "GeoBound{" +
                "mGeoCenter=" + mGeoCenter +
                ", mLongSpanE6=" + mLongSpanE6 +
                ", mLatSpanE6=" + mLatSpanE6 +
                ",getLeft()=" + getLeft() +
                ",getTop()=" + getTop() +
                ",getRight()=" + getRight() +
                ",getBottom()=" + getBottom() +
                ",isValid()=" + isValid() +
                '}';
    }
}
