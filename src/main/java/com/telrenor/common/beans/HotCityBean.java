/*
 * Wraps a list of DataBean entries, each pairing a provinceCode with a provinceName. The list is
 * stored and returned by reference and is null until setData runs. Nothing ties a code to its
 * name; each is whatever was last set.
 */
package com.telrenor.common.beans;

import java.util.List;

public class HotCityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String provinceCode;
        private String provinceName;

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
