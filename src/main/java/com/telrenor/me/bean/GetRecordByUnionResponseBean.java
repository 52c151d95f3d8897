package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Data bean.
 */
public class GetRecordByUnionResponseBean {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
