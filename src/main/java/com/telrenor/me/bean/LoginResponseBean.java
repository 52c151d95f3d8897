package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Data bean.
 */
public class LoginResponseBean {
    private UserInfoBean userInfo;
    private DataBean data;
    private VolunteerBean volunteer;
    private String newRegist;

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

    public String getNewRegist() {
        return newRegist;
    }

    public void setNewRegist(String newRegist) {
        this.newRegist = newRegist;
    }

    public static class DataBean {
    }

    public static class UserInfoBean {
    }

    public static class VolunteerBean {
    }
}
