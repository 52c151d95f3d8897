/*
 * Searches elements by type and code, by geometry id, or by category or keyword; the first two
 * return an ElementCoor directly, while category and keyword searches return nothing.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.entity.ElementType;

public interface ISearchController {
    ElementCoor searchElement(ElementType type, String code);

    void searchCategory(String type);


    void searchKeywork(String keywork);

    void setElementCoorGroup(ElementCoorGroup elementCoorGroup);

    void setSearchCallback(ISearchCallback callback);

    ElementCoor searchElementFromGeometryId(int geId);
}
