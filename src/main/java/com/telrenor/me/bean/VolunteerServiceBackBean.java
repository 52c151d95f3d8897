/*
 * Holds one response made of a status block, a list of service entries and a list of training
 * entries, as mutable objects whose only logic is field access and text rendering. The outer
 * VolunteerServiceBackBean holds a RespInfoBean and two lists whose elements are the static nested
 * ServiceInfoListBean and TrainListBean types, so each nested type can be built without an outer
 * instance. Each setter stores the reference it is given and each getter returns that same
 * reference, so callers share state with the bean rather than with a copy. No call order is needed
 * and nothing rejects null: an unset field reads as null, 0 or its type default.
 */
package com.telrenor.me.bean;

import java.util.List;

/**
 * Top-level holder; the three fields may be filled in any order, and until they are set each reads
 * as null.
 */
public class VolunteerServiceBackBean {

    /**
     * The field name starts with a capital R while the accessors are getRespInfo/setRespInfo, so
     * JavaBeans property introspection sees the name "respInfo" but field-based tools see
     * "RespInfo"; renaming either side changes what such tools match.
     */
    private RespInfoBean RespInfo;
    /**
     * Kept by reference: whoever passed the list in can still add or remove entries and the bean
     * will see them.
     */
    private List<ServiceInfoListBean> serviceInfoList;
    private List<TrainListBean> trainList;

    /**
     * Builds the text by string concatenation, so a null field prints as the word null instead of
     * throwing.
     */
    @Override
    public String toString() {
        // Each list prints through its own toString, which calls toString on every element:
        // ServiceInfoListBean entries print with all their fields, while RespInfoBean and
        // TrainListBean, which do not override toString, print only as class name plus hash code.
        return "VolunteerServiceBackBean{" +
                "RespInfo=" + RespInfo +
                ", serviceInfoList=" + serviceInfoList +
                ", trainList=" + trainList +
                '}';
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    /**
     * Stores the reference as given, with no null check or copy; a later change to the passed
     * object shows through getRespInfo.
     */
    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this bean's contents; it
     * is null if the setter was never called.
     */
    public List<ServiceInfoListBean> getServiceInfoList() {
        return serviceInfoList;
    }

    /**
     * Accepts null or an empty list alike; the two then differ only in how toString prints them
     * ("null" versus "[]").
     */
    public void setServiceInfoList(List<ServiceInfoListBean> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }

    public List<TrainListBean> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<TrainListBean> trainList) {
        this.trainList = trainList;
    }

    /**
     * Status block of the response: three strings with accessors and no checks; it has no toString
     * of its own, so the outer toString shows only its identity form.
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
     * One service entry: mostly strings, with two long time fields, and a toString that lists
     * every field.
     */
    public static class ServiceInfoListBean {

        private String cancelReason;
        private String contactPerson;
        private String email;
        /**
         * Start, end and sign-in/out times are kept as raw strings; nothing here parses or
         * compares them, so any ordering between them is up to the caller.
         */
        private String endTime;
        /**
         * A primitive long, so an entry that was never given a value reads as 0 rather than null;
         * callers cannot tell "unset" from a real zero.
         */
        private long insertTime;
        private String orderNum;
        private String orderOpenteam;
        private String orderOpenteams;
        private String phone;
        private String provideWelfare;
        private String publishUnit;
        /**
         * Held as a string, not a number, so any arithmetic on it needs parsing by the caller,
         * which must also handle null.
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
        private String tel;
        /**
         * Like insertTime, a long that defaults to 0 when not set.
         */
        private long updateTime;
        private String venueId;
        /**
         * A string rather than a boolean, so any flag test has to compare text, and null is
         * possible.
         */
        private String isFull;
        private String areaCode;

        /**
         * Prints every field in declaration order, with areaCode and isFull appended last.
         */
        @Override
        public String toString() {
            // String fields are wrapped in single quotes but the two long fields are not; a null
            // string prints as 'null', which looks the same as the literal text "null".
            return "ServiceInfoListBean{" +
                    "cancelReason='" + cancelReason + '\'' +
                    ", contactPerson='" + contactPerson + '\'' +
                    ", email='" + email + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", insertTime=" + insertTime +
                    ", orderNum='" + orderNum + '\'' +
                    ", orderOpenteam='" + orderOpenteam + '\'' +
                    ", orderOpenteams='" + orderOpenteams + '\'' +
                    ", phone='" + phone + '\'' +
                    ", provideWelfare='" + provideWelfare + '\'' +
                    ", publishUnit='" + publishUnit + '\'' +
                    ", recruitNum='" + recruitNum + '\'' +
                    ", serviceId='" + serviceId + '\'' +
                    ", serviceIntroduce='" + serviceIntroduce + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", serviceObj='" + serviceObj + '\'' +
                    ", serviceStatus='" + serviceStatus + '\'' +
                    ", signInBeforeTime='" + signInBeforeTime + '\'' +
                    ", signInEndTime='" + signInEndTime + '\'' +
                    ", signOutEndTime='" + signOutEndTime + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", stationIdlist='" + stationIdlist + '\'' +
                    ", tel='" + tel + '\'' +
                    ", updateTime=" + updateTime +
                    ", venueId='" + venueId + '\'' +
                    ", isFull='" + isFull + '\'' +
                    ", areaCode='" + areaCode + '\'' +
                    '}';
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }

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

        /**
         * Returns 0 for an entry whose insert time was never set, since the field is primitive.
         */
        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderOpenteam() {
            return orderOpenteam;
        }

