/*
 * States a view passes through, as stored in BaseModule.mViewStatus; only started and resumed
 * count as active.
 */
package com.torrerio.dnavi.uimodule.base;

public enum ViewStatus {
    status_none,
    status_created,
    status_started,
    status_paused,
    status_resumed,
    status_stoped
}
