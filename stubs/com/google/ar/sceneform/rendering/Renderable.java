// Stand-in for Sceneform (com.google.ar.sceneform): something a node draws. Nothing is drawn here.
package com.google.ar.sceneform.rendering;

public class Renderable {
    protected Renderable() {
    }
}
