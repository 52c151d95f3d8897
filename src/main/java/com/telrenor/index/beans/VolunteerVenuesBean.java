package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class VolunteerVenuesBean {

    public static class RecruitNewsListBean {
    }
}
