/*
 * Holds one combined response: a status block plus three lists of activity entries, label groups
 * and rotation-chart entries. LabelBean adds a second level, DataBean, whose items carry a code
 * value, a display name and selection flags. Callers can build a DataBean directly through its
 * constructors, which no other type here offers. Every getter returns its field as is and every
 * setter stores its argument as is, so lists are shared by reference rather than copied. Only
 * areaCode starts non-null; the other object fields start null and Transno starts at 0.
 */
package com.telrenor.index.beans;

import java.util.List;

public class ActivityThreeInOne {

    private RespInfoBean respInfo;
    /**
     * Like the other two list fields and the fields of RespInfoBean, this name starts with a
     * capital letter. The accessors still use the getActivityList/setActivityList form, so the
     * field name and the accessor names are separate strings that must be kept in step by hand.
     */
    private List<ActivityListBean> ActivityList;
    private List<LabelBean> Label;
    private List<RotationchartListBean> RotationchartList;

    public RespInfoBean getRespInfo() {
        return respInfo;
    }

    public void setRespInfo(RespInfoBean respInfo) {
        this.respInfo = respInfo;
    }

    public List<ActivityListBean> getActivityList() {
        return ActivityList;
    }

    public void setActivityList(List<ActivityListBean> ActivityList) {
        this.ActivityList = ActivityList;
    }

    public List<RotationchartListBean> getRotationchartList() {
        return RotationchartList;
    }

    public void setRotationchartList(List<RotationchartListBean> RotationchartList) {
        this.RotationchartList = RotationchartList;
    }

    public List<LabelBean> getLabel() {
        return Label;
    }

    public void setLabel(List<LabelBean> Label) {
        this.Label = Label;
    }

    public static class RespInfoBean {

        private String ErrorCode;
        private String ErrorMessage;
        /**
         * A primitive long, so it reads as 0 when unset and a real 0 looks the same.
         * ChoiceSessionBean and CMSBean keep this value as a String.
         */
        private long Transno;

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

        public long getTransno() {
            return Transno;
        }

        public void setTransno(long Transno) {
            this.Transno = Transno;
        }
    }

    /**
     * The widest entry type in this class. It has the same nine field names as
     * RotationchartListBean, plus venueId, two label lists, activityType, liveCondition and
     * areaCode.
     */
    public static class ActivityListBean {

        private String activityName;
        private String activityId;
        private String acCoverPath;
        /**
         * Typed as Object, so any value is accepted and callers must check its type before use.
         */
        private Object acLabelIdacLabelId;
        private String activityTime;
        private String venueName;
        private String topState;
        private String activityAddress;
        private Object activityStatus;
        private String venueId;
        /**
         * Two separate lists. Nothing here keeps them the same length or ties an entry in one to
         * an entry in the other.
         */
        private List<String> acLabelIdList;
        private List<String> acLabelList;
        private String activityType;
        private String liveCondition;
        /**
         * Starts as the empty string, so getAreaCode returns "" rather than null until a setter
         * replaces it. Calling setAreaCode(null) still stores null.
         */
        private String areaCode = "";

        public String getLiveCondition() {
            return liveCondition;
        }

        public void setLiveCondition(String liveCondition) {
            this.liveCondition = liveCondition;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public List<String> getAcLabelIdList() {
            return acLabelIdList;
        }

        public void setAcLabelIdList(List<String> acLabelIdList) {
            this.acLabelIdList = acLabelIdList;
        }

        public List<String> getAcLabelList() {
            return acLabelList;
        }

        public void setAcLabelList(List<String> acLabelList) {
            this.acLabelList = acLabelList;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getAcCoverPath() {
            return acCoverPath;
        }

        public void setAcCoverPath(String acCoverPath) {
            this.acCoverPath = acCoverPath;
        }

        public Object getAcLabelIdacLabelId() {
            return acLabelIdacLabelId;
        }

        public void setAcLabelIdacLabelId(Object acLabelIdacLabelId) {
            this.acLabelIdacLabelId = acLabelIdacLabelId;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getTopState() {
            return topState;
        }

        public void setTopState(String topState) {
            this.topState = topState;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public Object getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(Object activityStatus) {
            this.activityStatus = activityStatus;
        }
    }

    /**
     * Its field names match the first nine fields of ActivityListBean, but topState is Object here
     * instead of String. Moving a value between the two types therefore needs a cast or a
     * conversion.
     */
    public static class RotationchartListBean {

        private String activityName;
        private String activityId;
        private String acCoverPath;
        private Object acLabelIdacLabelId;
        private String activityTime;
        private String venueName;
        private Object topState;
        private String activityAddress;
        private Object activityStatus;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getAcCoverPath() {
            return acCoverPath;
        }

        public void setAcCoverPath(String acCoverPath) {
            this.acCoverPath = acCoverPath;
        }

        public Object getAcLabelIdacLabelId() {
            return acLabelIdacLabelId;
        }

        public void setAcLabelIdacLabelId(Object acLabelIdacLabelId) {
            this.acLabelIdacLabelId = acLabelIdacLabelId;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public Object getTopState() {
            return topState;
        }

        public void setTopState(Object topState) {
            this.topState = topState;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public Object getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(Object activityStatus) {
            this.activityStatus = activityStatus;
        }
    }

    /**
     * Groups a list of selectable items under one code type and its display name. data stays null
     * until setData is called.
     */
    public static class LabelBean {

        private String codeType;
        private String codeTypeName;
        private List<DataBean> data;

        public String getCodeType() {
            return codeType;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public String getCodeTypeName() {
            return codeTypeName;
        }

        public void setCodeTypeName(String codeTypeName) {
            this.codeTypeName = codeTypeName;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One selectable item. Both argument constructors fill codeValue and codeName, while the
         * two selection flags are plain strings and no fixed values are checked here.
         */
        public static class DataBean {

            private String codeValue;
            private String codeName;
            private String isSelected;
            private String isSelectedArrow;

            /**
             * Leaves all four fields null, for callers that fill the item through setters.
             */
            public DataBean() {
            }

            /**
             * The arguments come name first, then value, the reverse of the field order above. For
             * example, new DataBean("All", "0", "1") sets codeName to "All", codeValue to "0" and
             * isSelected to "1".
             */
            public DataBean(String codeName, String codeValue, String isSelected) {
                this.codeValue = codeValue;
                this.codeName = codeName;
                this.isSelected = isSelected;
            }

            /**
             * Leaves isSelected and isSelectedArrow null, unlike the three-argument form, which
             * fills isSelected.
             */
            public DataBean(String codeName, String codeValue) {
                this.codeValue = codeValue;
                this.codeName = codeName;
            }

            public String getIsSelectedArrow() {
                return isSelectedArrow;
            }

            public void setIsSelectedArrow(String isSelectedArrow) {
                this.isSelectedArrow = isSelectedArrow;
            }

            public String getCodeValue() {
                return codeValue;
            }

            public void setCodeValue(String codeValue) {
                this.codeValue = codeValue;
            }

            public String getCodeName() {
                return codeName;
            }

            public void setCodeName(String codeName) {
                this.codeName = codeName;
            }

            public String getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}
