/*
 * Converts geographic bounds and center points between the whole map view and a visible child area
 * inside it. getPadding measures, in screen pixels, how far each edge of the child sits inside the
 * matching edge of the map view. A degrees-per-pixel span then turns that padding into degrees.
 * The map-to-visible methods shrink a bound or shift a center, and the visible-to-map methods
 * apply the opposite signs. Every method returns its input unchanged when an argument is null, the
 * area is not VISIBLE, or getPadding reports a zero-sized view.
 */
package com.torrerio.dnavi.mapcontroller;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.torrerio.data.Point2D;

class MapVisibleUtils {
  static GeoBound mapBound2Visible(GeoBound mapBound, ViewGroup mapView, View visibleArea) {
    GeoBound ret = mapBound;
    if (mapBound == null || visibleArea == null || mapView == null) {
      return ret;
    }

    if (visibleArea.getVisibility() != View.VISIBLE) {
      return mapBound;
    }

    // Spans are per pixel of the map view; if getLongSpan() is 0.01 over 1000 px, each pixel is
    // 0.00001. Double division by a zero width does not throw, and getPadding then returns null.
    double lonSpanPix = getSpanLonPix(mapBound, mapView.getWidth());
    double latSpanPix = getSpanLatPix(mapBound, mapView.getHeight());
    Rect padding = getPadding(mapView, visibleArea);
    if (padding == null) {
      return mapBound;
    }
    double left = mapBound.getLeft() + lonSpanPix * padding.left;
    double right = mapBound.getRight() - lonSpanPix * padding.right;
    // Top is reduced and bottom raised because latitude grows upward while screen padding is
    // measured downward from the top.
    double top = mapBound.getTop() - latSpanPix * padding.top;
    double bottom = mapBound.getBottom() + latSpanPix * padding.bottom;
    ret = new GeoBound(left, top, right, bottom);
    return ret;
  }

  /**
   * Same as the shorter overload, but each padding edge is shifted by how far that edge moved
   * between the old and new coordinates.
   */
  static GeoBound mapBound2Visible(final GeoBound mapBound, final ViewGroup mapView,
                                   final View visibleArea, final int changeLeft,
                                   final int changeTop, final int changeRight,
                                   final int changeBottom, final int oldleft, final int oldTop,
                                   final int oldRight, final int oldBottom) {
    GeoBound ret = mapBound;
    if (mapBound == null || visibleArea == null || mapView == null) {
      return ret;
    }

    if (visibleArea.getVisibility() != View.VISIBLE) {
      return mapBound;
    }

    double lonSpanPix = getSpanLonPix(mapBound, mapView.getWidth());
    double latSpanPix = getSpanLatPix(mapBound, mapView.getHeight());
    Rect padding = getPadding(mapView, visibleArea);
    if (padding == null) {
      return mapBound;
    }

    padding.left += changeLeft - oldleft;
    // Right and bottom are subtracted because moving those edges outward shrinks the gap;
    // changeRight 900 against oldRight 880 lowers right padding by 20.
    padding.right -= changeRight - oldRight;
    padding.top += changeTop - oldTop;
    padding.bottom -= changeBottom - oldBottom;
    double left = mapBound.getLeft() + lonSpanPix * padding.left;
    double right = mapBound.getRight() - lonSpanPix * padding.right;
    double top = mapBound.getTop() - latSpanPix * padding.top;
    double bottom = mapBound.getBottom() + latSpanPix * padding.bottom;
    ret = new GeoBound(left, top, right, bottom);
    return ret;
  }

  /**
   * 获取padding
   */
  static Rect getPadding(final View parent, final View child) {
    // Both views are located on screen, so the padding holds even when the child is not a direct
    // child of the parent.
    final int[] parentLoc = new int[2];
    final int[] childLoc = new int[2];
    final int parentWidth = parent.getWidth();
    final int parentHeight = parent.getHeight();
    final int childWidth = child.getWidth();
    final int childHeight = child.getHeight();
    parent.getLocationOnScreen(parentLoc);
    child.getLocationOnScreen(childLoc);

    if (parentWidth == 0 || parentHeight == 0 || childWidth == 0 || childHeight == 0) {
      return null;
    }
    Rect rect = new Rect();
    // Parent at x 0 and width 1080 with child at x 40 and width 1000 gives left 40 and right 40; a
    // child reaching past the parent yields negative values.
    rect.left = childLoc[0] - parentLoc[0];
    rect.top = childLoc[1] - parentLoc[1];

    rect.right = parentLoc[0] + parentWidth - (childLoc[0] + childWidth);
    rect.bottom = parentLoc[1] + parentHeight - (childLoc[1] + childHeight);
    return rect;
  }

