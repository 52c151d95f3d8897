/*
 * Bundles thirteen optional string filter fields with a nested ReqInfoBean header. The filters
 * cover content, tag, location, movie, user, venue, exhibition, exhibits, activity, news and
 * routine. The filters stay null until set. The header class supplies its own defaults, so a
 * freshly built header can be attached without further setup. The outer bean holds one header
 * reference, which is null until setReqInfo is called.
 */
package com.telrenor.me.bean.commit;

import com.alibaba.fastjson.annotation.JSONField;

public class MeRequestBean {

    private String contentType;
    private String newTag;
    private String location;
    private String movieType;
    private String userId;
    private String venueId;
    private String exhibitionType;
    private String exhibitionId;
    private String exhibitsType;
    private String activityType;
    private String newsType;
    private String routine;
    private String activityId;
    /**
     * The JSON key is "ReqInfo" with a capital R, unlike the lowercase "reqInfo" key in the
     * sibling beans. The annotation pins that capitalised key explicitly.
     */
    @JSONField(name="ReqInfo")
    private ReqInfoBean ReqInfo;

    public ReqInfoBean getReqInfo() {
        return ReqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        // The parameter differs from the field only by case, so the bare name on the left refers
        // to the field.
        ReqInfo = reqInfo;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getExhibitionType() {
        return exhibitionType;
    }

    public void setExhibitionType(String exhibitionType) {
        this.exhibitionType = exhibitionType;
    }

    public String getExhibitsType() {
        return exhibitsType;
    }

    public void setExhibitsType(String exhibitsType) {
        this.exhibitsType = exhibitsType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMovieType() {
        return movieType;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public String getNewTag() {
        return newTag;
    }

    public void setNewTag(String newTag) {
        this.newTag = newTag;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getRoutine() {
        return routine;
    }

    public void setRoutine(String routine) {
        this.routine = routine;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    /**
     * Static nested, so it can be created without an outer MeRequestBean. Each new instance starts
     * with empty user and passwd strings and fixed interfaceType and requestType values. Callers
     * overwrite these through the setters when they need different values.
     */
    public static class ReqInfoBean{
        //平台用户ID唯一标识
        private String user="";
        //平台访问TOKEN
        private String passwd="";
        /**
         * These two literal defaults are sent as they are unless a caller replaces them.
         */
        private String interfaceType="q";
        private String requestType="I007";

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
}
