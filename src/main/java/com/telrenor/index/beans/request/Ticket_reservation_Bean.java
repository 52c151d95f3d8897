/*
 * Holds a ticket-booking reply as plain data: a nested login part with a message, a numeric code
 * and a token, a channel parameter string, and a nested status part with an error code, an error
 * message and a long transaction number. Each getter returns what its setter stored, or null or 0
 * until then. The toString methods chain, so printing the outer object also prints both nested
 * parts.
 */
package com.telrenor.index.beans.request;

public class Ticket_reservation_Bean {

    private BuyTicketLoginReqBean BuyTicketLoginReq;
    private String BuyTicketChannelParamter;
    private RespInfoBean RespInfo;

    @Override
    public String toString() {
        // Concatenation calls the nested beans' own toString, so their fields appear inline; a
        // null nested part prints as null instead of throwing.
        return "Ticket_reservation_Bean{" +
                "BuyTicketLoginReq=" + BuyTicketLoginReq +
                ", BuyTicketChannelParamter='" + BuyTicketChannelParamter + '\'' +
                ", RespInfo=" + RespInfo +
                '}';
    }

    public BuyTicketLoginReqBean getBuyTicketLoginReq() {
        return BuyTicketLoginReq;
    }

    public void setBuyTicketLoginReq(BuyTicketLoginReqBean BuyTicketLoginReq) {
        this.BuyTicketLoginReq = BuyTicketLoginReq;
    }

    public String getBuyTicketChannelParamter() {
        return BuyTicketChannelParamter;
    }

    public void setBuyTicketChannelParamter(String BuyTicketChannelParamter) {
        this.BuyTicketChannelParamter = BuyTicketChannelParamter;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    /**
     * Login part; code is an int and reads 0 when never set, so 0 cannot be told apart from a
     * value that was never assigned.
     */
    public static class BuyTicketLoginReqBean {

        private String msg;
        private int code;
        private String token;

        @Override
        public String toString() {
            return "BuyTicketLoginReqBean{" +
                    "msg='" + msg + '\'' +
                    ", code=" + code +
                    ", token='" + token + '\'' +
                    '}';
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Shares its name with the status type nested in TickedOrderListBean, but it is a separate
     * class with its own accessors and toString.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        private long transno;

        @Override
        public String toString() {
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno=" + transno +
                    '}';
        }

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

        /**
         * Returns the full 64-bit value last given to setTransno, or 0 if it was never set.
         */
        public long getTransno() {
            return transno;
        }

        public void setTransno(long transno) {
            this.transno = transno;
        }
    }
}
