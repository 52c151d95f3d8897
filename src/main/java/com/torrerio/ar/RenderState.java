package com.torrerio.ar;

/**
 * The base renderer's per-frame state holder; it keeps nothing yet.
 */
class RenderState {
}
