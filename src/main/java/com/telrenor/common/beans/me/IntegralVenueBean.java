/*
 * Holds a list of venue entries, each with id, name, pinYin and letter strings, and entries can be
 * ordered by pinYin through compareTo. getVenueInfo returns the stored list itself, so sorting it
 * in place reorders the bean's data.
 */
package com.telrenor.common.beans.me;

import java.util.List;

public class IntegralVenueBean {
    private List<VenueInfoBean> venueInfo;

    public List<VenueInfoBean> getVenueInfo() {
        return venueInfo;
    }

    public void setVenueInfo(List<VenueInfoBean> venueInfo) {
        this.venueInfo = venueInfo;
    }

    public static class VenueInfoBean implements Comparable<VenueInfoBean> {
        /**
         * 按拼音排序（没有拼音的排在前面），用于按字母分组显示。
         */
        @Override
        public int compareTo(VenueInfoBean o) {
            String thisPinYin = pinYin == null ? "" : pinYin;
            String otherPinYin = o.pinYin == null ? "" : o.pinYin;
            // String.compareTo is case-sensitive by char code. "beijing" precedes "bj" because 'e'
            // is below 'j', and uppercase "Z" precedes lowercase "a". The letter field plays no
            // part in the order.
            return thisPinYin.compareTo(otherPinYin);
        }

        private String venueId;
        private String venueName;
        private String pinYin;
        private String letter;

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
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
    }
}
