package com.telrenor.me.utils;

/**
 * EventBus event that sends the user from a register screen back to login ("toLogin").
 */
public class RegisterToLoginEvent {

    private String message;

    public RegisterToLoginEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
