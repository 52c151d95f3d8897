/*
 * Holds DrawState, a runtime-retained parameter annotation whose two int constants mark a segment
 * as still being drawn (DOING) or finished (END).
 */
package com.torrerio.ar.arruler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

class Config {
    /**
     * 绘制直线的状态
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    public @interface DrawState {
        int DOING = 0;
        int END = 1;
    }
}
