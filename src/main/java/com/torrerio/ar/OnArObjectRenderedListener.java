package com.torrerio.ar;

import java.util.List;

/**
 * Told, after each frame, which objects were drawn.
 */
interface OnArObjectRenderedListener {
    void onArObjectsRendered(List<ArObject> arObjects);
}
