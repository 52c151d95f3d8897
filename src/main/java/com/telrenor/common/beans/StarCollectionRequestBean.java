/*
 * Describes an operation on one piece of content: content id and type, user id, an operate type, a
 * status and an is-comment flag. It also holds a nested block that carries only an interface type.
 * Every value is a string, isComment included, so the text placed there is passed along exactly as
 * the caller set it.
 */
package com.telrenor.common.beans;

public class StarCollectionRequestBean {
    private String contentId;
    /**
     * A String, not a boolean, so null, empty and any other text are all possible values; nothing
     * here restricts it.
     */
    private String isComment;
    private String contentType;
    private String userId;
    private String operateType;
    private String status;
    private ReqInfoBean reqInfo;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ReqInfoBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoBean reqInfo) {
        this.reqInfo = reqInfo;
    }

    public static class ReqInfoBean {
        private String interfaceType;

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }
    }
}
