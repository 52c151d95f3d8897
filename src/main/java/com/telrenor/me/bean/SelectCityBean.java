package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class SelectCityBean implements Comparable<SelectCityBean> {
    private String letter;
    private String cityName;
    private String cityNum;
    private String sortLetters;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityNum() {
        return cityNum;
    }

    public void setCityNum(String cityNum) {
        this.cityNum = cityNum;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    private int id;

    /**
     * One row of the area code list: letter is the header text, sortLetters the section it sorts
     * and groups under ("#" for the hot entries, so they come first).
     */
    public SelectCityBean(int id, String cityName, String letter, String sortLetters, String cityNum) {
        this.id = id;
        this.cityName = cityName;
        this.letter = letter;
        this.sortLetters = sortLetters;
        this.cityNum = cityNum;
    }

    public int getId() {
        return id;
    }

    @Override
    public int compareTo(SelectCityBean o) {
        return sortLetters.compareTo(o.sortLetters);
    }
}
