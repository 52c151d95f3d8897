package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Data bean.
 */
public class RegisterSmsResponse {
    private UserInfoBean userInfo;
    private DataBean data;
    private VolunteerBean volunteer;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public VolunteerBean getVolunteer() {
        return volunteer;
    }

    public void setVolunteer(VolunteerBean volunteer) {
        this.volunteer = volunteer;
    }

    public static class DataBean {
    }

    public static class UserInfoBean {
    }

    public static class VolunteerBean {
    }
}
