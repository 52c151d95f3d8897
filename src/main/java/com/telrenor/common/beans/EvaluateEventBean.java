/*
 * Holds the data of an evaluation event as seven strings. They are set together through one
 * constructor and can be changed afterwards through setters. toString prints them in alphabetical
 * field order.
 */
package com.telrenor.common.beans;

public class EvaluateEventBean {
    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String activityId;
    String commentContent;
    /**
     * countEvaluation is kept as a string, so any numeric meaning is left to the caller.
     */
    String countEvaluation;
    String message;
    String sceneId;
    String userType;
    String venueId;
    /**
     * The parameters come in a different order from the fields, with message and commentContent
     * before activityId. Because all seven are strings, swapped arguments still compile, so
     * callers must follow this exact parameter order.
     */
    public EvaluateEventBean(String message,String commentContent,String activityId,String countEvaluation,String sceneId,String userType,String venueId){
        this.activityId = activityId;
        this.commentContent = commentContent;
        this.countEvaluation = countEvaluation;
        this.message = message;
        this.sceneId = sceneId;
        this.userType = userType;
        this.venueId = venueId;
    }
    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    @Override
    public String toString() {
        return "EvaluateEventBean{" +
                "activityId='" + activityId + '\'' +
                ", commentContent='" + commentContent + '\'' +
                ", countEvaluation='" + countEvaluation + '\'' +
                ", message='" + message + '\'' +
                ", sceneId='" + sceneId + '\'' +
                ", userType='" + userType + '\'' +
                ", venueId='" + venueId + '\'' +
                '}';
    }
}
