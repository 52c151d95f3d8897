/*
 * Route kinds, each with a numeric id and a Chinese display name; parseValue maps a text value to
 * one of them.
 */
package com.torrerio.dnavi.entity;

import android.text.TextUtils;

public enum RouteType {
    none(-1, "未定义"),
    classics(1, "经典路线"),
    custom(2, "自定义路线");
    private final int id;
    private final String name;

    private RouteType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return String.valueOf(id);
    }

    /**
     * Matches value against each constant's id text in declaration order: "1" gives classics and
     * "2" gives custom, while null, "01" or any unknown text falls back to none.
     */
    public static RouteType parseValue(String value){
        for (RouteType routeType : values()) {
            if(TextUtils.equals(value,routeType.getValue())){
                return routeType;
            }
        }
        return none;
    }
}
