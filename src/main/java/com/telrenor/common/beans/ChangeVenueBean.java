/*
 * Mutable holder pairing a city record (cityCode, provinceName, cityName, codeValue) with a list
 * of nested ListBean entries, each a group of venue strings. Every field is a plain reference that
 * stays null until its setter runs. No accessor validates, copies or derives anything. A caller
 * builds each ListBean, sets its strings, adds it to a list, then attaches that list with setList.
 */
package com.telrenor.common.beans;

import java.util.List;

public class ChangeVenueBean {
    /**
     * setList stores the caller's list reference itself, so later adds or removes on that list
     * show up through getList. A null list stays null.
     */
    private List<ListBean> list;
    private String cityCode;
    private String provinceName;
    private String cityName;
    private String codeValue;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    /**
     * Static nested, so instances are built without an outer ChangeVenueBean. Its provincecode is
     * not tied to any field of the outer bean, and nothing keeps them in step.
     */
    public static class ListBean {
        private String venuename;
        private String venueId;
        private String robotNumber;
        private String venuecode;
        private String provincecode;

        public String getVenuename() {
            return venuename;
        }

        public void setVenuename(String venuename) {
            this.venuename = venuename;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getRobotNumber() {
            return robotNumber;
        }

        public void setRobotNumber(String robotNumber) {
            this.robotNumber = robotNumber;
        }

        public String getVenuecode() {
            return venuecode;
        }

        public void setVenuecode(String venuecode) {
            this.venuecode = venuecode;
        }

        public String getProvincecode() {
            return provincecode;
        }

        public void setProvincecode(String provincecode) {
            this.provincecode = provincecode;
        }
    }
}
