/*
 * Lists the element categories, each with a numeric id, a display name and a flag for whether
 * tracking is enabled. String codes from data are matched against the decimal text of the id.
 */
package com.torrerio.dnavi.entity;

import android.text.TextUtils;

public enum ElementType {

    none(0, "未定义", false),
    exhibits(1, "展品", true),
    movieNews(2, "影讯", true),
    activity(3, "活动", true),
    exhibition(4, "展览", true),
    route(5, "路线", false),
    popularTop(6, "热度元素", true),
    exhibitsTop(7, "Top10", true),
    cinema(8, "影院", true),
    baseData(9, "基础数据", false);

    private final int id;
    private final String name;
    private final boolean trackEnable;

    ElementType(int id, String name, boolean trackEnable) {
        this.id = id;
        this.name = name;
        this.trackEnable = trackEnable;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isTrackEnable() {
        return trackEnable;
    }

    public String getValue() {
        return String.valueOf(id);
    }

    /**
     * Compares the exact decimal text, so "07" or " 7" does not match exhibitsTop; null or unknown
     * values fall back to none.
     */
    public static ElementType parseValue(String value) {
        ElementType[] values = ElementType.values();
        for (ElementType type : values) {
            if (TextUtils.equals(value, type.getValue())) {
                return type;
            }
        }

        return none;
    }
}
