/*
 * Callbacks mirroring Activity lifecycle stages, plus window focus changes, for objects that
 * follow a host activity.
 */
package com.torrerio.dnavi.uimodule.base.lifecycle;

import android.os.Bundle;

public interface IActivityLifeCycle {
    void onActivityCreated(Bundle savedInstanceState);

    void onActivityRestart();

    void onActivityStart();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();

    void onActivityDestroy();

    void onActivityWindowFocusChanged(boolean hasFocus);
}
