/*
 * Request holder that carries paging data, a venueId, a nested ReqInfoBean and three string
 * criteria (interactiveIndex, projectTime, recommendIndex). The nested PageInfoBean and
 * ReqInfoBean are attached by reference and are null until set. The criteria are kept as strings,
 * so nothing here parses or range-checks them. Accessors only store and return values.
 */
package com.telrenor.common.beans;

public class ExperienceRequest {
    private PageInfoBean pageInfo;
    /**
     * Separate from ReqInfoBean.venueId. Setting this one does not fill the nested field, or the
     * other way round, so both must be set if both are read.
     */
    private String venueId;
    private ReqInfoBean reqInfo;
    /**
     * Kept as text: a value such as "3" stays a String, and any numeric comparison is left to
     * whoever reads it.
     */
    private String interactiveIndex;
    private String projectTime;
    private String recommendIndex;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getInteractiveIndex() {
        return interactiveIndex;
    }

    public void setInteractiveIndex(String interactiveIndex) {
        this.interactiveIndex = interactiveIndex;
    }

    public String getProjectTime() {
        return projectTime;
    }

    public void setProjectTime(String projectTime) {
        this.projectTime = projectTime;
    }

    public String getRecommendIndex() {
        return recommendIndex;
    }

    public void setRecommendIndex(String recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    /**
     * Besides currentPage and pageSize, this type holds totalCount and totalPage, all plain ints
     * that start at 0. totalPage is never derived: with totalCount 45 and pageSize 10,
     * getTotalPage still returns 0 until setTotalPage(5) is called.
     */
    public static class PageInfoBean {
        private int currentPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;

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

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * Its own nested type, distinct from the other request beans' ReqInfoBean. It holds password
     * and volunteerId but has no passwd or user field.
     */
    public static class ReqInfoBean {
        private String activityId;
        private String venueId;
        private String interfaceType;
        private String activityType;
        private String adminId;
        private String businessGroup;
        private String userId;
        private String requestType;
        private String password;
        private String volunteerId;
        private String userName;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(String volunteerId) {
            this.volunteerId = volunteerId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
