/*
 * Wraps one list of CityEntity values, null until set. getData returns that same list, so editing
 * it changes the bean.
 */
package com.telrenor.common.beans.me;

import com.telrenor.common.wheel.CityEntity;
import java.util.List;

/**
 * 省市两级数据：data为省，每个省的childList为市。
 */
public class AreaCodeSelectBean {
    private List<CityEntity> data;

    public List<CityEntity> getData() {
        return data;
    }

    public void setData(List<CityEntity> data) {
        this.data = data;
    }
}
