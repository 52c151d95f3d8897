/*
 * String group whose item value is always null; getItemId returns that same value, so it is null
 * too.
 */
package com.torrerio.dnavi.entity;

public class ElementGroup extends ElementGroupBase<String, String> {

    @Override
    public String getItemId(ElementType elementType, int position) {
        return getItemValue(elementType, position);
    }

    @Override
    public String getItemValue(ElementType elementType, int position) {
        return null;
    }
}
