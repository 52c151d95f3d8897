package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Data bean.
 */
public class IntegralDetailBean {
    private List<IntegralDetailBean.ResultInfoBean.DataListBean> resultInfo;

    public List<IntegralDetailBean.ResultInfoBean.DataListBean> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<IntegralDetailBean.ResultInfoBean.DataListBean> resultInfo) {
        this.resultInfo = resultInfo;
    }

    public static class ResultInfoBean {
        private String rulename;

        public String getRulename() {
            return rulename;
        }

        public void setRulename(String rulename) {
            this.rulename = rulename;
        }
    }
}
