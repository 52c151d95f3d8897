package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class SelectAreaBean {
    private List<SelectAreaBean.DataListBean> dataList;
    private List<SelectAreaBean.HotAreaCodeListBean> hotAreaCodeList;
    private List<ProvinceResBean> provinceRes;
    private List<HistoryBean> history;

    public List<SelectAreaBean.DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SelectAreaBean.DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<SelectAreaBean.HotAreaCodeListBean> getHotAreaCodeList() {
        return hotAreaCodeList;
    }

    public void setHotAreaCodeList(List<SelectAreaBean.HotAreaCodeListBean> hotAreaCodeList) {
        this.hotAreaCodeList = hotAreaCodeList;
    }

    public List<ProvinceResBean> getProvinceRes() {
        return provinceRes;
    }

    public void setProvinceRes(List<ProvinceResBean> provinceRes) {
        this.provinceRes = provinceRes;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public static class HotAreaCodeListBean {
        private String codeValue;
        private String codeName;

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }
    }

    public static class DataListBean {
        private String codeName;
        private String codeValue;

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }
    }

    public static class ProvinceResBean {
        private String codeValue;
        private String pinYin;
        private String codeName;

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }
    }

    public static class HistoryBean {
        private String codeName;
        private String codeValue;

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }
    }
}
