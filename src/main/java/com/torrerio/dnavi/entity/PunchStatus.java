/*
 * Two-state check-in status with numeric ids 0 and 1 and display names; parseValue matches the
 * decimal text of the id.
 */
package com.torrerio.dnavi.entity;

import android.text.TextUtils;

public enum PunchStatus {
    undo(0, "未打卡"),
    done(1, "已打卡");

    private final int id;
    private final String name;

    PunchStatus(int id, String name) {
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
     * Any value other than exactly "1", including null, yields undo.
     */
    public static PunchStatus parseValue(String value) {
        PunchStatus[] values = PunchStatus.values();
        for (PunchStatus type : values) {
            if (TextUtils.equals(value, type.getValue())) {
                return type;
            }
        }

        return undo;
    }
}
