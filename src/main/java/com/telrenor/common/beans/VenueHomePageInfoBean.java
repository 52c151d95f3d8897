/*
 * Carries a venue id twice, once at top level and once inside the nested ReqInfoBean. The two
 * fields are independent, so a caller must set both if both are read.
 */
package com.telrenor.common.beans;

public class VenueHomePageInfoBean {
    private String venueId;
    private ReqInfoBean reqInfo;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public static class ReqInfoBean {
        private String venueId;

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }
    }
}
