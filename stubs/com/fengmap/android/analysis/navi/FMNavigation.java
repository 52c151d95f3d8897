// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

import android.content.Context;

import com.fengmap.android.map.FMMap;
import com.fengmap.android.map.geometry.FMGeoCoord;
import com.fengmap.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

public class FMNavigation {
    protected final FMMap map;
    protected FMGeoCoord start, end;
    protected FMLineOption lineOption;
    protected FMPointOption endOption;
    protected FMNaviOption naviOption;
    protected OnFMNavigationListener listener;
    protected final FMNaviAnalyser analyser = new FMNaviAnalyser();
    protected boolean lineDrawn;
    protected String language;

    public FMNavigation(FMMap map) {
        this.map = map;
    }

    public void setNaviLanguage(Context context, String language) { this.language = language; }
    public void setStartPoint(FMGeoCoord start) { this.start = start; }
    public void setEndPoint(FMGeoCoord end) { this.end = end; }
    public void setEndOption(FMPointOption option) { endOption = option; }
    public void setLineOption(FMLineOption option) { lineOption = option; }
    public void setNaviOption(FMNaviOption option) { naviOption = option; }
    public void setOnNavigationListener(OnFMNavigationListener l) { listener = l; }

    public int analyseRoute(int module) {
        if (start == null) return FMNaviAnalyser.FMRouteCalcuResult.ROUTE_FAILURE_NO_START;
        if (end == null) return FMNaviAnalyser.FMRouteCalcuResult.ROUTE_FAILURE_NO_END;
        return analyser.analyzeNavi(start.getGroupId(), start.getCoord(), end.getGroupId(), end.getCoord(), module);
    }

    /**
     * Only records a flag and draws nothing on the map, unlike the SDK, which draws the planned
     * route line.
     */
    public void drawNaviLine() { lineDrawn = true; }
    public boolean isLineDrawn() { return lineDrawn; }
    public ArrayList<FMNaviResult> getNaviResult() { return analyser.getNaviResults(); }

    public ArrayList<ArrayList<FMMapCoord>> getNaviPoints() {
        ArrayList<ArrayList<FMMapCoord>> list = new ArrayList<>();
        for (FMNaviResult r : analyser.getNaviResults()) list.add(r.getPointList());
        return list;
    }

    public double getSceneRouteLength() { return analyser.getSceneRouteLength(); }

    public void stop() { }

    public void clear() { lineDrawn = false; }

    public void release() { listener = null; }
}
