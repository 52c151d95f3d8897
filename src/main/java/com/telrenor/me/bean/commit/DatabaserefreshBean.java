/*
 * Holds RouteListBean, a row type for a route list with route and venue names, a phone number, an
 * insertTime and orderNumberTicketzz. The outer class declares no fields or accessors of its own,
 * so RouteListBean, reached as DatabaserefreshBean.RouteListBean, is the only type here that
 * carries data.
 */
package com.telrenor.me.bean.commit;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class DatabaserefreshBean {

    /**
     * Static, so rows can be built without an outer instance; every field is a String and is null
     * when its key is absent.
     */
    public static class RouteListBean {
        private String routeId;
        private String name;
        private String routeName;
        /**
         * Kept as received; nothing here parses the time.
         */
        private String insertTime;
        private String venueName;
        /**
         * Held as text, so leading zeros or a plus sign stay exactly as given.
         */
        private String phoneNumber;
        private String orderNumberTicketzz;

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getOrderNumberTicketzz() {
            return orderNumberTicketzz;
        }

        public void setOrderNumberTicketzz(String orderNumberTicketzz) {
            this.orderNumberTicketzz = orderNumberTicketzz;
        }
    }
}
