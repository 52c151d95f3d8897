/*
 * Reports whether map initialization succeeded or failed, with no further detail.
 */
package com.torrerio.dnavi.mapcontroller.controller;

public interface IInitCallback {
    void onInitSuccess();

    void onInitFailure();
}
