package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson: the recruit and news list, read as
 * VolunteerVenuesBean (recruitNewsList and its RecruitNewsListBean).
 */
public class VolunteerRecruitNewsBean extends VolunteerVenuesBean {
}
