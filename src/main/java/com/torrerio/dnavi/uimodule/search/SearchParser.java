/*
 * Flattens a search reply into a single PoiNode list. parseList checks five category lists in a
 * fixed order: activities, base data, exhibitions, exhibits and films. It appends each one that is
 * non-null and non-empty. parse prepares every ElementCoor, parsing its path node and scale range,
 * before wrapping it in a PoiNode.
 */
package com.torrerio.dnavi.uimodule.search;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.net.NetSearch;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchParser {

    public SearchParser() {
    }


    public List<PoiNode> parseList(NetSearch.Response response) {

        List<PoiNode> list = new ArrayList<>();

        // A null reply returns an empty list, so the caller never gets null back.
        if (response == null) {
            return list;
        }

        // The order of these checks sets the order of the results. For example, with 2 activities
        // and 3 films, the activities sit at indices 0 and 1 and the films at 2 to 4.
        if (response.activityMapDataList != null   &&   response.activityMapDataList.size() > 0) {
            list.addAll(parse(response.activityMapDataList));
        }

        if (response.baseDataList != null  &&   response.baseDataList.size() > 0) {
            list.addAll(parse(response.baseDataList));
        }

        if (response.exhibitionMapDataList != null  &&   response.exhibitionMapDataList.size() > 0) {
            list.addAll(parse(response.exhibitionMapDataList));
        }

        if (response.exhibitsMapDataList != null  &&    response.exhibitsMapDataList.size() > 0) {
            list.addAll(parse(response.exhibitsMapDataList));
        }

        if (response.filmMapDataList != null  &&   response.filmMapDataList.size() > 0) {
            list.addAll(parse(response.filmMapDataList));
        }

        return list;
    }


    /**
     * Changes each ElementCoor in place by parsing its path node and scale range, both before the
     * PoiNode is built from it. An empty input gives an empty list.
     */
    static List<PoiNode> parse(@NotNull List<ElementCoor> elementCoors) {

        List<PoiNode> list = new ArrayList<>();

        for (ElementCoor elementCoor : elementCoors) {
            System.out.println("---SearchParser---parse---39---"+elementCoor.elementName);
            elementCoor.parsePathNode();
            elementCoor.parseScaleRange();

            PoiNode poiNode = new PoiNode( elementCoor);
            list.add(poiNode);
        }

        System.out.println("---SearchParser---parse---40---"+list.size());
        return list;
    }



}
