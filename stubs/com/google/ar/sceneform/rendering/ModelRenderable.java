// Stand-in for Sceneform (com.google.ar.sceneform): a 3D model to draw.
package com.google.ar.sceneform.rendering;

public class ModelRenderable extends Renderable {
    protected ModelRenderable() {
    }
}
