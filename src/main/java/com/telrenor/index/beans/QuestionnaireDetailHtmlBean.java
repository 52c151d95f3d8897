package com.telrenor.index.beans;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class QuestionnaireDetailHtmlBean {

    private String surveyId;
    private String venueId;

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }
}
