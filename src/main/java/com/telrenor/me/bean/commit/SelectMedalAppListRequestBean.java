package com.telrenor.me.bean.commit;

import java.util.List;
import java.util.Map;

/**
 * Data bean.
 */
public class SelectMedalAppListRequestBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
