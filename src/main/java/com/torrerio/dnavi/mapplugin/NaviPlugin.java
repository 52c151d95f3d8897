/*
 * Carries out navigation requests from NaviLib.Params through MainActivity. navigationTo and
 * analyseRoute follow the same steps. The first element id is looked up across every element type
 * of the overlay's group. The start is the user node from the params if it has coordinates,
 * otherwise the last location. The request then goes to the navigation module. Both return false
 * when the destination, its path node or the start is missing.
 */
package com.torrerio.dnavi.mapplugin;

import android.app.Activity;
import android.text.TextUtils;

import com.torrerio.dnavi.MainActivity;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.mapcontroller.MapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.imb.appconfig.NaviLib;

/**
 * Carries out the navigation commands a host passes in NaviLib.Params: navigate to the first
 * element, or plan the route to it, from the user's node (else the last location).
 */
public class NaviPlugin {

    public boolean navigationTo(Activity activity, MainActivity main, NaviLib.Params params) {
        ElementCoor dest = find(main.getOverlay().getElementCoorGroup(), firstId(params));
        PathNode start = startNode(main, params);
        // Any missing piece stops here; otherwise the navigation module's result is returned
        // unchanged.
        if (dest == null || start == null || dest.getPathNode() == null) {
            return false;
        }
        return main.getNavi().startNavigation(start, dest.getPathNode(), dest.elementName);
    }

    public boolean analyseRoute(Activity activity, MainActivity main, NaviLib.Params params) {
        ElementCoor dest = find(main.getOverlay().getElementCoorGroup(), firstId(params));
        PathNode start = startNode(main, params);
        if (dest == null || start == null || dest.getPathNode() == null) {
            return false;
        }
        // Same checks as navigationTo, but this only plans the route and passes no destination
        // name.
        return main.getNavi().analyseRoute(start, dest.getPathNode());
    }

    /** The element of the map data with this id, of any type; null if none. */
    public ElementCoor getDest(MapController controller, String elementId) {
        if (controller == null) {
            return null;
        }
        return find(controller.getOverlay().getElementCoorGroup(), elementId);
    }

    private static ElementCoor find(ElementCoorGroup group, String elementId) {
        if (group == null || TextUtils.isEmpty(elementId)) {
            return null;
        }
        // Types are tried in ElementType's declaration order, so if an id occurs under two types,
        // the element of the first type is returned.
        for (com.torrerio.dnavi.entity.ElementType type : com.torrerio.dnavi.entity.ElementType.values()) {
            ElementCoor coor = group.find(type, elementId);
            if (coor != null) {
                return coor;
            }
        }
        return null;
    }

    private static String firstId(NaviLib.Params params) {
        // Only the first id is used. A null or empty list gives null, which find turns into no
        // destination.
        return params.elementIds == null || params.elementIds.isEmpty() ? null : params.elementIds.get(0);
    }

    private static PathNode startNode(MainActivity controller, NaviLib.Params params) {
        // A user node without coordinates falls back to the last location from the location
        // module.
        if (params.userNode != null && params.userNode.hasCoor()) {
            return params.userNode;
        }
        return controller.getLocation().getLastLocation();
    }
}
