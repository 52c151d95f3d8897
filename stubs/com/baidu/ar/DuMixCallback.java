// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: the controller's life-cycle callback.
package com.baidu.ar;

public interface DuMixCallback {
    void onSetup(boolean success, DuMixInput input, DuMixOutput output);

    void onCaseCreate(boolean success, String casePath, String caseId);

    void onCaseDestroy();

    void onError(DuMixErrorType errorType, String msg, String caseId);

    void onRelease();
}
