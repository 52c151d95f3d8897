/*
 * Plain data holder with no logic: an article id plus a nested ReqInfoBean, each exposed through a
 * getter and setter that simply read and write the field.
 */
package com.telrenor.hall.bean;

/**
 * Data handed to the article H5 page through javascript:getAppData(...).
 */
public class HallArticleDetailHtmlBean {
    private String articleId;
    /**
     * Null until set; nothing in this class creates it.
     */
    private ReqInfoBean reqInfo;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Static nested class, so it can be created without an outer instance. All ten fields are
     * strings and stay null until their setters are called.
     */
    public static class ReqInfoBean {
        private String userId;
        private String clientId;
        private String deviceId;
        private String newsTag;
        private String newsType;
        private String venueId;
        /**
         * Held as text rather than a boolean, so its format is whatever the caller sets.
         */
        private String isWifi;
        private String listSource;
        /**
         * A single string; any coordinate format is left to the caller.
         */
        private String location;
        private String phone;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getNewsTag() {
            return newsTag;
        }

        public void setNewsTag(String newsTag) {
            this.newsTag = newsTag;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getIsWifi() {
            return isWifi;
        }

        public void setIsWifi(String isWifi) {
            this.isWifi = isWifi;
        }

        public String getListSource() {
            return listSource;
        }

        public void setListSource(String listSource) {
            this.listSource = listSource;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
