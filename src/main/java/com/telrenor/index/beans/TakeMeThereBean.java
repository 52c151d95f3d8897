/*
 * Wraps params, which carries one list of string ids; getParams and getIdLIst both return null
 * until their setters run.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class TakeMeThereBean {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {

        /**
         * The accessor pair getIdLIst/setIdLIst gives the JavaBean property name idLIst, with
         * exactly that casing.
         */
        private List<String> idLIst;

        public List<String> getIdLIst() {
            return idLIst;
        }

        public void setIdLIst(List<String> idLIst) {
            this.idLIst = idLIst;
        }
    }
}
