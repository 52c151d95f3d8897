/*
 * Holds the two ids that pick one exchanged commodity, commodityId and exchangeId, along with a
 * nested request-info bean. These are the first three fields of IntegralDetailUseBean; none of
 * that bean's descriptive fields (name, deduction, discount, identification code, picture) appear
 * here.
 */
package com.telrenor.me.bean.html;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class IntegralFilterDetailBean {
    private ReqInfoBean reqInfo;
    private String commodityId;
    private String exchangeId;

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

    /**
     * Matches IntegralDetailUseBean.ReqInfoBean field for field but is its own type. Moving values
     * between the two means copying each of the five getters into the matching setters.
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
