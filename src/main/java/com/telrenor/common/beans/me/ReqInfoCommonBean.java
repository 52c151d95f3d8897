/*
 * Gathers nine string fields into a request-info block that other beans, such as
 * IntegralDetailCommitBean, reuse. The fields cover interface and request type, user id, user,
 * passwd, and activity, business group, venue and volunteer ids. Each getter and setter passes its
 * field straight through with no checks, so any field left unset reads back as null.
 */
package com.telrenor.common.beans.me;

public class ReqInfoCommonBean {
    private String interfaceType;
    /**
     * userId and user are two separate fields; setting one leaves the other null.
     */
    private String userId;
    private String passwd;
    private String requestType;
    private String user;
    private String activityId;
    private String businessGroup;
    private String venueId;
    private String volunteerId;

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBusinessGroup() {
        return businessGroup;
    }

    public void setBusinessGroup(String businessGroup) {
        this.businessGroup = businessGroup;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVolunteerId() {
        return volunteerId;
    }

    public void setVolunteerId(String volunteerId) {
        this.volunteerId = volunteerId;
    }
}
