package com.torrerio.ar;

/**
 * The per-frame state holder of the HD-map and all-feature renderers; it keeps nothing yet.
 */
class ArRenderState {
}
