// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.layer;

import java.util.ArrayList;
import java.util.HashMap;

/** One image, polygon and facility layer per floor (group), one line and one location layer per map. */
public class FMLayerProxy {
    private final HashMap<Integer, FMImageLayer> imageLayers = new HashMap<>();
    private final HashMap<Integer, FMPolygonLayer> polygonLayers = new HashMap<>();
    private final HashMap<Integer, FMFacilityLayer> facilityLayers = new HashMap<>();
    private final FMLineLayer lineLayer = new FMLineLayer(0);
    private final FMLocationLayer locationLayer = new FMLocationLayer(0);

    public FMImageLayer getFMImageLayer(int groupId) {
        FMImageLayer l = imageLayers.get(groupId);
        if (l == null) {
            l = new FMImageLayer(groupId);
            imageLayers.put(groupId, l);
        }
        return l;
    }

    public FMPolygonLayer getFMPolygonLayer(int groupId) {
        FMPolygonLayer l = polygonLayers.get(groupId);
        if (l == null) {
            l = new FMPolygonLayer(groupId);
            polygonLayers.put(groupId, l);
        }
        return l;
    }

    public FMFacilityLayer getFMFacilityLayer(int groupId) {
        FMFacilityLayer l = facilityLayers.get(groupId);
        if (l == null) {
            l = new FMFacilityLayer(groupId);
            facilityLayers.put(groupId, l);
        }
        return l;
    }

    public FMLineLayer getFMLineLayer() { return lineLayer; }
    public FMLocationLayer getFMLocationLayer() { return locationLayer; }

    public ArrayList<FMLayer> getLayers(int groupId) {
        ArrayList<FMLayer> list = new ArrayList<>();
        list.add(getFMImageLayer(groupId));
        list.add(getFMPolygonLayer(groupId));
        list.add(getFMFacilityLayer(groupId));
        return list;
    }
}
