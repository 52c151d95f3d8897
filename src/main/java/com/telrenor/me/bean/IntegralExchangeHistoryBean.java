package com.telrenor.me.bean;

import java.util.List;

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

    /** A goods record of an exchange: the same fields as the goods on offer. */
    public static class SellCommodityListBean extends IntegralTwoInfoBean.CommodityListBean {
    }
}
