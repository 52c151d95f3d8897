/*
 * Carries a status block and a start and end time for articles, both held as strings exactly as
 * set, behind plain get/set pairs with no parsing.
 */
package com.telrenor.hall.bean;

public class HallColumnTimeBean {
    private RespInfoBean RespInfo;
    /**
     * Nothing here checks that articleStartTime comes before articleEndTime or that either one is
     * present; both are null until set.
     */
    private String articleEndTime;
    private String articleStartTime;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public String getArticleEndTime() {
        return articleEndTime;
    }

    public void setArticleEndTime(String articleEndTime) {
        this.articleEndTime = articleEndTime;
    }

    public String getArticleStartTime() {
        return articleStartTime;
    }

    public void setArticleStartTime(String articleStartTime) {
        this.articleStartTime = articleStartTime;
    }

    /**
     * Its own RespInfoBean type, distinct from the same-named classes in the other beans even
     * though the fields match.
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
}
