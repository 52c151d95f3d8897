/*
 * Holds one list of title levels, each with a lower bound, an upper bound, a name and an
 * explanation. The list is null if the JSON has no integralTitleListInfoAPP key.
 */
package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class IntegralTitleBean {
    private List<IntegralTitleListInfoAPPBean> integralTitleListInfoAPP;

    public List<IntegralTitleListInfoAPPBean> getIntegralTitleListInfoAPP() {
        return integralTitleListInfoAPP;
    }

    public void setIntegralTitleListInfoAPP(List<IntegralTitleListInfoAPPBean> integralTitleListInfoAPP) {
        this.integralTitleListInfoAPP = integralTitleListInfoAPP;
    }

    public static class IntegralTitleListInfoAPPBean {
        /**
         * A primitive int, so a missing value reads as 0. highIntegral is a string that is null
         * when missing, so comparing the two needs highIntegral parsed first.
         */
        private int bottomIntegral;
        private String highIntegral;
        /**
         * Name and explanation are stored as given, with no trimming or checks.
         */
        private String integralName;
        private String integralExplanation;

        public int getBottomIntegral() {
            return bottomIntegral;
        }

        public void setBottomIntegral(int bottomIntegral) {
            this.bottomIntegral = bottomIntegral;
        }

        public String getHighIntegral() {
            return highIntegral;
        }

        public void setHighIntegral(String highIntegral) {
            this.highIntegral = highIntegral;
        }

        public String getIntegralName() {
            return integralName;
        }

        public void setIntegralName(String integralName) {
            this.integralName = integralName;
        }

        public String getIntegralExplanation() {
            return integralExplanation;
        }

        public void setIntegralExplanation(String integralExplanation) {
            this.integralExplanation = integralExplanation;
        }
    }
}
