/*
 * Wraps a list under data of per-platform account entries. Each entry holds a platform type and
 * nick name, whether it is bound, whether a password is set, verification flags for mobile and
 * email, and the mobile and email themselves. The list is null when the JSON has no data key.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class GetAccountThirdMsgBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickName;
        /**
         * The boolean fields are primitives, so a key missing from the JSON reads as false rather
         * than null.
         */
        private boolean bind;
        private String platType;
        private boolean hasPwd;
        private boolean emailVerify;
        private boolean mobileVerify;
        private String mobile;
        private String email;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isBind() {
            return bind;
        }

        public void setBind(boolean bind) {
            this.bind = bind;
        }

        public String getPlatType() {
            return platType;
        }

        public void setPlatType(String platType) {
            this.platType = platType;
        }

        /**
         * Bean accessors named isX map to a property named X, so this getter stands for the key
         * hasPwd, not isHasPwd.
         */
        public boolean isHasPwd() {
            return hasPwd;
        }

        public void setHasPwd(boolean hasPwd) {
            this.hasPwd = hasPwd;
        }

        public boolean isEmailVerify() {
            return emailVerify;
        }

        public void setEmailVerify(boolean emailVerify) {
            this.emailVerify = emailVerify;
        }

        public boolean isMobileVerify() {
            return mobileVerify;
        }

        public void setMobileVerify(boolean mobileVerify) {
            this.mobileVerify = mobileVerify;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
