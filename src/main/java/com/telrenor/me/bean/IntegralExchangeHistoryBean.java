package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class IntegralExchangeHistoryBean {
    private List<IntegralExchangeHistoryBean.SellCommodityListBean> sellCommodityList;

    public List<IntegralExchangeHistoryBean.SellCommodityListBean> getSellCommodityList() {
        return sellCommodityList;
    }

    public void setSellCommodityList(List<IntegralExchangeHistoryBean.SellCommodityListBean> sellCommodityList) {
        this.sellCommodityList = sellCommodityList;
    }

    public static class SellCommodityListBean {
        private String commodityId;
        private String commodityType;
        private String exchangeId;
        private String picture;
        private String deduction;
        private int discount;
        private String commodityName;
        private String validityTime;
        private String credits;
        private String sellState;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public void setCommodityType(String commodityType) {
            this.commodityType = commodityType;
        }

        public String getExchangeId() {
            return exchangeId;
        }

        public void setExchangeId(String exchangeId) {
            this.exchangeId = exchangeId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getDeduction() {
            return deduction;
        }

        public void setDeduction(String deduction) {
            this.deduction = deduction;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getSellState() {
            return sellState;
        }

        public void setSellState(String sellState) {
            this.sellState = sellState;
        }
    }
}
