/*
 * Receives track events for a map element, with one method for entering and one for leaving.
 */
package com.torrerio.dnavi.uimodule.track;

import com.torrerio.dnavi.entity.ElementInfo;

public interface ITrackPresenter {
    void entering(ElementInfo element);
    void leaving(ElementInfo element);
}
