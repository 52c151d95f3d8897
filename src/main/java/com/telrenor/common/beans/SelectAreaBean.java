/*
 * Holds four lists for choosing an area: plain code name/value entries, a hot list, a per-province
 * list and a history list, each typed by its own nested class. The getters return the stored list
 * objects themselves, so a caller that sorts or edits a list changes the bean's contents. Only
 * ProvinceResBean defines an ordering. It lets the province list be sorted into letter groups,
 * with each group's entry that lacks a code value placed first.
 */
package com.telrenor.common.beans;

import java.util.List;

public class SelectAreaBean {
    /**
     * Every list field is null until its setter runs, not an empty list, so iterating one without
     * a null check throws.
     */
    private List<DataListBean> dataList;
    private List<HotAreaCodeListBean> hotAreaCodeList;
    private List<ProvinceResBean> provinceRes;
    private List<HistoryBean> history;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<HotAreaCodeListBean> getHotAreaCodeList() {
        return hotAreaCodeList;
    }

    public void setHotAreaCodeList(List<HotAreaCodeListBean> hotAreaCodeList) {
        this.hotAreaCodeList = hotAreaCodeList;
    }

    public List<ProvinceResBean> getProvinceRes() {
        return provinceRes;
    }

    public void setProvinceRes(List<ProvinceResBean> provinceRes) {
        this.provinceRes = provinceRes;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public static class DataListBean {
        private String codeName;
        private String codeValue;

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }
    }

    /**
     * Has the same two fields as DataListBean but is a separate class. Generics therefore keep
     * these entries out of a List of DataListBean, and moving one across means copying its values.
     */
    public static class HistoryBean {
        private String codeName;
        private String codeValue;

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }
    }

    public static class HotAreaCodeListBean {
        private String codeValue;
        private String codeName;

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }
    }

    /**
     * Sorted by letter; within a letter the heading row (no name) comes before the areas.
     */
    public static class ProvinceResBean implements Comparable<ProvinceResBean> {
        private String codeValue;
        private String pinYin;
        private String letter;
        private String codeName;

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        @Override
        public int compareTo(ProvinceResBean other) {
            // Letters are compared case-sensitively by String.compareTo. String.valueOf turns a
            // null letter into the text "null", which sorts after uppercase letters such as "Z"
            // because lowercase 'n' has a higher char code.
            int byLetter = String.valueOf(letter).compareTo(String.valueOf(other.letter));
            if (byLetter != 0) {
                return byLetter;
            }
            // Within the same letter, false sorts before true, so an entry whose codeValue is null
            // or empty comes first. For two "B" entries, one with codeValue "" and one with "x",
            // Boolean.compare(false, true) returns -1. Two entries that both have, or both lack, a
            // code value compare as 0.
            return Boolean.compare(codeValue != null && !codeValue.isEmpty(),
                    other.codeValue != null && !other.codeValue.isEmpty());
        }
    }

    public static class CodeValueBean {
    }
}
