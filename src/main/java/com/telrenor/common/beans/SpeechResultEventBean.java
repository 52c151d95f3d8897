/*
 * Carries one message string set at construction; the setter can replace it later, including with
 * null.
 */
package com.telrenor.common.beans;

public class SpeechResultEventBean {
    public SpeechResultEventBean(String message) {
        this.message = message;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
