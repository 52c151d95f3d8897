/*
 * Maps a reply with one list, recordList, of RecordListBean rows. Each row has the same id,
 * recordId, name and time fields as the rows in VolunteerReservedBean, with recordStatus and
 * evaluate in place of type. A missing list leaves getRecordList() null.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class VolunteerServiceTrainBackBean {
    /**
     * VolunteerServiceTrainBackBean.RecordListBean is the nested class below, and the qualified
     * name refers to that same type.
     */
    private List<VolunteerServiceTrainBackBean.RecordListBean> recordList;

    public List<VolunteerServiceTrainBackBean.RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<VolunteerServiceTrainBackBean.RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public static class RecordListBean {
        private String id;
        /**
         * Text, so status checks compare Strings; evaluate is text as well and is null when
         * absent.
         */
        private String recordStatus;
        private String recordId;
        private String name;
        private String time;
        private String evaluate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(String recordStatus) {
            this.recordStatus = recordStatus;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }
    }
}
