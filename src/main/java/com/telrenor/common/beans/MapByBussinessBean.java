/*
 * Wraps a nested ResultMapBean holding three strings: QQ, phone and email. getResultMap returns
 * null until setResultMap attaches one, and each string stays null until its own setter runs.
 */
package com.telrenor.common.beans;

public class MapByBussinessBean {
    private ResultMapBean resultMap;

    public ResultMapBean getResultMap() {
        return resultMap;
    }

    public void setResultMap(ResultMapBean resultMap) {
        this.resultMap = resultMap;
    }

    public static class ResultMapBean {
        /**
         * The field name is upper case, so its accessors are getQQ and setQQ.
         */
        private String QQ;
        private String phone;
        private String email;

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
