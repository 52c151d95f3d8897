/*
 * Maps a login reply with four independent top-level parts: userInfo, the token data, volunteer
 * details and newRegist. Each part is filled on its own, so any one may be null while the others
 * are set, and callers check each before use. RegisterSmsResponse and ThirdLoginRespsonseBean
 * extend this class without adding fields, so those replies are read through these same getters.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class LoginResponseBean {
    private UserInfoBean userInfo;
    private DataBean data;
    private VolunteerBean volunteer;
    /**
     * A String, not a boolean, so any test on it compares text.
     */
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

    /**
     * Has the same three token fields as the data parts of LoginImgShowBean and
     * SendSmsResponseBean, but it is a separate type, so a change here doesn't reach them.
     */
    public static class DataBean {
        private String token;
        private String tokenType;
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTokenType() {
            return tokenType;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }

    /**
     * All four fields are Strings, id included, so ids are compared as text and are null when
     * absent.
     */
    public static class UserInfoBean {
        private String id;
        private String mobile;
        private String avatar;
        private String nickName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /**
     * isVolunteer is a String too, and its accessor uses the get prefix, so the bean property
     * keeps the name isVolunteer.
     */
    public static class VolunteerBean {
        private String isVolunteer;
        private String volunteerStatus;
        private String volunteerId;

        public String getIsVolunteer() {
            return isVolunteer;
        }

        public void setIsVolunteer(String isVolunteer) {
            this.isVolunteer = isVolunteer;
        }

        public String getVolunteerStatus() {
            return volunteerStatus;
        }

        public void setVolunteerStatus(String volunteerStatus) {
            this.volunteerStatus = volunteerStatus;
        }

        public String getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(String volunteerId) {
            this.volunteerId = volunteerId;
        }
    }
}