  private static double getSpanLonPix(GeoBound bound, int width) {
    return bound.getLongSpan() / width;
  }

  private static double getSpanLatPix(GeoBound bound, int height) {
    return (bound.getTop() - bound.getBottom()) / height;
  }

  static GeoBound visibleBound2Map(GeoBound mapBound, ViewGroup mapView, View visibleArea) {
    GeoBound ret = mapBound;
    if (mapBound == null || visibleArea == null || mapView == null) {
      return ret;
    }

    if (visibleArea.getVisibility() != View.VISIBLE) {
      return mapBound;
    }

    Rect padding = getPadding(mapView, visibleArea);
    if (padding == null) {
      return mapBound;
    }

    // The input bound covers only the visible area, so pixel spans use the child's size, not the
    // map view's.
    double lonSpanPix = getSpanLonPix(mapBound, visibleArea.getWidth());
    double latSpanPix = getSpanLatPix(mapBound, visibleArea.getHeight());
    double left = mapBound.getLeft() - lonSpanPix * padding.left;
    double right = mapBound.getRight() + lonSpanPix * padding.right;
    double top = mapBound.getTop() + latSpanPix * padding.top;
    double bottom = mapBound.getBottom() - latSpanPix * padding.bottom;
    ret = new GeoBound(left, top, right, bottom);
    return ret;
  }

  static Point2D mapCenter2Visible(GeoBound mapBound, Point2D center, ViewGroup mapView,
                                   View visibleArea) {
    if (mapBound == null || center == null || visibleArea == null || mapView == null) {
      return center;
    }
    if (visibleArea.getVisibility() != View.VISIBLE) {
      return center;
    }
    double lonSpanPix = getSpanLonPix(mapBound, mapView.getWidth());
    double latSpanPix = getSpanLatPix(mapBound, mapView.getHeight());
    Rect padding = getPadding(mapView, visibleArea);


    if (padding == null) {
      return center;
    }

    // Pixel offset of the visible area's center from the map view's center. A map 1000 wide with
    // the area at left 200 and 800 wide gives 200+400-500=100; integer halves drop any odd pixel.
    int gapX =
        padding.left + visibleArea.getWidth() / 2 - mapView.getWidth() / 2;
    int gapY =
        padding.top + visibleArea.getHeight() / 2 - mapView.getHeight() / 2;

    double mapX = center.getX() + gapX * lonSpanPix;
    // Screen y grows downward while latitude grows upward, so the y offset is subtracted.
    double mapY = center.getY() - gapY * latSpanPix;

    return new Point2D(mapX, mapY);
  }

  static Point2D visibleCenter2map(GeoBound mapBound, Point2D center, ViewGroup mapView,
                                   View visibleArea) {
    if (mapBound == null || center == null || visibleArea == null || mapView == null) {
      return center;
    }
    if (visibleArea.getVisibility() != View.VISIBLE) {
      return center;
    }
    Rect padding = getPadding(mapView, visibleArea);
    if (padding == null) {
      return center;
    }
    double lonSpanPix = getSpanLonPix(mapBound, mapView.getWidth());
    double latSpanPix = getSpanLatPix(mapBound, mapView.getHeight());

    int gapX =
        padding.left + visibleArea.getWidth() / 2 - mapView.getWidth() / 2;
    int gapY =
        padding.top + visibleArea.getHeight() / 2 - mapView.getHeight() / 2;

    // Inverse of mapCenter2Visible: the same gaps applied with opposite signs.
    double mapX = center.getX() - gapX * lonSpanPix;
    double mapY = center.getY() + gapY * latSpanPix;

    return new Point2D(mapX, mapY);
  }
}
