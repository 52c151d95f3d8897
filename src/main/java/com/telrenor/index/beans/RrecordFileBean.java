/*
 * Wraps a params block holding two strings, second and href; getParams returns null until
 * setParams is called.
 */
package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class RrecordFileBean {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {

        /**
         * Stored as text, so any numeric use needs parsing by the caller.
         */
        private String second;
        private String href;

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
