// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.analysis.navi;

public interface OnFMNavigationListener {
    void onCrossGroupId(int lastGroupId, int currGroupId);

    void onWalking(FMNavigationInfo info);

    void onComplete();
}
