/*
 * Holds a volunteer ID and a record ID as two plain string fields. Each stays null until its
 * setter is called.
 */
package com.telrenor.me.bean.commit;

/**
 * 取消服务参数库
 */

public class CancelServiceCommitBean {

    private String volunteerId;
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getVolunteerId() {
        return volunteerId;
    }

    public void setVolunteerId(String volunteerId) {
        this.volunteerId = volunteerId;
    }
}
