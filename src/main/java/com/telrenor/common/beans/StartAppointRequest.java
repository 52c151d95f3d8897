/*
 * Combines a scene id and a sign number with a nested block holding interface type, user id and
 * venue id. Both top-level values are strings, so signNum keeps any leading zeros or non-digit
 * text exactly as set.
 */
package com.telrenor.common.beans;

public class StartAppointRequest {
    private String sceneId;
    private String signNum;
    /**
     * Null until setReqInfo is called. The nested bean is kept by reference, so later edits to it
     * show through getReqInfo.
     */
    private ReqInfoBean reqInfo;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public static class ReqInfoBean {
        private String interfaceType;
        private String userId;
        private String venueId;

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }
    }
}
