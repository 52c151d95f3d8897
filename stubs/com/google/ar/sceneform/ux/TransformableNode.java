// Stand-in for Sceneform (com.google.ar.sceneform): a node the user can move, turn and scale by gestures.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {
}
