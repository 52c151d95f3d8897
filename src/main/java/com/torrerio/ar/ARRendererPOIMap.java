package com.torrerio.ar;

/**
 * The renderer of mode 0 (POIs over the map); it draws as the base renderer does.
 */
class ARRendererPOIMap extends ARRenderer {
}
