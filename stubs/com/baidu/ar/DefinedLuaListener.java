// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: requests a case's Lua script makes of the host.
package com.baidu.ar;

import java.util.HashMap;

public interface DefinedLuaListener {
    void onOpenUrl(String url, int type, HashMap<String, Object> data);

    void onRequireSwitchCamera(int cameraId);
}