        public void setOrderOpenteam(String orderOpenteam) {
            this.orderOpenteam = orderOpenteam;
        }

        public String getOrderOpenteams() {
            return orderOpenteams;
        }

        public void setOrderOpenteams(String orderOpenteams) {
            this.orderOpenteams = orderOpenteams;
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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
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
    }

    /**
     * One training entry; unlike ServiceInfoListBean it has no toString override, so printing it,
     * or the outer bean's trainList, shows only the default identity form.
     */
    public static class TrainListBean {

        private String appointmentOpenServiceTeam;
        /**
         * A wildcard list: the setter takes a list of any element type, elements come back only as
         * Object, and nothing but null can be added through this reference.
         */
        private List<?> appointmentOpenServiceTeamList;
        private String appointmentOpenTeam;
        private List<?> appointmentOpenTeamList;
        private String dataIdList;
        private String email;
        /**
         * Here insertTime and updateTime are strings, while ServiceInfoListBean keeps the
         * same-named fields as long; code copying between the two types must convert.
         */
        private String insertTime;
        private String isFull;
        private String name;
        private String phone;
        private String projectStatus;
        private String publishCompany;
        private String remark;
        /**
         * A primitive int, so it reads as 0 until set; a real zero and a missing value look the
         * same.
         */
        private int reservedPersonsNumber;
        private String status;
        private String telephone;
        private String trainAddress;
        private String trainEndDate;
        private String trainId;
        private String trainIntroduce;
        private String trainMethods;
        private String trainName;
        /**
         * Also a primitive int with a default of 0 when not set.
         */
        private int trainNumber;
        private String trainStartDate;
        private String trainType;
        private String trainees;
        private String updateTime;
        private String venueId;
        private String venueName;
        /**
         * Another wildcard list, with the same read-only-as-Object limits as the two appointment
         * lists above.
         */
        private List<?> volunteerTrainSceneList;
        private String areaCode;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAppointmentOpenServiceTeam() {
            return appointmentOpenServiceTeam;
        }

        public void setAppointmentOpenServiceTeam(String appointmentOpenServiceTeam) {
            this.appointmentOpenServiceTeam = appointmentOpenServiceTeam;
        }

        public String getAppointmentOpenTeam() {
            return appointmentOpenTeam;
        }

        public void setAppointmentOpenTeam(String appointmentOpenTeam) {
            this.appointmentOpenTeam = appointmentOpenTeam;
        }

        public String getDataIdList() {
            return dataIdList;
        }

        public void setDataIdList(String dataIdList) {
            this.dataIdList = dataIdList;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProjectStatus() {
            return projectStatus;
        }

        public void setProjectStatus(String projectStatus) {
            this.projectStatus = projectStatus;
        }

        public String getPublishCompany() {
            return publishCompany;
        }

        public void setPublishCompany(String publishCompany) {
            this.publishCompany = publishCompany;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getReservedPersonsNumber() {
            return reservedPersonsNumber;
        }

        public void setReservedPersonsNumber(int reservedPersonsNumber) {
            this.reservedPersonsNumber = reservedPersonsNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTrainAddress() {
            return trainAddress;
        }

        public void setTrainAddress(String trainAddress) {
            this.trainAddress = trainAddress;
        }

        public String getTrainEndDate() {
            return trainEndDate;
        }

        public void setTrainEndDate(String trainEndDate) {
            this.trainEndDate = trainEndDate;
        }

        public String getTrainId() {
            return trainId;
        }

        public void setTrainId(String trainId) {
            this.trainId = trainId;
        }

        public String getTrainIntroduce() {
            return trainIntroduce;
        }

        public void setTrainIntroduce(String trainIntroduce) {
            this.trainIntroduce = trainIntroduce;
        }

        public String getTrainMethods() {
            return trainMethods;
        }

        public void setTrainMethods(String trainMethods) {
            this.trainMethods = trainMethods;
        }

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public int getTrainNumber() {
            return trainNumber;
        }

        public void setTrainNumber(int trainNumber) {
            this.trainNumber = trainNumber;
        }

        public String getTrainStartDate() {
            return trainStartDate;
        }

        public void setTrainStartDate(String trainStartDate) {
            this.trainStartDate = trainStartDate;
        }

        public String getTrainType() {
            return trainType;
        }

        public void setTrainType(String trainType) {
            this.trainType = trainType;
        }

        public String getTrainees() {
            return trainees;
        }

        public void setTrainees(String trainees) {
            this.trainees = trainees;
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

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        /**
         * Returns the stored list itself; because of the wildcard, callers can read elements only
         * as Object.
         */
        public List<?> getAppointmentOpenServiceTeamList() {
            return appointmentOpenServiceTeamList;
        }

        /**
         * Any List instance is accepted regardless of element type, and the reference is kept, not
         * copied.
         */
        public void setAppointmentOpenServiceTeamList(List<?> appointmentOpenServiceTeamList) {
            this.appointmentOpenServiceTeamList = appointmentOpenServiceTeamList;
        }

        public List<?> getAppointmentOpenTeamList() {
            return appointmentOpenTeamList;
        }

        public void setAppointmentOpenTeamList(List<?> appointmentOpenTeamList) {
            this.appointmentOpenTeamList = appointmentOpenTeamList;
        }

        /**
         * Returns null if the setter was never called, so callers should check before iterating.
         */
        public List<?> getVolunteerTrainSceneList() {
            return volunteerTrainSceneList;
        }

        public void setVolunteerTrainSceneList(List<?> volunteerTrainSceneList) {
            this.volunteerTrainSceneList = volunteerTrainSceneList;
        }
    }
}
