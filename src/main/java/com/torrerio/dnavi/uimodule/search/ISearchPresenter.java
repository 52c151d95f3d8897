/*
 * Declares keyword search. The returned boolean tells whether a query was actually sent.
 */
package com.torrerio.dnavi.uimodule.search;

import com.torrerio.dnavi.entity.ElementType;

public interface ISearchPresenter {
    boolean queryKeyword(String keyword, ElementType type, String mapFloor);
}
