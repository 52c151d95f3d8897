/*
 * Three colour levels, each with a fixed status number running from 0 to 2 in declaration order.
 */
package com.torrerio.dnavi.entity;

public enum  PersonCntStatus {
    blue(0),
    yellow(1),
    red(2);

    private int mStatus;

    PersonCntStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
