/*
 * Gathers one order's details: top-level strings for refund or change content, hall name, content
 * and a jump URL. It also holds a PageInfoBean of paging counters, an OrderInfoListsBean summary,
 * a TicketInfoListBean wrapping per-ticket AllTicketInfoListBean records, and a RespInfoBean.
 * Values pass through plain setters and getters with no checks or copies. The outer toString
 * concatenates each nested toString, so a null child prints as null. Numeric fields are primitive
 * ints or a long, so unset ones read 0.
 */
package com.telrenor.index.beans.request;

import java.util.List;

public class TheOrderDetailsBean {


    private String RefundChangeContent;
    /**
     * May be null; toString then prints pageInfo=null rather than throwing, since string
     * concatenation turns null into that text.
     */
    private PageInfoBean pageInfo;
    /**
     * A wrapper object whose own list holds the tickets; reaching a ticket needs
     * getTicketInfoList().getAllTicketInfoList(), and either step may return null.
     */
    private TicketInfoListBean ticketInfoList;

    /**
     * Holds one OrderInfoListsBean object, not a collection, so each details bean carries a single
     * order summary.
     */
    private OrderInfoListsBean orderInfoLists;



    /**
     * This top-level hallName is independent of the hallName fields in OrderInfoListsBean and
     * AllTicketInfoListBean; setting one does not update the others.
     */
    private String hallName;
    /**
     * Typed as the nested RespInfoBean declared at the end of this class, not
     * RequesBean.RespInfoBean from the same package.
     */
    private RespInfoBean RespInfo;
    /**
     * content and RefundChangeContent are two separate strings; the class never combines them.
     */
    private String content;

    public String getRefundChangeContent() {
        return RefundChangeContent;
    }

    public void setRefundChangeContent(String RefundChangeContent) {
        this.RefundChangeContent = RefundChangeContent;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public OrderInfoListsBean getOrderInfoLists() {
        return orderInfoLists;
    }

    public void setOrderInfoLists(OrderInfoListsBean orderInfoLists) {
        this.orderInfoLists = orderInfoLists;
    }

    public TicketInfoListBean getTicketInfoList() {
        return ticketInfoList;
    }

    public void setTicketInfoList(TicketInfoListBean ticketInfoList) {
        this.ticketInfoList = ticketInfoList;
    }

    public String getHallName() {
        return hallName;
    }

    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }



    /**
     * Summary of one order; orderId, ticketNum and orderPrice are ints defaulting to 0, so an
     * unset value cannot be told apart from a real zero.
     */
    public static class OrderInfoListsBean {
        /**
         * useDate and lookTime are free text; no date parsing or validation is applied.
         */
        private String useDate;
        private String lookTime;
        private int orderId;
        private String orderNumberInfo;
        private String orderCreateTime;
        private int ticketNum;
        /**
         * Whole-number int; no unit or scale is applied in this class.
         */
        private int orderPrice;
        private String hallName;
        /**
         * orderStatusLabel and orderStatusLabelId are both Strings, and nothing here keeps them
         * consistent with each other.
         */
        private String orderStatusLabel;
        private String orderStatusLabelId;

        /**
         * Quotes string fields and leaves ints bare: with orderId 5, ticketNum 2 and everything
         * else unset, the text includes useDate='null', orderId=5, ticketNum=2, orderPrice=0.
         */
        @Override
        public String toString() {
            return "OrderInfoListsBean{" +
                    "useDate='" + useDate + '\'' +
                    ", lookTime='" + lookTime + '\'' +
                    ", orderId=" + orderId +
                    ", orderNumberInfo='" + orderNumberInfo + '\'' +
                    ", orderCreateTime='" + orderCreateTime + '\'' +
                    ", ticketNum=" + ticketNum +
                    ", orderPrice=" + orderPrice +
                    ", hallName='" + hallName + '\'' +
                    ", orderStatusLabel='" + orderStatusLabel + '\'' +
                    ", orderStatusLabelId='" + orderStatusLabelId + '\'' +
                    '}';
        }

