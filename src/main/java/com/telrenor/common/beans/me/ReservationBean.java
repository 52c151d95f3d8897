/*
 * Groups a ticket-login request object, a status object and a channel parameter string, each with
 * plain accessors on the outer class. Both nested classes declare private fields only, with no
 * accessors, constructors or toString. Code outside this file can reach their values only by
 * reflection.
 */
package com.telrenor.common.beans.me;

public class ReservationBean {

    private BuyTicketLoginReqBean BuyTicketLoginReq;
    private RespInfoBean RespInfo;
    private String BuyTicketChannelParamter;

    public BuyTicketLoginReqBean getBuyTicketLoginReq() {
        return BuyTicketLoginReq;
    }

    public void setBuyTicketLoginReq(BuyTicketLoginReqBean buyTicketLoginReq) {
        BuyTicketLoginReq = buyTicketLoginReq;
    }

    public String getBuyTicketChannelParamter() {
        return BuyTicketChannelParamter;
    }

    public void setBuyTicketChannelParamter(String buyTicketChannelParamter) {
        BuyTicketChannelParamter = buyTicketChannelParamter;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean respInfo) {
        RespInfo = respInfo;
    }

    /**
     * It has the same three fields as the RespInfoBean nested in LocationResphonsBean, but it is a
     * separate type, so one cannot be assigned to the other.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        private long transno;
    }

    public static class BuyTicketLoginReqBean {

        private int code;
        private String msg;
        private String token;
    }
}
