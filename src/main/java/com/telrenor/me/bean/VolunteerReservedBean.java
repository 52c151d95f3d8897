/*
 * Maps a reply holding an areaCode and a list of service records, each a ServiceRecordVosBean. The
 * list is null when absent, so callers check it before iterating, and rows keep the order the
 * reply gives.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class VolunteerReservedBean {
    private String areaCode;
    private List<ServiceRecordVosBean> serviceRecordVos;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public List<ServiceRecordVosBean> getServiceRecordVos() {
        return serviceRecordVos;
    }

    public void setServiceRecordVos(List<ServiceRecordVosBean> serviceRecordVos) {
        this.serviceRecordVos = serviceRecordVos;
    }

    /**
     * Carries recordId and id as two distinct fields, and neither is derived from the other here.
     */
    public static class ServiceRecordVosBean {
        private String recordId;
        /**
         * A String, so callers compare it as text.
         */
        private String type;
        private String id;
        private String name;
        /**
         * Stored as received, with no parsing.
         */
        private String time;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }
}
