// Stand-in for the iFlytek speech SDK (not served): told the result of creating an engine object.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
