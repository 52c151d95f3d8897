/*
 * Event-tracking request holder. ReqPointInfoBean is built in one of two ways. The no-argument
 * constructor leaves it empty, to be filled through setters. The seven-argument constructor takes
 * the page and up fields from its arguments, reads the user and client ids from stored
 * preferences, gets a device id from GetForMessageUtils and stamps the time. ReqInfoBean declares
 * no members, so reqInfo carries nothing beyond whether it is present.
 */
package com.telrenor.common.beans;

import android.content.Context;
import com.sylarix.libutils.other.PreferencesUtils;
import com.telrenor.common.utils.GetForMessageUtils;

public class BuryPointRequestBean {
    private ReqInfoBean reqInfo;
    /**
     * Null until setReqPointInfo; constructing the inner bean does not attach it here.
     */
    private ReqPointInfoBean reqPointInfo;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public ReqPointInfoBean getReqPointInfo() {
        return reqPointInfo;
    }

    public void setReqPointInfo(ReqPointInfoBean reqPointInfo) {
        this.reqPointInfo = reqPointInfo;
    }

    /**
     * Has no fields or methods; an instance differs from null only in being present.
     */
    public static class ReqInfoBean {
    }

    public static class ReqPointInfoBean {
        /**
         * Fills the page fields from the arguments and the user and device fields from the
         * stored login and the phone. The event id is set by the caller before sending.
         */
        public ReqPointInfoBean(Context context, String columnId, String columnType, String pageName,
                                String upColumnId, String upColumnType, String upPageName) {
            this.columnId = columnId;
            this.columnType = columnType;
            this.pageName = pageName;
            // The up fields take the last three arguments, in the same order as the first three.
            this.upColumnId = upColumnId;
            this.upColumnType = upColumnType;
            this.upPageName = upPageName;
            // Both preference reads default to an empty string, so without a stored login these
            // fields are empty rather than null.
            this.userId = PreferencesUtils.getString(context, "userId", "");
            this.clientId = PreferencesUtils.getString(context, "clientId", "");
            // Whatever getIMEI returns is stored unchanged.
            this.deviceId = GetForMessageUtils.getIMEI(context);
            // Milliseconds since the epoch as a decimal string, taken at construction, so build
            // the bean right before sending to get an accurate time.
            this.eventTime = String.valueOf(System.currentTimeMillis());
        }

        /**
         * Leaves every field null, including userId, clientId, deviceId and eventTime, which the
         * other constructor fills.
         */
        public ReqPointInfoBean() {
        }

        private String pageName;
        /**
         * eventId is set by neither constructor; it stays null unless setEventId is called.
         */
        private String eventId;
        private String upPageName;
        private String upColumnType;
        private String columnType;
        /**
         * columSortLabel, columSort, venueId and location are likewise left null by the
         * constructor and come only from setters.
         */
        private String columSortLabel;
        private String columSort;
        private String venueId;
        private String location;
        private String columnId;
        private String upColumnId;
        private String userId;
        private String clientId;
        private String deviceId;
        private String eventTime;

        public String getPageName() {
            return pageName;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getUpPageName() {
            return upPageName;
        }

        public void setUpPageName(String upPageName) {
            this.upPageName = upPageName;
        }

        public String getUpColumnType() {
            return upColumnType;
        }

        public void setUpColumnType(String upColumnType) {
            this.upColumnType = upColumnType;
        }

        public String getColumnType() {
            return columnType;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public String getColumSortLabel() {
            return columSortLabel;
        }

        public void setColumSortLabel(String columSortLabel) {
            this.columSortLabel = columSortLabel;
        }

        public String getColumSort() {
            return columSort;
        }

        public void setColumSort(String columSort) {
            this.columSort = columSort;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getUpColumnId() {
            return upColumnId;
        }

        public void setUpColumnId(String upColumnId) {
            this.upColumnId = upColumnId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }
    }
}
