/*
 * Holds a request made of contentId, userId and venueId, plus a nested ReqInfoBean of
 * interfaceType, passwd, requestType and user. SelectReqInfoBean is a separate nested type holding
 * only a venueId. Every field starts null, and the accessors store and return values as given.
 */
package com.telrenor.common.beans;

public class QueryLikeState {
    /**
     * Capital R in the field name versus respInfo implied by getReqInfo and setReqInfo;
     * field-based and accessor-based tools see different names.
     */
    private ReqInfoBean ReqInfo;
    private String contentId;
    private String userId;
    private String venueId;
    /**
     * ReqInfoBean has no toString of its own, so it prints in Object's default class-name-and-hash
     * form. None of its four fields, passwd included, appear in this text.
     */
    @Override
    public String toString() {
        return "QueryLikeState{" +
                "ReqInfo=" + ReqInfo +
                ", contentId='" + contentId + '\'' +
                ", userId='" + userId + '\'' +
                ", venueId='" + venueId + '\'' +
                '}';
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public ReqInfoBean getReqInfo() {
        return ReqInfo;
    }

    public void setReqInfo(ReqInfoBean ReqInfo) {
        this.ReqInfo = ReqInfo;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class ReqInfoBean {

        private String interfaceType;
        private String passwd;
        private String requestType;
        private String user;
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


    public static class SelectReqInfoBean {
        private String venueId;

        @Override
        public String toString() {
            // Prints only venueId in quotes, so an unset bean renders as
            // SelectReqInfoBean{venueId='null'}.
            return "SelectReqInfoBean{" +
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
