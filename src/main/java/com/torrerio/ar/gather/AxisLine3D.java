/*
 * Builds a line gizmo from a fixed vertex list with one colour per vertex. It draws three unit
 * axes from the origin plus four edges from the origin to the corners of a rectangle at z = -0.5,
 * with neighbouring corners joined. The material reads vertex colours, so the colours array
 * decides what is shown.
 */
package com.torrerio.ar.gather;

import java.util.Arrays;
import java.util.Collections;
import java.util.Stack;

import org.rajawali3d.materials.Material;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Line3D;

class AxisLine3D extends Line3D {
    public AxisLine3D(float size) {
        super(createVertices(), size, createColors());
        Material material = new Material();
        material.useVertexColors(true);
        setMaterial(material);
    }

    private static Stack<Vector3> createVertices() {
        Stack<Vector3> stack = new Stack<>();
        Vector3 origin = new Vector3(0.0d, 0.0d, 0.0d);
        Vector3 x = new Vector3(1.0d, 0.0d, 0.0d);
        Vector3 y = new Vector3(0.0d, 1.0d, 0.0d);
        Vector3 z = new Vector3(0.0d, 0.0d, 1.0d);
        Vector3 p1 = new Vector3(0.4f, 0.3f, -0.5f);
        Vector3 p2 = new Vector3(0.4f, -0.3f, -0.5f);
        Vector3 p3 = new Vector3(-0.4f, -0.3f, -0.5f);
        Vector3 p4 = new Vector3(-0.4f, 0.3f, -0.5f);
        // There are eighteen vertices, and createColors returns eighteen entries, so the two
        // counts must stay equal.
        Collections.addAll(stack, origin, x, origin, y, origin, z, origin, p4, p1, origin, p1, p2, origin, p2, p3, origin, p3, p4);
        return stack;
    }

    private static int[] createColors() {
        int[] colors = new int[18];
        // The first six entries are then overwritten in pairs for the axis vertices.
        Arrays.fill(colors, -16711936);
        colors[0] = -65536;
        colors[1] = -65536;
        colors[2] = -16711936;
        colors[3] = -16711936;
        colors[4] = -16776961;
        colors[5] = -16776961;
        return colors;
    }
}
