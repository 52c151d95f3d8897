/*
 * Holds one user's profile data together with nested beans for activity counts, collection counts,
 * medal numbers, response info and a list of service banners. Each class only stores values
 * through plain getters and setters with no checks, so any field can be null unless it has an
 * initializer. Most counts and flags are held as strings; userCredicts is the only primitive field
 * in MyBean. isVolunteer, siteSubscribeFlag and both medal numbers start as empty strings, and
 * areaCode starts as "000000". toString prints every top-level field, but nested beans print in
 * Object's default class-name-and-hash form because they do not override toString.
 */
package com.telrenor.museum.beans;

import java.util.List;

public class MyBean {

    /**
     * Nested error code, error message and transaction number; null until setRespInfo is called.
     */
    private RespInfoBean RespInfo;
    /**
     * Starts as an empty string, so reading it before any setter returns "" rather than null; a
     * setter call with null still replaces that default.
     */
    private String isVolunteer="";
    private MyActivityBean myActivity;
    private MyCollectionBean myCollection;
    /**
     * Plain string with no default, so it reads null until set.
     */
    private String newMessage;
    private String qrCode;
    private String userId;
    private String userImg;
    private String userName;
    private String userPhone;
    private String volunteerStatus;
    private String volunteerId;
    /**
     * As an int it defaults to 0 when never set, unlike the string fields, which default to null.
     */
    private int userCredicts;
    private MyMedalBean myMedal;
    /**
     * Same empty-string default as isVolunteer, so an unset flag reads "" rather than null.
     */
    private String siteSubscribeFlag="";
    private String myRouteFlag;
    private String myOrderFlag;
    /**
     * Holds whatever list the setter received, the same object, so a caller changing that list
     * also changes what this bean returns; null until set.
     */
    private List<OrderServiceBannerBean> orderServiceBanner;

    /**
     * Strings are wrapped in single quotes while nested beans, the list and the int are not, so a
     * null string shows as 'null' and a null bean as null.
     */
    @Override
    public String toString() {
        // The fields are printed in a fixed order that puts orderServiceBanner ahead of
        // userCredicts; the list's own toString prints each banner element in Object's default
        // form, since OrderServiceBannerBean has no toString.
        return "MyBean{" +
                "RespInfo=" + RespInfo +
                ", isVolunteer='" + isVolunteer + '\'' +
                ", myActivity=" + myActivity +
                ", myCollection=" + myCollection +
                ", newMessage='" + newMessage + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", userId='" + userId + '\'' +
                ", userImg='" + userImg + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", volunteerStatus='" + volunteerStatus + '\'' +
                ", volunteerId='" + volunteerId + '\'' +
                ", orderServiceBanner=" + orderServiceBanner +
                ", userCredicts=" + userCredicts +
                ", myMedal=" + myMedal +
                ", siteSubscribeFlag='" + siteSubscribeFlag + '\'' +
                ", myRouteFlag='" + myRouteFlag + '\'' +
                ", myOrderFlag='" + myOrderFlag + '\'' +
                '}';
    }

    public String getMyOrderFlag() {
        return myOrderFlag;
    }

    public void setMyOrderFlag(String myOrderFlag) {
        this.myOrderFlag = myOrderFlag;
    }

    public String getMyRouteFlag() {
        return myRouteFlag;
    }

    public void setMyRouteFlag(String myRouteFlag) {
        this.myRouteFlag = myRouteFlag;
    }

    public String getSiteSubscribeFlag() {
        return siteSubscribeFlag;
    }

    public void setSiteSubscribeFlag(String siteSubscribeFlag) {
        this.siteSubscribeFlag = siteSubscribeFlag;
    }

    public MyMedalBean getMyMedal() {
        return myMedal;
    }

    public void setMyMedal(MyMedalBean myMedal) {
        this.myMedal = myMedal;
    }

    public int getUserCredicts() {
        return userCredicts;
    }

    public void setUserCredicts(int userCredicts) {
        this.userCredicts = userCredicts;
    }

    public String getVolunteerId() {
        return volunteerId;
    }

    public void setVolunteerId(String volunteerId) {
        this.volunteerId = volunteerId;
    }

    /**
     * Returns the held reference, so changes made through it to the nested bean also show in this
     * bean.
     */
    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public String getIsVolunteer() {
        return isVolunteer;
    }

    public void setIsVolunteer(String isVolunteer) {
        this.isVolunteer = isVolunteer;
    }

    public MyActivityBean getMyActivity() {
        return myActivity;
    }

    public void setMyActivity(MyActivityBean myActivity) {
        this.myActivity = myActivity;
    }

    public MyCollectionBean getMyCollection() {
        return myCollection;
    }

    public void setMyCollection(MyCollectionBean myCollection) {
        this.myCollection = myCollection;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getVolunteerStatus() {
        return volunteerStatus;
    }

    public void setVolunteerStatus(String volunteerStatus) {
        this.volunteerStatus = volunteerStatus;
    }

    /**
     * Returns the stored list itself, so it may be null, and edits through it reach this bean.
     */
    public List<OrderServiceBannerBean> getOrderServiceBanner() {
        return orderServiceBanner;
    }

    public void setOrderServiceBanner(List<OrderServiceBannerBean> orderServiceBanner) {
        this.orderServiceBanner = orderServiceBanner;
    }

    /**
     * Three strings with no defaults or checks; all are null until their setters run.
     */
    public static class RespInfoBean {

        private String ErrorCode;
        private String ErrorMessage;
        private String Transno;

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }

        public String getTransno() {
            return Transno;
        }

        public void setTransno(String Transno) {
            this.Transno = Transno;
        }
    }

