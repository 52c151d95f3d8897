/*
 * Holds a science chart reply: a RespInfo header and two lists of column entries,
 * scienceChartsDown and scienceChartsUp. The classes only store and return values, and none of
 * them overrides toString. The outer class declares its accessors before the fields they read.
 */
package com.telrenor.museum.beans;

import java.util.List;

public class HallScienceChartBean {
    /**
     * Returns the stored objects as they are. The lists are neither copied nor given a default, so
     * they are null until set.
     */
    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean respInfo) {
        RespInfo = respInfo;
    }

    public List<ScienceChartsDownBean> getScienceChartsDown() {
        return scienceChartsDown;
    }

    public void setScienceChartsDown(List<ScienceChartsDownBean> scienceChartsDown) {
        this.scienceChartsDown = scienceChartsDown;
    }

    public List<ScienceChartsUpBean> getScienceChartsUp() {
        return scienceChartsUp;
    }

    public void setScienceChartsUp(List<ScienceChartsUpBean> scienceChartsUp) {
        this.scienceChartsUp = scienceChartsUp;
    }

    private RespInfoBean RespInfo;
    private List<ScienceChartsDownBean> scienceChartsDown;
    private List<ScienceChartsUpBean> scienceChartsUp;


    /**
     * Holds the same three header values as HallDetailBean.RespInfoBean, but it is a separate type
     * whose field names start with capitals. The two cannot be passed for each other.
     */
    public static class RespInfoBean {

        private String ErrorCode;
        private String ErrorMessage;
        private String Transno;

        public String getErrorCode() {
            return ErrorCode;
        }

        /**
         * The setters assign the capitalized fields without "this.". This works only because the
         * parameter names start lowercase; naming a parameter exactly like its field would make
         * the assignment set the parameter instead.
         */
        public void setErrorCode(String errorCode) {
            ErrorCode = errorCode;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getTransno() {
            return Transno;
        }

        public void setTransno(String transno) {
            Transno = transno;
        }
    }

    /**
     * A down entry carries only id, image, name and status, all null until set.
     */
    public static class ScienceChartsDownBean {

        private String columnId;
        private String columnImg;
        private String columnName;
        private String columnStatus;

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getColumnImg() {
            return columnImg;
        }

        public void setColumnImg(String columnImg) {
            this.columnImg = columnImg;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnStatus() {
            return columnStatus;
        }

        public void setColumnStatus(String columnStatus) {
            this.columnStatus = columnStatus;
        }
    }

    /**
     * An up entry adds columnType and columnUrl, which start as "". The four fields it shares with
     * the down entries start as null, so only those four can return null before a setter call.
     */
    public static class ScienceChartsUpBean {

        private String columnId;
        private String columnImg;
        private String columnName;
        private String columnStatus;
        private String columnType = "";
        private String columnUrl = "";

        public String getColumnType() {
            return columnType;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public String getColumnUrl() {
            return columnUrl;
        }

        public void setColumnUrl(String columnUrl) {
            this.columnUrl = columnUrl;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getColumnImg() {
            return columnImg;
        }

        public void setColumnImg(String columnImg) {
            this.columnImg = columnImg;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnStatus() {
            return columnStatus;
        }

        public void setColumnStatus(String columnStatus) {
            this.columnStatus = columnStatus;
        }
    }
}
