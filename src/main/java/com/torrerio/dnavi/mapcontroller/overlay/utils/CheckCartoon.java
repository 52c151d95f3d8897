/*
 * Accepts an element only when its default map image URL is neither null nor zero-length.
 */
package com.torrerio.dnavi.mapcontroller.overlay.utils;

import android.text.TextUtils;

import com.torrerio.dnavi.entity.ElementCoor;

public class CheckCartoon implements ICheck<ElementCoor> {

    @Override
    public boolean check(ElementCoor elementCoor) {
        return !TextUtils.isEmpty(elementCoor.getMapImageDefaultUrl());
    }
}
