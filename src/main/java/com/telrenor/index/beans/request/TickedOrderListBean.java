/*
 * Holds a paged list of ticket orders as plain data: an outer object groups a status part, a
 * paging part and a list of per-order records, and the nested record type carries each order's
 * fields with getters and setters. No method computes or validates anything. Each getter returns
 * whatever its setter last stored, or the Java default (null for objects and strings, 0 for ints)
 * if it was never set. The order record is static and Serializable, so it can be written out on
 * its own without an outer instance.
 */
package com.telrenor.index.beans.request;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Container for one page of results, with the status part, the paging part and the list of order
 * records in separate fields.
 */
public class TickedOrderListBean {

    /**
     * The field name is capitalised and the setter's parameter has the same name, so the parameter
     * shadows the field and the setter needs this to assign it.
     */
    private RespInfoBean RespInfo;
    private PageInfoBean pageInfo;
    /**
     * Holds the caller's list itself: getTicketOrderInfoList returns this same reference, so
     * adding to or removing from the returned list changes the bean. It stays null until
     * setTicketOrderInfoList runs.
     */
    private List<TicketOrderInfoListBean> ticketOrderInfoList;
    @Subscribe
    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<TicketOrderInfoListBean> getTicketOrderInfoList() {
        return ticketOrderInfoList;
    }

    public void setTicketOrderInfoList(List<TicketOrderInfoListBean> ticketOrderInfoList) {
        this.ticketOrderInfoList = ticketOrderInfoList;
    }

