// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: messages from a case's Lua script.
package com.baidu.ar.lua;

import java.util.HashMap;
import java.util.List;

public interface LuaMsgListener {
    List<String> getMsgKeyListened();

    void onLuaMessage(HashMap<String, Object> message);
}
