// Stand-in for Sceneform (com.google.ar.sceneform): something that holds nodes (a scene or a node).
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
    final ArrayList<Node> children = new ArrayList<Node>();

    public final List<Node> getChildren() {
        return new ArrayList<Node>(children);
    }

    public final void addChild(Node child) {
        if (child != null) {
            child.setParent(this);
        }
    }

    public final void removeChild(Node child) {
        if (child != null && children.contains(child)) {
            child.setParent(null);
        }
    }
}
