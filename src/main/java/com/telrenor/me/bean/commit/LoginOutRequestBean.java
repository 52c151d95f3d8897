/*
 * Carries a user id, the device info block and a nested request-info object that holds only a
 * request type string. A caller builds a ReqInfoBean, passes it to setReqInfo, and the outer bean
 * then maps as one nested structure.
 */
package com.telrenor.me.bean.commit;

import com.telrenor.common.beans.DeviceInfoRequestBean;
import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class LoginOutRequestBean {
    private String userId;
    private DeviceInfoRequestBean deviceInfo;
    private ReqInfoBean reqInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public DeviceInfoRequestBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoRequestBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Static nested, so it can be created without an enclosing LoginOutRequestBean instance; its
     * single string stays null until set.
     */
    public static class ReqInfoBean {
        private String requestType;

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }
    }
}
