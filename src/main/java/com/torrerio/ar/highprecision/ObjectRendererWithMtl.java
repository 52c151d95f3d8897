/*
 * Loads an OBJ model from the assets into a flat list of triangles and draws it in one flat
 * colour. createOnGlThread must run on the GL thread before drawing. It parses the vertex and face
 * lines, takes the Kd colour from the matching .mtl file, fills a direct float buffer and links
 * the shader program. updateModelMatrix sets the model transform, which draw combines with the
 * camera view and projection each frame. draw does nothing until the buffer exists.
 */
package com.torrerio.ar.highprecision;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Draws an OBJ model from the assets (vertices and faces, fans split into triangles) in the
 * diffuse colour (Kd) of the .mtl file beside it, white when there is none, dimmed by the light
 * intensity. createOnGlThread throws IOException when the model cannot be read.
 */
class ObjectRendererWithMtl {
    /**
     * Transforms each position by the combined model-view-projection matrix. No normals or texture
     * coordinates are used, so the model is shaded flat.
     */
    private static final String VERTEX = "uniform mat4 u_MvpMatrix;\n"
            + "attribute vec4 a_Position;\n"
            + "void main() {\n"
            + "  gl_Position = u_MvpMatrix * a_Position;\n"
            + "}\n";
    /**
     * Paints every fragment in the single u_Color that draw sets.
     */
    private static final String FRAGMENT = "precision mediump float;\n"
            + "uniform vec4 u_Color;\n"
            + "void main() {\n"
            + "  gl_FragColor = u_Color;\n"
            + "}\n";

    private final String objAssetName;
    private int program;
    private FloatBuffer vertices;
    private int vertexCount;
    /**
     * White is kept when the .mtl file is missing or has no Kd line; alpha is always 1.
     */
    private float[] color = {1f, 1f, 1f, 1f};
    /**
     * Identity until updateModelMatrix is called, so a model drawn before that sits at the world
     * origin.
     */
    private final float[] modelMatrix = new float[16];

    public ObjectRendererWithMtl(String objAssetName) {
        this.objAssetName = objAssetName;
        Matrix.setIdentityM(modelMatrix, 0);
    }

    public void createOnGlThread(Context context) throws IOException {
        ArrayList<float[]> positions = new ArrayList<>();
        ArrayList<Float> triangles = new ArrayList<>();
        // The stream is closed by try-with-resources. An asset that cannot be opened passes its
        // IOException to the caller.
        try (InputStream in = context.getAssets().open(objAssetName)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                // The trimmed line is split on runs of whitespace, so parts[0] is the keyword. An
                // empty line gives one empty string and matches neither branch.
                String[] parts = line.trim().split("\\s+");
                // Only the first three numbers of a "v" line are kept; any further component is
                // ignored.
                if (parts[0].equals("v") && parts.length >= 4) {
                    positions.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])});
                } else if (parts[0].equals("f") && parts.length >= 4) {
                    // A face of n corners becomes n-2 triangles, each made of corner 1, corner i
                    // and corner i+1. For example, "f 1 2 3 4" gives triangles 1 2 3 and 1 3 4.
                    for (int i = 2; i + 1 < parts.length; i++) {
                        for (String corner : new String[]{parts[1], parts[i], parts[i + 1]}) {
                            // Only the index before the first slash is used, so "5/2/7" reads
                            // vertex 5. OBJ indices start at 1, hence the minus one. Faces may
                            // only refer to vertices read earlier in the file.
                            float[] p = positions.get(Integer.parseInt(corner.split("/")[0]) - 1);
                            triangles.add(p[0]);
                            triangles.add(p[1]);
                            triangles.add(p[2]);
                        }
                    }
                }
            }
        }
        // The colour is read after the geometry, and readColor handles a missing .mtl itself, so
        // that case never stops the model from loading.
        readColor(context);
        // There are three floats per vertex. One quad face gives 2 triangles and 18 floats, so
        // vertexCount is 6.
        vertexCount = triangles.size() / 3;
        // GL needs a direct buffer in native byte order. At least one float is allocated, so an
        // empty model still gets a buffer and is drawn with vertexCount 0.
        vertices = ByteBuffer.allocateDirect(Math.max(triangles.size(), 1) * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        for (Float f : triangles) {
            vertices.put(f);
        }
        // Rewinds the buffer so glVertexAttribPointer reads from the first float.
        vertices.position(0);
        // Creating the program needs a current GL context, which is why this method must run on
        // the GL thread.
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(program);
    }

    private void readColor(Context context) {
        // The material file sits beside the model with the suffix swapped, so "chair.obj" looks up
        // "chair.mtl". A name without the .obj suffix is used as it is.
        String mtl = objAssetName.replaceAll("\\.obj$", ".mtl");
        try (InputStream in = context.getAssets().open(mtl)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                // The first Kd line wins and later materials are ignored; alpha is fixed at 1.
                if (parts[0].equals("Kd") && parts.length >= 4) {
                    color = new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3]), 1f};
                    return;
                }
            }
        } catch (IOException e) {
            // No material: the model stays white.
        }
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * The model matrix is the anchor times a uniform scale, so the model is scaled about its own
     * origin and then placed at the anchor. A factor of 0.5 halves its size. The scale matrix is
     * rebuilt on every call, so calls do not add up.
     */
    public void updateModelMatrix(float[] anchorMatrix, float scaleFactor) {
        float[] scale = new float[16];
        Matrix.setIdentityM(scale, 0);
        Matrix.scaleM(scale, 0, scaleFactor, scaleFactor, scaleFactor);
        Matrix.multiplyMM(modelMatrix, 0, anchorMatrix, 0, scale, 0);
    }

    public void draw(float[] cameraView, float[] cameraPerspective, float lightIntensity) {
        if (vertices == null) {
            return;
        }
        float[] modelView = new float[16];
        float[] mvp = new float[16];
        // MVP = projection × view × model, the order that the column-major matrices need.
        Matrix.multiplyMM(modelView, 0, cameraView, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvp, 0, cameraPerspective, 0, modelView, 0);
        // The light estimate is doubled and capped at 1, so 0.3 gives 0.6 and 0.7 gives 1. Zero or
        // a negative value leaves the colour at full strength.
        float light = lightIntensity > 0 ? Math.min(lightIntensity * 2, 1f) : 1f;
        float[] lit = {color[0] * light, color[1] * light, color[2] * light, color[3]};
        GLES20.glUseProgram(program);
        // Attribute and uniform locations are looked up on every frame rather than stored.
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MvpMatrix"), 1, false, mvp, 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "u_Color"), 1, lit, 0);
        GLES20.glEnableVertexAttribArray(position);
        // A stride of 0 means tightly packed x, y, z triples.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
        GLES20.glDisableVertexAttribArray(position);
    }
}
