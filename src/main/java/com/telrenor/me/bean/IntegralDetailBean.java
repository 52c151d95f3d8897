/*
 * The JSON nests one level: resultInfo holds dataList, and each list entry carries a rule name,
 * status, credicts and time, all as strings. Callers must step through resultInfo, which is null
 * when the key is absent, before reaching the list.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class IntegralDetailBean {
    private ResultInfoBean resultInfo;

    public ResultInfoBean getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(ResultInfoBean resultInfo) {
        this.resultInfo = resultInfo;
    }

    public static class ResultInfoBean {

        /**
         * Static nested, so instances are created without an outer ResultInfoBean. Property names
         * come from the accessors, so credicts is the key exactly as spelled.
         */
        public static class DataListBean {
            private String ruleName;
            private String status;
            private String credicts;
            private String time;

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCredicts() {
                return credicts;
            }

            public void setCredicts(String credicts) {
                this.credicts = credicts;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }
    }
}
