/*
 * Holds a list of site entries, each with an id, name, cover, address and venue as strings, plus
 * an int construction status. No method converts or validates anything, and the list is returned
 * as the same reference it was given.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class VenueBookingBean {

    private List<SiteEntryInfoListBean> siteEntryInfoList;

    public List<SiteEntryInfoListBean> getSiteEntryInfoList() {
        return siteEntryInfoList;
    }

    public void setSiteEntryInfoList(List<SiteEntryInfoListBean> siteEntryInfoList) {
        this.siteEntryInfoList = siteEntryInfoList;
    }

    public static class SiteEntryInfoListBean {

        private String siteId;
        private String siteName;
        private String siteCover;
        private String siteAddress;
        /**
         * A primitive int, so an unset status reads as 0, the same as a status explicitly set to
         * 0.
         */
        private int constructStatus;
        /**
         * Each site entry names its own venue, so one list can hold sites from several venues;
         * nothing here filters by venue.
         */
        private String venueId;

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getSiteCover() {
            return siteCover;
        }

        public void setSiteCover(String siteCover) {
            this.siteCover = siteCover;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public int getConstructStatus() {
            return constructStatus;
        }

        public void setConstructStatus(int constructStatus) {
            this.constructStatus = constructStatus;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }
    }
}
