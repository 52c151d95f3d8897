/*
 * Callback that a LocationNode invokes with itself on each frame update, but only while it is
 * tracking, active and enabled.
 */
package com.torrerio.ar.arlayer;

interface LocationNodeListener {
    void onNodeUpdated(LocationNode node);
}
