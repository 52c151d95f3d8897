/*
 * Wraps a single status string, which is null until set and never checked.
 */
package com.telrenor.common.beans;

public class QuestionnaireOtherh5Bean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
