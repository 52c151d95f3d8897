/*
 * Request holder that combines paging data (PageInfoBean) with a larger set of request strings
 * (ReqInfoBean). Both parts are attached by reference through setPageInfo and setReqInfo and are
 * null until then. Nothing here checks, derives or links values; each getter returns the last
 * value set.
 */
package com.telrenor.common.beans;

public class ExhibitionListRequestBean {
    private PageInfoBean pageInfo;
    private ReqInfoBean reqInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Page fields are plain ints that default to 0 on a new instance, so an unset currentPage or
     * pageSize reads as 0 rather than null. There is no range check: zero or negative values are
     * stored as given.
     */
    public static class PageInfoBean {
        private int currentPage;
        private int pageSize;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Distinct from the same-named nested types in other request beans. An instance of this one
     * cannot be assigned where, for example, ExhibitsListRequestBean.ReqInfoBean is expected.
     */
    public static class ReqInfoBean {
        private String activityId;
        private String adminId;
        private String activityType;
        private String businessGroup;
        /**
         * passwd and password are two separate fields, each with its own accessors. Setting one
         * leaves the other null, so a caller that sets only one gets null from the other getter.
         */
        private String passwd;
        private String password;
        private String requestType;
        /**
         * Likewise user, userId and userName are three independent fields; none is filled from
         * another.
         */
        private String user;
        private String userId;
        private String userName;
        private String volunteerId;
        private String interfaceType;
        private String venueId;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getBusinessGroup() {
            return businessGroup;
        }

        public void setBusinessGroup(String businessGroup) {
            this.businessGroup = businessGroup;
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

        public String getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(String volunteerId) {
            this.volunteerId = volunteerId;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }
    }
}
