// Stand-in for the wheel view (com.zyyoona7.wheel, not served): an item that names its own text
// on a WheelView.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
