// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
// Routes are planned as straight legs: on one floor start -> end; across floors start -> end's
// position on the start floor, then the same position on the end floor -> end.
package com.fengmap.android.analysis.navi;

import com.fengmap.android.exception.FMObjectException;
import com.fengmap.android.map.geometry.FMMapCoord;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class FMNaviAnalyser {
    public static class FMNaviModule {
        public static final int MODULE_SHORTEST = 1;
        public static final int MODULE_BEST = 2;
    }

    public static class FMRouteCalcuResult {
        public static final int ROUTE_SUCCESS = 1;
        public static final int ROUTE_FAILURE_NO_START = 2;
        public static final int ROUTE_FAILURE_NO_END = 3;

        public static String getErrorMsg(int code) {
            switch (code) {
                case ROUTE_SUCCESS:
                    return "success";
                case ROUTE_FAILURE_NO_START:
                    return "no start point";
                case ROUTE_FAILURE_NO_END:
                    return "no end point";
                default:
                    return "route failure " + code;
            }
        }
    }

    private ArrayList<FMNaviResult> results = new ArrayList<>();
    private double length;

    public static FMNaviAnalyser getFMNaviAnalyserByPath(String path) throws FileNotFoundException, FMObjectException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        return new FMNaviAnalyser();
    }

    public int analyzeNavi(int startGroupId, FMMapCoord start, int endGroupId, FMMapCoord end, int module) {
        results = new ArrayList<>();
        length = 0;
        if (start == null) return FMRouteCalcuResult.ROUTE_FAILURE_NO_START;
        if (end == null) return FMRouteCalcuResult.ROUTE_FAILURE_NO_END;
        ArrayList<FMMapCoord> first = new ArrayList<>();
        first.add(start);
        first.add(new FMMapCoord(end.x, end.y));
        results.add(new FMNaviResult(startGroupId, first));
        length = Math.hypot(end.x - start.x, end.y - start.y);
        if (endGroupId != startGroupId) {
            ArrayList<FMMapCoord> second = new ArrayList<>();
            second.add(new FMMapCoord(end.x, end.y));
            second.add(end);
            results.add(new FMNaviResult(endGroupId, second));
        }
        return FMRouteCalcuResult.ROUTE_SUCCESS;
    }

    public ArrayList<FMNaviResult> getNaviResults() { return results; }
    public double getSceneRouteLength() { return length; }
}
