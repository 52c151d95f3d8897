/*
 * Holds a back-end reply in two parts: a RespInfoBean with an error code and message, and a list
 * of ColumnListBean entries, each carrying a column id, a name and a lastId. All values are
 * strings held as received. A missing list or RespInfo stays null rather than empty, so readers
 * must check before iterating.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class ColumnListUpBean {

    private RespInfoBean RespInfo;
    private List<ColumnListBean> columnList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<ColumnListBean> columnList) {
        this.columnList = columnList;
    }

    public static class RespInfoBean {

        /**
         * Kept as text, so any success test compares strings rather than numbers.
         */
        private String errorCode;
        private String errorMessage;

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
    }

    public static class ColumnListBean {

        private String columnId;
        private String columnName;
        /**
         * Held as received; nothing here derives it or checks it against columnId.
         */
        private String lastId;

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getLastId() {
            return lastId;
        }

        public void setLastId(String lastId) {
            this.lastId = lastId;
        }
    }
}
