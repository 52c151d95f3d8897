/*
 * View lifecycle callbacks, plus queries for whether the implementer is an activity and for its
 * current ViewStatus.
 */
package com.torrerio.dnavi.uimodule.base.lifecycle;

import com.torrerio.dnavi.uimodule.base.ViewStatus;

public interface IViewLifeCycle {
    void onViewCreate();

    void onViewStart();

    void onViewResume();

    void onViewPause();

    void onViewStop();

    boolean isActivity();

    ViewStatus getViewStatus();
}
