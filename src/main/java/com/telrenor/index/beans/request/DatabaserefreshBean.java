/*
 * The outer class has no fields or methods and only scopes the nested RouteListBean, a pair of
 * strings holding a phone number and an order number.
 */
package com.telrenor.index.beans.request;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class DatabaserefreshBean {

    public static class RouteListBean {

        private String phoneNumber;
        /**
         * The accessors getOrderNumberTicketzz/setOrderNumberTicketzz give the property name
         * orderNumberTicketzz exactly as spelled.
         */
        private String orderNumberTicketzz;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getOrderNumberTicketzz() {
            return orderNumberTicketzz;
        }

        public void setOrderNumberTicketzz(String orderNumberTicketzz) {
            this.orderNumberTicketzz = orderNumberTicketzz;
        }
    }
}
