/*
 * Serializable holder pairing a juli double with a RouteLinePoint. Both fields are
 * package-private, so same-package code can set them without the setters.
 */
package com.torrerio.dnavi.mapcontroller;

import com.torrerio.dnavi.entity.RouteLinePoint;

import java.io.Serializable;

public class RouteLineBean implements Serializable {
  double juli;
  RouteLinePoint routeLinePoint;

  public double getJuli() {
    return juli;
  }

  public void setJuli(double juli) {
    this.juli = juli;
  }

  public RouteLinePoint getRouteLinePoint() {
    return routeLinePoint;
  }

  public void setRouteLinePoint(RouteLinePoint routeLinePoint) {
    this.routeLinePoint = routeLinePoint;
  }
}
