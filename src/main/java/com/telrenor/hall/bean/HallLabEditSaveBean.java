/*
 * Carries the result of a save as a status block plus an int result value, each held in a private
 * field with plain get/set pairs.
 */
package com.telrenor.hall.bean;

public class HallLabEditSaveBean {
    private RespInfoBean RespInfo;
    /**
     * An int, so it reads 0 until setResultInfo is called, and a result of 0 cannot be told apart
     * from one never set.
     */
    private int resultInfo;

    public int getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(int resultInfo) {
        this.resultInfo = resultInfo;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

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
}
