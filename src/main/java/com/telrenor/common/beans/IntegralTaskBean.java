/*
 * Wraps a list of ResultInfoBean entries, each holding rulename, integralvalue and taskState as
 * strings. The list is kept by reference and is null until setResultInfo runs.
 */
package com.telrenor.common.beans;

import java.util.List;

public class IntegralTaskBean {
    private List<ResultInfoBean> resultInfo;

    public List<ResultInfoBean> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<ResultInfoBean> resultInfo) {
        this.resultInfo = resultInfo;
    }

    public static class ResultInfoBean {
        private String rulename;
        /**
         * A String, not a number: adding values up needs parsing by the reader, and non-numeric
         * text is stored without complaint.
         */
        private String integralvalue;
        private String taskState;

        public String getRulename() {
            return rulename;
        }

        public void setRulename(String rulename) {
            this.rulename = rulename;
        }

        public String getIntegralvalue() {
            return integralvalue;
        }

        public void setIntegralvalue(String integralvalue) {
            this.integralvalue = integralvalue;
        }

        public String getTaskState() {
            return taskState;
        }

        public void setTaskState(String taskState) {
            this.taskState = taskState;
        }
    }
}
