/*
 * Collects one evaluation submission: the comment text, the activity and venue it concerns, the
 * star rating, the scene, the evaluator type and a shared request-info header. Every value is kept
 * as a string, so no range is enforced here, and whatever the caller sets is sent as given.
 */
package com.telrenor.me.bean.commit;

import com.alibaba.fastjson.annotation.JSONField;
import com.telrenor.common.beans.me.ReqInfoCommonBean;

public class EvaluationRequestBean {

    //评价内容
    private String commentContent;
    //活动id
    private String activityId;
    //星级个数
    private String countEvaluation;
    //活动类型
    private String sceneId;
    //场馆id
    private String venueId;
    //评价人类型
    private String userType;
    /**
     * Fixes the JSON key as lowercase "reqInfo", the same key used by the other beans here that
     * wrap ReqInfoCommonBean. Keep the annotation if the field is renamed, so the key stays the
     * same.
     */
    @JSONField(name = "reqInfo")
    private ReqInfoCommonBean reqInfo;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCountEvaluation() {
        return countEvaluation;
    }

    /**
     * A star count such as "5" is stored as text, with no parsing or bounds check.
     */
    public void setCountEvaluation(String countEvaluation) {
        this.countEvaluation = countEvaluation;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public ReqInfoCommonBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoCommonBean reqInfo) {
        this.reqInfo = reqInfo;
    }
}
