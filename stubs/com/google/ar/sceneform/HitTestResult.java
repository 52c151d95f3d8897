// Stand-in for Sceneform (com.google.ar.sceneform): the node a tap hit.
package com.google.ar.sceneform;

public class HitTestResult {
    private Node node;

    public HitTestResult(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
