/*
 * Operations a view uses to load, clear and gate per-floor real-time heat data.
 */
package com.torrerio.dnavi.uimodule.realhot;

public interface IRealHotPresenter {
    void refresh(String floor);
    void clearRealHot();
    boolean isEnable();
}