    /**
     * Activity counts are kept as strings, so a caller wanting numbers must parse them and handle
     * null or non-numeric text.
     */
    public static class MyActivityBean {

        private String myActivityCount;
        private String notAttendCount;
        private String notEvaluateCount;

        public String getMyActivityCount() {
            return myActivityCount;
        }

        public void setMyActivityCount(String myActivityCount) {
            this.myActivityCount = myActivityCount;
        }

        public String getNotAttendCount() {
            return notAttendCount;
        }

        public void setNotAttendCount(String notAttendCount) {
            this.notAttendCount = notAttendCount;
        }

        public String getNotEvaluateCount() {
            return notEvaluateCount;
        }

        public void setNotEvaluateCount(String notEvaluateCount) {
            this.notEvaluateCount = notEvaluateCount;
        }
    }

    /**
     * Seven collection counts, all strings with no defaults; each getter returns null until its
     * setter is called.
     */
    public static class MyCollectionBean {

        private String newsCount;
        private String activityCount;
        private String exhibitCount;
        private String exhibitionCount;
        private String auditoriumCount;
        private String noticeCount;
        private String learningChartCount;

        public String getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(String noticeCount) {
            this.noticeCount = noticeCount;
        }

        public String getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(String activityCount) {
            this.activityCount = activityCount;
        }

        public String getAuditoriumCount() {
            return auditoriumCount;
        }

        public void setAuditoriumCount(String auditoriumCount) {
            this.auditoriumCount = auditoriumCount;
        }

        public String getExhibitCount() {
            return exhibitCount;
        }

        public void setExhibitCount(String exhibitCount) {
            this.exhibitCount = exhibitCount;
        }

        public String getExhibitionCount() {
            return exhibitionCount;
        }

        public void setExhibitionCount(String exhibitionCount) {
            this.exhibitionCount = exhibitionCount;
        }

        public String getLearningChartCount() {
            return learningChartCount;
        }

        public void setLearningChartCount(String learningChartCount) {
            this.learningChartCount = learningChartCount;
        }

        public String getNewsCount() {
            return newsCount;
        }

        public void setNewsCount(String newsCount) {
            this.newsCount = newsCount;
        }
    }

    /**
     * Both numbers start as empty strings instead of null, so text built from them before any
     * setter call gets "" rather than null.
     */
    public static class MyMedalBean {

        /**
         * An empty string is not a number, so parsing allNum or haveNum before they are set fails
         * rather than giving zero.
         */
        private String allNum="";
        private String haveNum="";

        public String getAllNum() {
            return allNum;
        }

        public void setAllNum(String allNum) {
            this.allNum = allNum;
        }

        public String getHaveNum() {
            return haveNum;
        }

        public void setHaveNum(String haveNum) {
            this.haveNum = haveNum;
        }
    }

    /**
     * One service banner entry made of plain strings; only areaCode has a default, and the bean
     * itself does no parsing or checks.
     */
    public static class OrderServiceBannerBean {

        private String cancelReason;
        private String contactPerson;
        private String email;
        /**
         * Start and end times, like the sign-in and sign-out times below, are stored as raw
         * strings, with no format checked here.
         */
        private String endTime;
        /**
         * isFull is a string flag, not a boolean, so callers compare its text themselves.
         */
        private String isFull;
        private String orderNum;
        private String phone;
        private String provideWelfare;
        private String publishUnit;
        /**
         * recruitNum and orderNum are stored as text, so comparing them needs parsing first.
         */
        private String recruitNum;
        private String serviceId;
        private String serviceIntroduce;
        private String serviceName;
        private String serviceObj;
        private String serviceStatus;
        private String signInBeforeTime;
        private String signInEndTime;
        private String signOutEndTime;
        private String startTime;
        private String stationIdlist;
        /**
         * status and serviceStatus are separate strings; nothing here keeps them in step.
         */
        private String status;
        private String tel;
        private String updateTime;
        private String venueId;

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvideWelfare() {
            return provideWelfare;
        }

        public void setProvideWelfare(String provideWelfare) {
            this.provideWelfare = provideWelfare;
        }

        public String getPublishUnit() {
            return publishUnit;
        }

        public void setPublishUnit(String publishUnit) {
            this.publishUnit = publishUnit;
        }

        public String getRecruitNum() {
            return recruitNum;
        }

        public void setRecruitNum(String recruitNum) {
            this.recruitNum = recruitNum;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceIntroduce() {
            return serviceIntroduce;
        }

        public void setServiceIntroduce(String serviceIntroduce) {
            this.serviceIntroduce = serviceIntroduce;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceObj() {
            return serviceObj;
        }

        public void setServiceObj(String serviceObj) {
            this.serviceObj = serviceObj;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public String getSignInBeforeTime() {
            return signInBeforeTime;
        }

        public void setSignInBeforeTime(String signInBeforeTime) {
            this.signInBeforeTime = signInBeforeTime;
        }

        public String getSignInEndTime() {
            return signInEndTime;
        }

        public void setSignInEndTime(String signInEndTime) {
            this.signInEndTime = signInEndTime;
        }

        public String getSignOutEndTime() {
            return signOutEndTime;
        }

        public void setSignOutEndTime(String signOutEndTime) {
            this.signOutEndTime = signOutEndTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStationIdlist() {
            return stationIdlist;
        }

        public void setStationIdlist(String stationIdlist) {
            this.stationIdlist = stationIdlist;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }
        /**
         * Although declared after the accessors, this initializer runs whenever a banner object is
         * created, so a new bean reads "000000" until setAreaCode replaces it.
         */
        private String areaCode="000000";

        public String getAreaCode() {
            return areaCode;
        }

        /**
         * Passing null here replaces the "000000" default with null.
         */
        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }
    }
}
