/*
 * Holds a volunteer ID, a scene ID and the shared request-info header for a cancellation request.
 * The header is serialized under "reqInfo", and every field is null until its setter runs.
 */
package com.telrenor.me.bean.commit;

import com.alibaba.fastjson.annotation.JSONField;
import com.telrenor.common.beans.me.ReqInfoCommonBean;

/**
 * 志愿者服务参数取消实体
 */

public class VolunteerSeviceCancelRequestBean {

    private String volunteerId;
    private String sceneId;
    @JSONField(name="reqInfo")
    private ReqInfoCommonBean reqInfo;

    public ReqInfoCommonBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoCommonBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getVolunteerId() {
        return volunteerId;
    }

    public void setVolunteerId(String volunteerId) {
        this.volunteerId = volunteerId;
    }
}
