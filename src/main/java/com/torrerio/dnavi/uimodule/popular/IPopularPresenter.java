/*
 * Declares the single refresh action of the popular-data presenter.
 */
package com.torrerio.dnavi.uimodule.popular;

public interface IPopularPresenter {
    void refresh();
}
