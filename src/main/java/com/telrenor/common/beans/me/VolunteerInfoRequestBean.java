package com.telrenor.common.beans.me;

public class VolunteerInfoRequestBean {
    private VolunteerInfoBean volunteerInfo;

    public VolunteerInfoBean getVolunteerInfo() {
        return volunteerInfo;
    }

    public void setVolunteerInfo(VolunteerInfoBean volunteerInfo) {
        this.volunteerInfo = volunteerInfo;
    }

    public static class VolunteerInfoBean {
    }
}
