/*
 * Models a response whose token values sit one level down. The outer object holds only a DataBean,
 * and that bean carries the token, its type and a refresh token.
 */
package com.telrenor.common.beans;

public class RefreshAccessTokenResponseBean {
    /**
     * Null until set, so reading getData().getToken() needs a null check on getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private String tokenType;
        private String refreshToken;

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
