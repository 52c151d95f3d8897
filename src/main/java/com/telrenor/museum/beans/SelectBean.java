/*
 * Holds a single String, isEmpty, with accessors and a toString that quotes it, printing null as
 * 'null'.
 */
package com.telrenor.museum.beans;

public class SelectBean {

    private String isEmpty;

    @Override
    public String toString() {
        return "SelectBean{" +
                "isEmpty='" + isEmpty + '\'' +
                '}';
    }

    public String getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }
}
