package com.torrerio.ar.highprecision;

/**
 * Renderer of a plain object model. ARMeasureView keeps several but draws its models through
 * ObjectRendererWithMtl.
 */
class ObjectRenderer {
}
