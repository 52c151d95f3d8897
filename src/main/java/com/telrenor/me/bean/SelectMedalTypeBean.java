package com.telrenor.me.bean;

import java.util.List;

/**
 * 自定义条目
 */
public class SelectMedalTypeBean {
    /**
     * Both fields have package access, so classes in com.telrenor.me.bean can change them without
     * going through the setters.
     */
    String type;
    List<SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean> medalList;

    /**
     * Stores the given list itself, not a copy. Later changes made through the caller's reference
     * show up here, and the reverse.
     */
    public SelectMedalTypeBean(String type, List<SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean> medalList) {
        this.type = type;
        this.medalList = medalList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<SelectMedalAppListBean.MedalListBean.MedalTypeInfoBean.InteractBean> medalList) {
        this.medalList = medalList;
    }
}
