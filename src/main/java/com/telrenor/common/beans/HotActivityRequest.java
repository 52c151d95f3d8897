/*
 * Request holder pairing a nested ReqInfoBean and PageInfoBean with a list of label id strings.
 * The list and both nested beans are stored by reference and stay null until set. A caller that
 * never calls setAcLabelIdList therefore sends a null list rather than an empty one. Accessors
 * only store and return values.
 */
package com.telrenor.common.beans;

import java.util.List;

public class HotActivityRequest {
    private ReqInfoBean reqInfo;
    private PageInfoBean pageInfo;
    /**
     * setAcLabelIdList keeps the caller's list itself, so adding to that list afterwards changes
     * what getAcLabelIdList returns. Duplicates and null entries are kept as given.
     */
    private List<String> acLabelIdList;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<String> getAcLabelIdList() {
        return acLabelIdList;
    }

    public void setAcLabelIdList(List<String> acLabelIdList) {
        this.acLabelIdList = acLabelIdList;
    }

    /**
     * totalCount and totalPage are stored, not computed. They read 0 until set, whatever
     * currentPage and pageSize hold.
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
     * Holds sceneId like ChoiceSessionRequestBean.ReqInfoBean but is a separate type, so an
     * instance of one cannot be passed as the other.
     */
    public static class ReqInfoBean {
        private String interfaceType;
        private String businessGroup;
        private String venueId;
        private String activityId;
        private String activityType;
        private String adminId;
        private String password;
        private String sceneId;
        private String userId;
        private String userName;

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getBusinessGroup() {
            return businessGroup;
        }

        public void setBusinessGroup(String businessGroup) {
            this.businessGroup = businessGroup;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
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

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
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
    }
}
