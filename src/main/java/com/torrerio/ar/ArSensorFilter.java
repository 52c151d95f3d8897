package com.torrerio.ar;

/**
 * Smoothing of sensor readings the renderers keep one of; no smoothing is applied yet.
 */
class ArSensorFilter {
}
