// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map;

public class FMMapUpgradeInfo {
    @Override
    public String toString() {
        return "FMMapUpgradeInfo{}";
    }
}
