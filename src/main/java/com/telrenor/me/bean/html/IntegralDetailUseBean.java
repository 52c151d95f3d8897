/*
 * Describes one commodity exchange entry: ids for the commodity and the exchange, the commodity
 * name, deduction and discount strings, an identification code and a picture string. A nested
 * request-info bean adds the token, user, phone, client and device ids. Money-like values are
 * Strings, so no arithmetic or rounding happens here. The nested bean repeats the fields of
 * IntegralFilterDetailBean.ReqInfoBean but is a separate class, so an instance of one cannot be
 * set on the other.
 */
package com.telrenor.me.bean.html;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class IntegralDetailUseBean {
    private ReqInfoBean reqInfo;
    private String commodityId;
    private String exchangeId;
    private String commodityName;
    /**
     * deduction and discount are Strings, so a value like "0.10" keeps its two decimals exactly as
     * given. Any sum or comparison needs the caller to parse the values first.
     */
    private String deduction;
    private String discount;
    private String identificationCode;
    /**
     * picture is a plain String, and nothing here checks its form.
     */
    private String picture;

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getIdentificationCode() {
        return identificationCode;
    }

    public void setIdentificationCode(String identificationCode) {
        this.identificationCode = identificationCode;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Static nested, so it can be created on its own. Its five fields start null and are
     * independent of the outer bean's fields.
     */
    public static class ReqInfoBean {
        private String accessToken;
        private String userId;
        private String phone;
        private String clientId;
        private String deviceId;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