    /**
     * Status fields of the reply. This is a different type from the RespInfoBean nested in
     * Ticket_reservation_Bean, even though the field names match, so an instance of one cannot be
     * assigned where the other is expected.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        /**
         * transno is a long, so values beyond the int range fit without overflow.
         */
        private long transno;

    }

    /**
     * Paging numbers for the list; all four are ints and read 0 until assigned, so a new instance
     * reports zero pages and zero items.
     */
    public static class PageInfoBean {

        private int totalCount;
        private int totalPage;
        private int currentPage;
        private int pageSize;

    }

    /**
     * One order record. Being static, it holds no reference to an enclosing TickedOrderListBean,
     * so Java serialization writes only the record's own fields, for example when it is put into a
     * Bundle or Intent extra.
     */
    public static class TicketOrderInfoListBean implements Serializable {

        private String orderNumber;
        /**
         * Dates and times such as useDate, payDate, orderCreateTime and refundDate are kept as
         * strings, so no parsing or time-zone handling happens here; sorting or comparing them as
         * times needs the caller to parse them first.
         */
        private String useDate;
        private String orderStatusLabel;
        /**
         * ticketNum is an int, whereas ticketNums near the end is a String; they are separate
         * fields, and setting one leaves the other untouched.
         */
        private int ticketNum;
        private String orderCreateTime;
        /**
         * Money amounts (orderPrice, ticketPrice, refoundAmount) are ints, so no fractional part
         * can be stored; whatever unit the source uses is kept unchanged.
         */
        private int orderPrice;
        private String content;
        private String phone;
        private String createUserTypeLabel;
        private String useTicketTypeLabel;
        private String platFormLabel;
        private String payDate;
        private String refundChangeContent;
        private String ticketStatusLabel;
        private int ticketPrice;
        private int hallId;
        private String hallName;
        private String ticketPriceName;
        private String scheduleTime;
        /**
         * certificateType holds a number and certificateTypeLabel holds text; the setters do not
         * keep them in step, so updating one leaves the other as it was.
         */
        private int certificateType;
        private String certificateTypeLabel;
        private String certificateNum;
        private String payTypeLabel;
        private int printCount;
        private String orderNumberTicket;
        private String ticketNums;
        private String updateTime;
        private int refoundAmount;
        private String refundDate;

        @Override
        public String toString() {
            // Concatenates every field in declaration order; string concatenation prints a null
            // string as null and an unset int as 0, so an empty record prints orderNumber='null'
            // and ticketNum=0.
            return "TicketOrderInfoListBean{" +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", useDate='" + useDate + '\'' +
                    ", orderStatusLabel='" + orderStatusLabel + '\'' +
                    ", ticketNum=" + ticketNum +
                    ", orderCreateTime='" + orderCreateTime + '\'' +
                    ", orderPrice=" + orderPrice +
                    ", content='" + content + '\'' +
                    ", phone='" + phone + '\'' +
                    ", createUserTypeLabel='" + createUserTypeLabel + '\'' +
                    ", useTicketTypeLabel='" + useTicketTypeLabel + '\'' +
                    ", platFormLabel='" + platFormLabel + '\'' +
                    ", payDate='" + payDate + '\'' +
                    ", refundChangeContent='" + refundChangeContent + '\'' +
                    ", ticketStatusLabel='" + ticketStatusLabel + '\'' +
                    ", ticketPrice=" + ticketPrice +
                    ", hallId=" + hallId +
                    ", hallName='" + hallName + '\'' +
                    ", ticketPriceName='" + ticketPriceName + '\'' +
                    ", scheduleTime='" + scheduleTime + '\'' +
                    ", certificateType=" + certificateType +
                    ", certificateTypeLabel='" + certificateTypeLabel + '\'' +
                    ", certificateNum='" + certificateNum + '\'' +
                    ", payTypeLabel='" + payTypeLabel + '\'' +
                    ", printCount=" + printCount +
                    ", orderNumberTicket='" + orderNumberTicket + '\'' +
                    ", ticketNums='" + ticketNums + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", refoundAmount=" + refoundAmount +
                    ", refundDate='" + refundDate + '\'' +
                    '}';
        }

        /**
         * Each accessor below is a plain read or write of its field with no checks: setters accept
         * null and any int, including negatives, and store it unchanged.
         */
        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getUseDate() {
            return useDate;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public String getOrderStatusLabel() {
            return orderStatusLabel;
        }

        public void setOrderStatusLabel(String orderStatusLabel) {
            this.orderStatusLabel = orderStatusLabel;
        }

        public int getTicketNum() {
            return ticketNum;
        }

        public void setTicketNum(int ticketNum) {
            this.ticketNum = ticketNum;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateUserTypeLabel() {
            return createUserTypeLabel;
        }

        public void setCreateUserTypeLabel(String createUserTypeLabel) {
            this.createUserTypeLabel = createUserTypeLabel;
        }

        public String getUseTicketTypeLabel() {
            return useTicketTypeLabel;
        }

        public void setUseTicketTypeLabel(String useTicketTypeLabel) {
            this.useTicketTypeLabel = useTicketTypeLabel;
        }

        public String getPlatFormLabel() {
            return platFormLabel;
        }

        public void setPlatFormLabel(String platFormLabel) {
            this.platFormLabel = platFormLabel;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getRefundChangeContent() {
            return refundChangeContent;
        }

        public void setRefundChangeContent(String refundChangeContent) {
            this.refundChangeContent = refundChangeContent;
        }

        public String getTicketStatusLabel() {
            return ticketStatusLabel;
        }

        public void setTicketStatusLabel(String ticketStatusLabel) {
            this.ticketStatusLabel = ticketStatusLabel;
        }

        public int getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(int ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public int getHallId() {
            return hallId;
        }

        public void setHallId(int hallId) {
            this.hallId = hallId;
        }

        public String getHallName() {
            return hallName;
        }

        public void setHallName(String hallName) {
            this.hallName = hallName;
        }

        public String getTicketPriceName() {
            return ticketPriceName;
        }

        public void setTicketPriceName(String ticketPriceName) {
            this.ticketPriceName = ticketPriceName;
        }

        public String getScheduleTime() {
            return scheduleTime;
        }

        public void setScheduleTime(String scheduleTime) {
            this.scheduleTime = scheduleTime;
        }

        public int getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(int certificateType) {
            this.certificateType = certificateType;
        }

        public String getCertificateTypeLabel() {
            return certificateTypeLabel;
        }

        public void setCertificateTypeLabel(String certificateTypeLabel) {
            this.certificateTypeLabel = certificateTypeLabel;
        }

        public String getCertificateNum() {
            return certificateNum;
        }

        public void setCertificateNum(String certificateNum) {
            this.certificateNum = certificateNum;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        /**
         * printCount starts at 0, and nothing in this class increments it, so it changes only
         * through setPrintCount.
         */
        public int getPrintCount() {
            return printCount;
        }

        public void setPrintCount(int printCount) {
            this.printCount = printCount;
        }

        public String getOrderNumberTicket() {
            return orderNumberTicket;
        }

        public void setOrderNumberTicket(String orderNumberTicket) {
            this.orderNumberTicket = orderNumberTicket;
        }

        public String getTicketNums() {
            return ticketNums;
        }

        public void setTicketNums(String ticketNums) {
            this.ticketNums = ticketNums;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getRefoundAmount() {
            return refoundAmount;
        }

        public void setRefoundAmount(int refoundAmount) {
            this.refoundAmount = refoundAmount;
        }

        /**
         * A null refundDate only means the setter was never called or was given null.
         */
        public String getRefundDate() {
            return refundDate;
        }

        public void setRefundDate(String refundDate) {
            this.refundDate = refundDate;
        }
    }
}