        public String getUseDate() {
            return useDate;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public String getLookTime() {
            return lookTime;
        }

        public void setLookTime(String lookTime) {
            this.lookTime = lookTime;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumberInfo() {
            return orderNumberInfo;
        }

        public void setOrderNumberInfo(String orderNumberInfo) {
            this.orderNumberInfo = orderNumberInfo;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public int getTicketNum() {
            return ticketNum;
        }

        public void setTicketNum(int ticketNum) {
            this.ticketNum = ticketNum;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getHallName() {
            return hallName;
        }

        public void setHallName(String hallName) {
            this.hallName = hallName;
        }

        public String getOrderStatusLabel() {
            return orderStatusLabel;
        }

        public void setOrderStatusLabel(String orderStatusLabel) {
            this.orderStatusLabel = orderStatusLabel;
        }

        public String getOrderStatusLabelId() {
            return orderStatusLabelId;
        }

        public void setOrderStatusLabelId(String orderStatusLabelId) {
            this.orderStatusLabelId = orderStatusLabelId;
        }
    }

    /**
     * These accessors come before the field they use; Java resolves the field regardless of
     * declaration order.
     */
    public String getJumpBuyTicketBucketsUrl() {
        return jumpBuyTicketBucketsUrl;
    }

    public void setJumpBuyTicketBucketsUrl(String jumpBuyTicketBucketsUrl) {
        this.jumpBuyTicketBucketsUrl = jumpBuyTicketBucketsUrl;
    }

    private String jumpBuyTicketBucketsUrl;

    /**
     * Covers each of the eight instance fields, starting with jumpBuyTicketBucketsUrl; pageInfo,
     * orderInfoLists and ticketInfoList contribute their own toString output, while RespInfo,
     * which has no override, shows as the class name, @ and a hash.
     */
    @Override
    public String toString() {
        return "TheOrderDetailsBean{" +
                "jumpBuyTicketBucketsUrl='" + jumpBuyTicketBucketsUrl + '\'' +
                ", RefundChangeContent='" + RefundChangeContent + '\'' +
                ", pageInfo=" + pageInfo +
                ", orderInfoLists=" + orderInfoLists +
                ", ticketInfoList=" + ticketInfoList +
                ", hallName='" + hallName + '\'' +
                ", RespInfo=" + RespInfo +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * Holds only the ticket list; its toString delegates to List.toString, which prints each
     * element through AllTicketInfoListBean.toString inside square brackets, or prints null when
     * no list is set.
     */
    public static class TicketInfoListBean {

        /**
         * Returned by reference, so changes made to the returned list show up here and in
         * toString.
         */
        private List<AllTicketInfoListBean> allTicketInfoList;

        @Override
        public String toString() {
            return "TicketInfoListBean{" +
                    "allTicketInfoList=" + allTicketInfoList +
                    '}';
        }

        public List<AllTicketInfoListBean> getAllTicketInfoList() {
            return allTicketInfoList;
        }

        public void setAllTicketInfoList(List<AllTicketInfoListBean> allTicketInfoList) {
            this.allTicketInfoList = allTicketInfoList;
        }

        /**
         * One ticket's record: the int fields for price, hall id, certificate type and print count
         * default to 0, and the rest are Strings kept as given, with no parsing of dates or times.
         */
        public static class AllTicketInfoListBean {

            private String ticketId;
            private String ticketStatusLabel;
            private String checkinTime;
            /**
             * ticketPrice is a per-ticket int; nothing here sums ticket prices or compares them
             * with OrderInfoListsBean.orderPrice.
             */
            private int ticketPrice;
            private int hallId;
            private String hallName;
            private String ticketPriceName;
            private String scheduleTime;
            private String filmName;
            private String name;
            /**
             * certificateType holds a numeric code and certificateTypeLabel holds text; the two
             * are set independently and never checked against each other.
             */
            private int certificateType;
            private String certificateTypeLabel;
            /**
             * Stored as a String, so leading zeros or letters are kept exactly as given.
             */
            private String certificateNum;
            private String seatNum;
            private String payTypeLabel;
            private String refundDate;
            private String useDate;
            /**
             * ticketNums is a String while OrderInfoListsBean.ticketNum is an int; they are
             * separate values.
             */
            private String ticketNums;
            /**
             * Starts at 0, and setPrintCount replaces the value rather than adding to it.
             */
            private int printCount;
            private String orderNumberTicket;
            private String insertTime;
            private String updateTime;
            private String ticketStatusLabelId;
            /**
             * scheduleTimeMorAndAfter sits beside scheduleTime as a separate string; neither is
             * derived from the other.
             */
            private String scheduleTimeMorAndAfter;
            private String lookTimeTicket;
            private String hallScheduleName;

            /**
             * Lists fields in declaration order with strings quoted and ints bare, so an unset
             * record starts AllTicketInfoListBean{ticketId='null', ticketStatusLabel='null',
             * checkinTime='null', ticketPrice=0, hallId=0, and so on.
             */
            @Override
            public String toString() {
                return "AllTicketInfoListBean{" +
                        "ticketId='" + ticketId + '\'' +
                        ", ticketStatusLabel='" + ticketStatusLabel + '\'' +
                        ", checkinTime='" + checkinTime + '\'' +
                        ", ticketPrice=" + ticketPrice +
                        ", hallId=" + hallId +
                        ", hallName='" + hallName + '\'' +
                        ", ticketPriceName='" + ticketPriceName + '\'' +
                        ", scheduleTime='" + scheduleTime + '\'' +
                        ", filmName='" + filmName + '\'' +
                        ", name='" + name + '\'' +
                        ", certificateType=" + certificateType +
                        ", certificateTypeLabel='" + certificateTypeLabel + '\'' +
                        ", certificateNum='" + certificateNum + '\'' +
                        ", seatNum='" + seatNum + '\'' +
                        ", payTypeLabel='" + payTypeLabel + '\'' +
                        ", refundDate='" + refundDate + '\'' +
                        ", useDate='" + useDate + '\'' +
                        ", ticketNums='" + ticketNums + '\'' +
                        ", printCount=" + printCount +
                        ", orderNumberTicket='" + orderNumberTicket + '\'' +
                        ", insertTime='" + insertTime + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", ticketStatusLabelId='" + ticketStatusLabelId + '\'' +
                        ", scheduleTimeMorAndAfter='" + scheduleTimeMorAndAfter + '\'' +
                        ", lookTimeTicket='" + lookTimeTicket + '\'' +
                        '}';
            }

            public String getTicketId() {
                return ticketId;
            }

            public void setTicketId(String ticketId) {
                this.ticketId = ticketId;
            }

            public String getTicketStatusLabel() {
                return ticketStatusLabel;
            }

            public void setTicketStatusLabel(String ticketStatusLabel) {
                this.ticketStatusLabel = ticketStatusLabel;
            }

            public String getCheckinTime() {
                return checkinTime;
            }

            public void setCheckinTime(String checkinTime) {
                this.checkinTime = checkinTime;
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

            public String getFilmName() {
                return filmName;
            }

            public void setFilmName(String filmName) {
                this.filmName = filmName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(String seatNum) {
                this.seatNum = seatNum;
            }

            public String getPayTypeLabel() {
                return payTypeLabel;
            }

            public void setPayTypeLabel(String payTypeLabel) {
                this.payTypeLabel = payTypeLabel;
            }

            public String getRefundDate() {
                return refundDate;
            }

            public void setRefundDate(String refundDate) {
                this.refundDate = refundDate;
            }

            public String getUseDate() {
                return useDate;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate;
            }

            public String getTicketNums() {
                return ticketNums;
            }

            public void setTicketNums(String ticketNums) {
                this.ticketNums = ticketNums;
            }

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

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getTicketStatusLabelId() {
                return ticketStatusLabelId;
            }

            public void setTicketStatusLabelId(String ticketStatusLabelId) {
                this.ticketStatusLabelId = ticketStatusLabelId;
            }

            public String getScheduleTimeMorAndAfter() {
                return scheduleTimeMorAndAfter;
            }

            public void setScheduleTimeMorAndAfter(String scheduleTimeMorAndAfter) {
                this.scheduleTimeMorAndAfter = scheduleTimeMorAndAfter;
            }

            public String getLookTimeTicket() {
                return lookTimeTicket;
            }

            public void setLookTimeTicket(String lookTimeTicket) {
                this.lookTimeTicket = lookTimeTicket;
            }

            public String getHallScheduleName() {
                return hallScheduleName;
            }

            public void setHallScheduleName(String hallScheduleName) {
                this.hallScheduleName = hallScheduleName;
            }
        }
    }

    /**
     * toString prints the four counters unquoted, for example PageInfoBean{pageSize=10,
     * currentPage=1, totalPage=3, totalCount=25}, and an untouched instance prints 0 for all four.
     */
    public static class PageInfoBean {

        @Override
        public String toString() {
            return "PageInfoBean{" +
                    "pageSize=" + pageSize +
                    ", currentPage=" + currentPage +
                    ", totalPage=" + totalPage +
                    ", totalCount=" + totalCount +
                    '}';
        }

        private int pageSize;
        private int currentPage;
        private int totalPage;
        private int totalCount;
    }

    /**
     * Has the same three fields as RequesBean.RespInfoBean but is a separate type with no methods
     * of its own, so it inherits Object.toString and TheOrderDetailsBean.toString prints it as the
     * class name, @ and a hex hash code.
     */
    public static class RespInfoBean {

        private String errorCode;
        private String errorMessage;
        /**
         * Primitive long, so it is 0 whenever nothing has been assigned.
         */
        private long transno;

    }
}
