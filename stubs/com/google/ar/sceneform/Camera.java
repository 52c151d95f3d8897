// Stand-in for Sceneform (com.google.ar.sceneform): the scene's camera node; without tracking it stays at the origin.
package com.google.ar.sceneform;

public class Camera extends Node {
    Camera() {
    }
}
