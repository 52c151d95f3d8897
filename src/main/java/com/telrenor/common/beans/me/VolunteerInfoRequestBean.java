/*
 * Nested data holder: the outer bean wraps one VolunteerInfoBean, which holds a list of notices
 * plus certificate, type, status, time range, name, team and service fields. Every field is a
 * String or a list and starts as null. Nothing here parses or checks values, so the time fields
 * and cumulativeServiceMin stay text exactly as set.
 */
package com.telrenor.common.beans.me;

import java.util.List;

public class VolunteerInfoRequestBean {
    /**
     * Null until setVolunteerInfo is called; callers must check it before reading the nested
     * fields.
     */
    private VolunteerInfoBean volunteerInfo;

    public VolunteerInfoBean getVolunteerInfo() {
        return volunteerInfo;
    }

    public void setVolunteerInfo(VolunteerInfoBean volunteerInfo) {
        this.volunteerInfo = volunteerInfo;
    }

    /**
     * Static nested, so it can be created without an outer instance; its own NoticeListBean is
     * declared inside it.
     */
    public static class VolunteerInfoBean {
        /**
         * Inside VolunteerInfoBean the name NoticeListBean resolves to
         * VolunteerInfoBean.NoticeListBean, the one with noticeId, noticeTitle and volunteerId,
         * and not to the empty outer VolunteerInfoRequestBean.NoticeListBean. The list is stored
         * and returned by reference and may be null.
         */
        private List<NoticeListBean> noticeList;

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeListBean> noticeList) {
            this.noticeList = noticeList;
        }

        /**
         * Each notice carries its own volunteerId, next to an id and a title.
         */
        public static class NoticeListBean {
            private String noticeId;
            private String noticeTitle;
            private String volunteerId;

            public String getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public String getVolunteerId() {
                return volunteerId;
            }

            public void setVolunteerId(String volunteerId) {
                this.volunteerId = volunteerId;
            }
        }

        /**
         * Declared after the nested class but still fields of VolunteerInfoBean; their position
         * has no effect.
         */
        private String hasCertificate;
        /**
         * Kept separately from hasCertificate; nothing here ties the two together, so either can
         * be set without the other.
         */
        private String certificateUrl;
        private String volunteerType;
        private String applicationStatus;
        private String volunteerStatus;
        /**
         * startTime and endTime are free text with no format enforced here, so callers that
         * compare or display them must parse them.
         */
        private String startTime;
        private String endTime;
        private String name;
        private String teamName;
        /**
         * Held as a String like the rest, so arithmetic needs a parse that can fail on empty or
         * non-numeric text.
         */
        private String cumulativeServiceMin;

        public String getHasCertificate() {
            return hasCertificate;
        }

        public void setHasCertificate(String hasCertificate) {
            this.hasCertificate = hasCertificate;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
        }

        public String getVolunteerType() {
            return volunteerType;
        }

        public void setVolunteerType(String volunteerType) {
            this.volunteerType = volunteerType;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getVolunteerStatus() {
            return volunteerStatus;
        }

        public void setVolunteerStatus(String volunteerStatus) {
            this.volunteerStatus = volunteerStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getCumulativeServiceMin() {
            return cumulativeServiceMin;
        }

        public void setCumulativeServiceMin(String cumulativeServiceMin) {
            this.cumulativeServiceMin = cumulativeServiceMin;
        }
    }

    /**
     * A second, empty NoticeListBean at the outer level. It is a different type from
     * VolunteerInfoBean.NoticeListBean and is not the element type of noticeList.
     */
    public static class NoticeListBean {
    }
}
