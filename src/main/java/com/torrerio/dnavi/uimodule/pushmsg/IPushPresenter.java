/*
 * Lets the push-message view clear messages, check whether they are enabled, and re-fetch them.
 */
package com.torrerio.dnavi.uimodule.pushmsg;

public interface IPushPresenter {
    void clearPushMsg();

    boolean isEnable();

    void refresh();
}
