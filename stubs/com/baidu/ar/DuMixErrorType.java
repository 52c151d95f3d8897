// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: the error kinds onError reports.
package com.baidu.ar;

public enum DuMixErrorType {
    UnsupportedCase, LoadCaseError, EngineNotAvailable
}
