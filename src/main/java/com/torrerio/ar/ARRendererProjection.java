package com.torrerio.ar;

/**
 * The renderer of mode 5 (projection); it draws as the base renderer does.
 */
class ARRendererProjection extends ARRenderer {
}
