/*
 * Declares the single callback that receives the result of an AR support check.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

/**
 * AR 能力检测回调
 */
interface IARCallback {
    void onSupport(boolean support);
}
