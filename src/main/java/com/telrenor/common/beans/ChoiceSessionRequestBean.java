package com.telrenor.common.beans;

public class ChoiceSessionRequestBean {
    private String exhibitsId;
    private ReqInfoBean reqInfo;
    private String userId;
    private String sceneId;

    public String getExhibitsId() {
        return exhibitsId;
    }

    public void setExhibitsId(String exhibitsId) {
        this.exhibitsId = exhibitsId;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public static class ReqInfoBean {
    }
}
