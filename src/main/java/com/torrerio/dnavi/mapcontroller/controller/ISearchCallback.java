/*
 * Receives search results as POI nodes together with the keyword searched.
 */
package com.torrerio.dnavi.mapcontroller.controller;

import com.torrerio.dnavi.mapcontroller.PoiNode;

import java.util.List;

public interface ISearchCallback {
    void onResult(String keyword, List<PoiNode> nodes);
}
