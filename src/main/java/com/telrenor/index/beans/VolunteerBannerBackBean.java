/*
 * Holds a volunteer notice reply: an area code, a typed paging block, a status block and a list of
 * notices, each reached through getter and setter pairs. Nothing here computes or cross-checks
 * values. Nothing ties pageSize or totalCount to the real size of the notice list, so each counter
 * reads back exactly as it was set. Reference fields start as null and int and long fields start
 * as 0, so a reader must null-check the nested blocks and the list before walking them.
 */
package com.telrenor.index.beans;

import java.util.List;

public class VolunteerBannerBackBean {

    /**
     * A plain string with no format check; it is stored and returned unchanged.
     */
    private String areaCode;
    /**
     * Typed, unlike the untyped page field of the route reply bean, and null until set, so read
     * its counters only after a null check.
     */
    private PageInfoBean pageInfo;
    private RespInfoBean RespInfo;
    /**
     * The getter returns the stored reference, so edits made through it change this object; null
     * and an empty list are both possible.
     */
    private List<VolunteerNoticeListBean> volunteerNoticeList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<VolunteerNoticeListBean> getVolunteerNoticeList() {
        return volunteerNoticeList;
    }

    public void setVolunteerNoticeList(List<VolunteerNoticeListBean> volunteerNoticeList) {
        this.volunteerNoticeList = volunteerNoticeList;
    }

    /**
     * Four int counters with no derivation between them. For example, totalPage is not computed
     * from totalCount and pageSize: 45 items at 10 per page gives 5 pages here only if 5 was set.
     */
    public static class PageInfoBean {

        /**
         * Whether counting starts at 0 or 1 is not fixed by this class; it returns whatever value
         * was set.
         */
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
     * Has the same three string fields as the status types in the other reply beans but is a
     * distinct class, so values must be copied field by field to move between them.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        private String transno;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getTransno() {
            return transno;
        }

        public void setTransno(String transno) {
            this.transno = transno;
        }
    }

    /**
     * One volunteer notice whose times are long values and whose counts are int, so any missing
     * numeric field reads as 0 rather than null.
     */
    public static class VolunteerNoticeListBean {

        private String eduRequire;
        /**
         * Stored as a long, not text. The class applies no time unit and stores the number as
         * given, and the same holds for noticeStartTime, noticeEndTime, publishTime, topTime and
         * updateTime.
         */
        private long insertTime;
        /**
         * An unset limit and a limit of 0 look the same, since the int defaults to 0; nothing
         * compares it with signupNum.
         */
        private int limitNum;
        private String noticeCoverUrl;
        /**
         * Nothing checks that this is not before noticeStartTime; an inverted window is stored as
         * given.
         */
        private long noticeEndTime;
        private String noticeId;
        private String noticeIntroduce;
        private long noticeStartTime;
        private String noticeTitle;
        /**
         * Status values are strings, so tests against them are text comparisons; the class defines
         * no allowed set of values.
         */
        private String publishStatus;
        private long publishTime;
        private String rulesId;
        /**
         * An int with no unit given here; it is stored and returned exactly as set.
         */
        private int servicePeriod;
        private int signupNum;
        private String stationDescribe;
        private String stationId;
        private String stationRequire;
        private String status;
        private String teamId;
        private String topStatus;
        private long topTime;
        private long updateTime;
        private String venueId;
        private String volunteerType;

        public String getEduRequire() {
            return eduRequire;
        }

        public void setEduRequire(String eduRequire) {
            this.eduRequire = eduRequire;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public String getNoticeCoverUrl() {
            return noticeCoverUrl;
        }

        public void setNoticeCoverUrl(String noticeCoverUrl) {
            this.noticeCoverUrl = noticeCoverUrl;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeIntroduce() {
            return noticeIntroduce;
        }

        public void setNoticeIntroduce(String noticeIntroduce) {
            this.noticeIntroduce = noticeIntroduce;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(String publishStatus) {
            this.publishStatus = publishStatus;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public int getServicePeriod() {
            return servicePeriod;
        }

        public void setServicePeriod(int servicePeriod) {
            this.servicePeriod = servicePeriod;
        }

        public int getSignupNum() {
            return signupNum;
        }

        public void setSignupNum(int signupNum) {
            this.signupNum = signupNum;
        }

        public String getStationDescribe() {
            return stationDescribe;
        }

        public void setStationDescribe(String stationDescribe) {
            this.stationDescribe = stationDescribe;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getStationRequire() {
            return stationRequire;
        }

        public void setStationRequire(String stationRequire) {
            this.stationRequire = stationRequire;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTopStatus() {
            return topStatus;
        }

        public void setTopStatus(String topStatus) {
            this.topStatus = topStatus;
        }

        public long getTopTime() {
            return topTime;
        }

        public void setTopTime(long topTime) {
            this.topTime = topTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVolunteerType() {
            return volunteerType;
        }

        public void setVolunteerType(String volunteerType) {
            this.volunteerType = volunteerType;
        }

        /**
         * These accessors come after the others but read and write the same fields as any other
         * pair; their position in the class has no effect.
         */
        public long getNoticeEndTime() {
            return noticeEndTime;
        }

        public void setNoticeEndTime(long noticeEndTime) {
            this.noticeEndTime = noticeEndTime;
        }

        public long getNoticeStartTime() {
            return noticeStartTime;
        }

        public void setNoticeStartTime(long noticeStartTime) {
            this.noticeStartTime = noticeStartTime;
        }

        public String getRulesId() {
            return rulesId;
        }

        public void setRulesId(String rulesId) {
            this.rulesId = rulesId;
        }
    }
}
