/*
 * Declares an IntDef-style annotation that applies to annotation types, with an int value list and
 * a flag switch. It is kept only in source.
 */
package com.torrerio.ar.arruler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

class IntDefinition {
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.ANNOTATION_TYPE)
    public @interface IntDef {
        int[] value() default {};
        boolean flag() default false;
    }
}
