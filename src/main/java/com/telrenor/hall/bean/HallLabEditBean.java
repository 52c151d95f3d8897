/*
 * Holds a status block and two lists of columns, myColumns and recColumns, whose elements share
 * the ColumnsBean type; every class keeps its values in private fields behind plain get/set pairs.
 */
package com.telrenor.hall.bean;

import java.util.List;

public class HallLabEditBean {
    private RespInfoBean RespInfo;
    private List<ColumnsBean> myColumns;
    /**
     * Because both lists use ColumnsBean, an element can be taken from one list and added to the
     * other as it is. Nothing here stops the same columnId from appearing in both lists or twice
     * in one.
     */
    private List<ColumnsBean> recColumns;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<ColumnsBean> getMyColumns() {
        return myColumns;
    }

    public void setMyColumns(List<ColumnsBean> myColumns) {
        this.myColumns = myColumns;
    }

    public List<ColumnsBean> getRecColumns() {
        return recColumns;
    }

    public void setRecColumns(List<ColumnsBean> recColumns) {
        this.recColumns = recColumns;
    }

    public static class RespInfoBean {
        /**
         * The field names start with a capital letter while the accessors are getErrorCode and so
         * on. Bean-property introspection therefore sees errorCode, while code that works on
         * fields directly sees ErrorCode.
         */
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

    public static class ColumnsBean {
        /**
         * calorificValue is a String with no default, so it is null for any column whose setter
         * was never called.
         */
        private String calorificValue;
        private String columnId;
        private String columnName;

        public String getCalorificValue() {
            return calorificValue;
        }

        public void setCalorificValue(String calorificValue) {
            this.calorificValue = calorificValue;
        }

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
    }
}
