/*
 * Common response wrapper whose success and error accessors read the nested RespInfo, giving false
 * or null when it is absent.
 */
package com.torrerio.dnavi.net.base;

/**
 * 网络response基类
 */
public abstract class BaseResponseBean {
    RespInfoBean RespInfo;

    public boolean isSuccess() {
        return RespInfo != null && RespInfo.isSuccess();
    }

    public String getErrorCode() {
        return RespInfo != null ? RespInfo.errorCode : null;
    }

    public String getErrorMessage() {
        return RespInfo != null ? RespInfo.errorMessage : null;
    }

    /**
     * Returns true here, so parse checks RespInfo unless a subclass overrides this.
     */
    public boolean hasRespInfo() {
        return true;
    }
}
