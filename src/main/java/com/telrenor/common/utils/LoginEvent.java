/*
 * Carries a single immutable message string; the field is set once in the constructor.
 */
package com.telrenor.common.utils;

/**
 * 登录状态变化的EventBus事件，message说明变化（如"before"：账号已注销，回到登录前）。
 */
public class LoginEvent {

    private String message;

    public LoginEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
