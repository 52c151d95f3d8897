/*
 * Wrapper whose only field is a nested ParamsBean holding two strings, checkRecordOpen and href;
 * getParams returns null until setParams attaches one.
 */
package com.telrenor.common.beans;

public class Custemerh5Bean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        /**
         * A String, not a boolean, so readers compare its text; it is null until set.
         */
        private String checkRecordOpen;
        private String href;

        public String getCheckRecordOpen() {
            return checkRecordOpen;
        }

        public void setCheckRecordOpen(String checkRecordOpen) {
            this.checkRecordOpen = checkRecordOpen;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
