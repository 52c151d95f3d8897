/*
 * Stores countdown records per element type in the base group's map, exposing each record's id as
 * the item id and its date string as the item value.
 */
package com.torrerio.dnavi.entity;

public class CountDownGroup extends ElementGroupBase<CountDownInfo, String> {

    @Override
    public String getItemId(ElementType elementType, int position) {
        CountDownInfo countDownInfo = getItem(elementType, position);
        // An out-of-range position makes getItem return null, so both accessors return null
        // instead of throwing.
        return countDownInfo != null ? countDownInfo.getId() : null;
    }

    @Override
    public String getItemValue(ElementType elementType, int position) {
        CountDownInfo countDownInfo = getItem(elementType, position);
        return countDownInfo != null ? countDownInfo.getDate() : null;
    }
}
