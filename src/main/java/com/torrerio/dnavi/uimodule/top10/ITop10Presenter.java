/*
 * Contract for asking a presenter to reload top-ten data for one exhibition id.
 */
package com.torrerio.dnavi.uimodule.top10;

public interface ITop10Presenter {
    void refresh(String exhibitionId);
}
