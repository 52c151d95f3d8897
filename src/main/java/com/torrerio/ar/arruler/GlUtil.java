/*
 * Compiles and links shader programs, wraps float arrays in direct native-order buffers for GL,
 * multiplies model, view and projection matrices, and draws single-colour primitives with the
 * shared COLOR shaders. drawColored sets u_MvpMatrix, u_Color and u_PointSize on every call, so
 * one program can draw different shapes and colours from call to call.
 */
package com.torrerio.ar.arruler;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Shader and buffer helpers shared by the ruler's renderers.
 */
class GlUtil {
    private static final String TAG = "GlUtil";

    /**
     * Vertex shader of the flat-colour renderers: a_Position through u_MvpMatrix.
     */
    static final String COLOR_VERTEX = "uniform mat4 u_MvpMatrix;\n"
            + "attribute vec4 a_Position;\n"
            + "uniform float u_PointSize;\n"
            + "void main() {\n"
            + "  gl_Position = u_MvpMatrix * a_Position;\n"
            + "  gl_PointSize = u_PointSize;\n"
            + "}\n";

    /**
     * Gives every fragment the colour u_Color.
     */
    static final String COLOR_FRAGMENT = "precision mediump float;\n"
            + "uniform vec4 u_Color;\n"
            + "void main() {\n"
            + "  gl_FragColor = u_Color;\n"
            + "}\n";

    static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A status of 0 means compilation failed, and the info log gives the reason.
        if (compiled[0] == 0) {
            Log.e(TAG, "Shader compile error: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    static FloatBuffer floatBuffer(float[] values) {
        // Each float takes 4 bytes, so 24 floats need 96 bytes; glVertexAttribPointer reads from a
        // direct buffer in native byte order.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        // put leaves the position at the end of the buffer, so it is moved back to 0 for GL to
        // read from the first value.
        buffer.position(0);
        return buffer;
    }

    /**
     * mvp = projection * view * model.
     */
    static float[] mvp(float[] model, float[] view, float[] projection) {
        float[] modelView = new float[16];
        float[] result = new float[16];
        // multiplyMM(result, lhs, rhs) computes lhs × rhs, so this forms view × model and the next
        // line puts projection on the left, giving projection·view·model for column vectors.
        android.opengl.Matrix.multiplyMM(modelView, 0, view, 0, model, 0);
        android.opengl.Matrix.multiplyMM(result, 0, projection, 0, modelView, 0);
        return result;
    }

    /**
     * Draws vertices (x, y, z each) with one colour.
     */
    static void drawColored(int program, int mode, FloatBuffer vertices, int count, float[] mvp, float[] color, float pointSize) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MvpMatrix"), 1, false, mvp, 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "u_Color"), 1, color, 0);
        // Point size matters only for GL_POINTS; the line and loop callers pass 1.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_PointSize"), pointSize);
        GLES20.glEnableVertexAttribArray(position);
        // Each vertex is three tightly packed floats (stride 0), so count must not exceed the
        // buffer's float count divided by 3.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glDrawArrays(mode, 0, count);
        GLES20.glDisableVertexAttribArray(position);
    }
}
