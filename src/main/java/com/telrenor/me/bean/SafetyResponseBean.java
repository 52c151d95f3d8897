/*
 * Maps an account reply whose data part reports whether a password, an email and a mobile are set
 * or verified, along with the mobile and email themselves. A missing data object leaves getData()
 * null.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class SafetyResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The three flags are primitive booleans, so an absent key reads as false, the same as an
         * explicit false.
         */
        private boolean hasPwd;
        private boolean emailVerify;
        private boolean mobileVerify;
        private String mobile;
        private String email;

        /**
         * The is prefix makes the bean property hasPwd, matching the field, so renaming this
         * accessor would change the property name.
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
