// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map.animator;

import java.util.HashMap;

public class FMAnimationFactory {
    private final HashMap<String, Object> animations = new HashMap<>();

    public Object getFMValueAnimation(String name) {
        return animations.get(name);
    }

    public void destroyFMValueAnimation(String name) {
        animations.remove(name);
    }
}
