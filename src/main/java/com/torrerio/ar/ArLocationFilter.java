package com.torrerio.ar;

/**
 * Smoothing of location fixes the renderers keep one of; no smoothing is applied yet.
 */
class ArLocationFilter {
}
