package com.telrenor.common.beans;

public class VolunteerBannerRequest {
    private String dataType;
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

    public static class ReqInfoBean {
    }
}
