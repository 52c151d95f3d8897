/*
 * Holds the full set of inquiry request fields as mutable strings, with a nested ReqInfoBean for
 * interface and account data and a small nested RequesBean that holds only a venue id. The outer
 * bean and ReqInfoBean each keep their own activityId, userId and venueId, and nothing here copies
 * values between them, so a caller must set each copy it needs. No field is validated or given a
 * default, so every string starts as null. toString prints ReqInfo first, through the nested
 * bean's own toString, and then every outer field in declaration order.
 */
package com.telrenor.common.beans;

/**
 * Description:问询接口bean实体
 */
public class AdapterRequest {

    /**
     * Declared with a capital R while the setter parameter is reqInfo, which is why setReqInfo can
     * assign it without this. If the parameter were renamed to ReqInfo, that assignment would set
     * the parameter to itself and leave the field unchanged.
     */
    private ReqInfoBean ReqInfo;

    /**
     * These outer identifiers are independent of the fields with the same names inside
     * ReqInfoBean. Setting activityId, userId or venueId here leaves the nested copies in ReqInfo
     * unchanged.
     */
    private String activityId;
    private String activityType;
    private String contentType;
    private String exhibitionId;
    private String exhibitionType;
    private String exhibitsType;
    private String location;
    private String movieType;
    private String newTag;
    private String newsType;
    private String routine;
    private String userId;
    private String venueId;
    /**
     * text is stored separately from searchContent, and neither value is derived from the other.
     */
    private String text;
    /**
     * searchContent, searchFlag, zoneno and isOld share their names with the fields of
     * AdapterBean, but this class has no conversion to or from that bean, so values must be moved
     * across by hand.
     */
    private String searchContent;
    private String searchFlag;
    private String zoneno;
    private String isOld;

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null field prints as userId='null'.
        // The output therefore cannot tell an unset field from one holding the text null.
        return "AdapterRequest{" +
                "ReqInfo=" + ReqInfo +
                ", activityId='" + activityId + '\'' +
                ", activityType='" + activityType + '\'' +
                ", contentType='" + contentType + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", exhibitionType='" + exhibitionType + '\'' +
                ", exhibitsType='" + exhibitsType + '\'' +
                ", location='" + location + '\'' +
                ", movieType='" + movieType + '\'' +
                ", newTag='" + newTag + '\'' +
                ", newsType='" + newsType + '\'' +
                ", routine='" + routine + '\'' +
                ", userId='" + userId + '\'' +
                ", venueId='" + venueId + '\'' +
                ", text='" + text + '\'' +
                ", searchContent='" + searchContent + '\'' +
                ", searchFlag='" + searchFlag + '\'' +
                ", zoneno='" + zoneno + '\'' +
                ", isOld='" + isOld + '\'' +
                '}';
    }

    public String getIsOld() {
        return isOld;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    /**
     * Returns the stored nested bean itself, not a copy, so changes made through the returned
     * reference are visible in this request.
     */
    public ReqInfoBean getReqInfo() {
        return ReqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(String searchFlag) {
        this.searchFlag = searchFlag;
    }

    public String getZoneno() {
        return zoneno;
    }

    public void setZoneno(String zoneno) {
        this.zoneno = zoneno;
    }

    /**
     * Static nested type for the account and context data of a request. Besides the ids it shares
     * with the outer class, it holds adminId, businessGroup and volunteerId. It also keeps two
     * separate password fields, passwd and password, which are stored and printed independently,
     * so setting one never fills the other.
     */
    public static class ReqInfoBean {
        private String activityId;
        private String activityType;
        private String adminId;
        private String businessGroup;
        private String interfaceType;
        private String passwd;
        private String password;
        private String requestType;
        private String user;
        private String userId;
        private String userName;
        private String venueId;
        private String volunteerId;

        @Override
        public String toString() {
            // Prints the fields in declaration order, with both password fields shown as they are.
            // A null nested bean never reaches this method, because the outer toString prints null
            // for it.
            return "ReqInfoBean{" +
                    "activityId='" + activityId + '\'' +
                    ", activityType='" + activityType + '\'' +
                    ", adminId='" + adminId + '\'' +
                    ", businessGroup='" + businessGroup + '\'' +
                    ", interfaceType='" + interfaceType + '\'' +
                    ", passwd='" + passwd + '\'' +
                    ", password='" + password + '\'' +
                    ", requestType='" + requestType + '\'' +
                    ", user='" + user + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", venueId='" + venueId + '\'' +
                    ", volunteerId='" + volunteerId + '\'' +
                    '}';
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

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getBusinessGroup() {
            return businessGroup;
        }

        public void setBusinessGroup(String businessGroup) {
            this.businessGroup = businessGroup;
        }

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

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(String volunteerId) {
            this.volunteerId = volunteerId;
        }
    }
     /**
      * Static nested type with a single venueId field and its own toString. It has no link to the
      * venueId of the outer class or to the one in ReqInfoBean.
      */
     public static class RequesBean{
         private String venueId;

         @Override
         public String toString() {
             // When the id was never set, this yields RequesBean{venueId='null'}.
             return "RequesBean{" +
                     "venueId='" + venueId + '\'' +
                     '}';
         }

         public String getVenueId() {
             return venueId;
         }

         public void setVenueId(String venueId) {
             this.venueId = venueId;
         }
     }
}
