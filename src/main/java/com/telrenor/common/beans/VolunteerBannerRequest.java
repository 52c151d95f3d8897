/*
 * Combines a data type and a status string with a nested block of business group, venue id and
 * interface type. The nested block is attached by reference through setReqInfo, and all five
 * values are stored exactly as given.
 */
package com.telrenor.common.beans;

public class VolunteerBannerRequest {
    private String dataType;
    /**
     * A plain string status. Its setter accepts any text or null, and no list of allowed values is
     * checked here.
     */
    private String volunteerRotationchartStatus;
    private ReqInfoBean reqInfo;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getVolunteerRotationchartStatus() {
        return volunteerRotationchartStatus;
    }

    public void setVolunteerRotationchartStatus(String volunteerRotationchartStatus) {
        this.volunteerRotationchartStatus = volunteerRotationchartStatus;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Three string fields, null until set. This class is distinct from other classes' nested
     * ReqInfoBean types even where field names such as venueId match.
     */
    public static class ReqInfoBean {
        private String businessGroup;
        private String venueId;
        private String interfaceType;

        public String getBusinessGroup() {
            return businessGroup;
        }

        public void setBusinessGroup(String businessGroup) {
            this.businessGroup = businessGroup;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }
    }
}
