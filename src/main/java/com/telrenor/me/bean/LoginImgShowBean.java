/*
 * Holds a login reply whose data part may carry needImageCode, lcok and errorTimes along with a
 * token, tokenType and refreshToken, filled by a JSON mapper through the no-argument constructors
 * and setters. When the reply has no data object, getData() returns null, so callers check it
 * before reading any field.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class LoginImgShowBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer instance, and each String field stays null when
     * its key is absent.
     */
    public static class DataBean {
        private String needImageCode;
        private String lcok;
        /**
         * Being an int, a missing key reads as 0 and can't be told apart from a real zero.
         */
        private int errorTimes;
        private String token;
        private String tokenType;
        private String refreshToken;

        public String getNeedImageCode() {
            return needImageCode;
        }

        public void setNeedImageCode(String needImageCode) {
            this.needImageCode = needImageCode;
        }

        public String getLcok() {
            return lcok;
        }

        public void setLcok(String lcok) {
            this.lcok = lcok;
        }

        public int getErrorTimes() {
            return errorTimes;
        }

        public void setErrorTimes(int errorTimes) {
            this.errorTimes = errorTimes;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTokenType() {
            return tokenType;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }
}
