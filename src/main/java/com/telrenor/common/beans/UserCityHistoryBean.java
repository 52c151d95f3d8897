/*
 * Holds a city name and a type string for one history entry; both are null until set and stored
 * unchecked.
 */
package com.telrenor.common.beans;

public class UserCityHistoryBean {
    private String cityName;
    private String type;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
