/*
 * Maps a reply listing appointments, one SiteSubscribeInfoListBean per entry in
 * siteSubscribeInfoList. The list is null when the key is absent and empty when the array is
 * empty, so callers handle both before iterating. Rows keep the order the reply gives, since
 * nothing here sorts them.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class MyVenueAppointmentBean {
    private List<SiteSubscribeInfoListBean> siteSubscribeInfoList;

    public List<SiteSubscribeInfoListBean> getSiteSubscribeInfoList() {
        return siteSubscribeInfoList;
    }

    public void setSiteSubscribeInfoList(List<SiteSubscribeInfoListBean> siteSubscribeInfoList) {
        this.siteSubscribeInfoList = siteSubscribeInfoList;
    }

    /**
     * One appointment row, static so it can be created without an outer instance.
     */
    public static class SiteSubscribeInfoListBean {
        private String subscribeId;
        private String venueId;
        /**
         * Kept as text, so state checks compare Strings.
         */
        private String subscribeState;
        private String venueName;
        private String siteName;
        /**
         * Stored as received; nothing here parses or formats the time.
         */
        private String insertTime;

        public String getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getSubscribeState() {
            return subscribeState;
        }

        public void setSubscribeState(String subscribeState) {
            this.subscribeState = subscribeState;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }
    }
}
