/*
 * Holds a list of past routes; each RouteListBean carries a route id and name, a name, a venue
 * name and an insert time, all as received strings. An absent routeList stays null rather than
 * empty, so callers check it before iterating.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class HistoryRouteBean {

    private List<RouteListBean> routeList;

    public List<RouteListBean> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<RouteListBean> routeList) {
        this.routeList = routeList;
    }

    public static class RouteListBean {

        private String routeId;
        private String routeName;
        private String name;
        private String venueName;
        /**
         * A plain string, not a date; sorting or formatting it needs parsing, and the bean fixes
         * no format.
         */
        private String insertTime;

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }
    }
}
