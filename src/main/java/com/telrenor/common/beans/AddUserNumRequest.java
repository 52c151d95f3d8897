/*
 * Carries four plain string parameters for a user access request: venue id, access module, entry
 * type and relevance id. Each starts as null and is only set and read through its setter and
 * getter. The bean defines no toString, so printing it shows only the default Object form.
 */
package com.telrenor.common.beans;

/**
 * Description: 用户接入接口请求参数
 */
public class AddUserNumRequest {
    private String venueId;
    private String accessModule;
    private String entryType;
    private String relevanceId;

    public String getAccessModule() {
        return accessModule;
    }

    public void setAccessModule(String accessModule) {
        this.accessModule = accessModule;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }
}
