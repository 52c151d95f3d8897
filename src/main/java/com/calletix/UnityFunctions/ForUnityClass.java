/*
 * Static entry points called from Unity; each posts a new EventArBean carrying a tag string and a
 * number to the default EventBus, so every registered subscriber receives it.
 */
package com.calletix.UnityFunctions;

import org.greenrobot.eventbus.EventBus;

public class ForUnityClass {
    /**
     * 供unity调用的AR导航方法
     */
   static public void ForUnity_StartNavigation(String objTransform){
        EventBus.getDefault().post(new EventArBean("startUnity",1));
    }
    static public void ForUnity_StopNavigation(String objTransform){
        EventBus.getDefault().post(new EventArBean("endUnity",4));
    }
    //供unity调用的开场方法
    static public void ForUnity_StartOpen(){
        EventBus.getDefault().post(new EventArBean("startUnity",1));
    }
}
