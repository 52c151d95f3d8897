/*
 * GL helpers for the renderers: loading and compiling a shader from an asset file, and turning
 * pending GL errors into exceptions.
 */
package com.torrerio.ar.gather;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class ShaderUtil {
    /**
     * Returns a compiled shader handle. An unreadable asset throws IOException. A compile failure
     * logs the info log, deletes the shader and throws RuntimeException, so a handle is only
     * returned on success.
     */
    public static int loadShader(String tag, Context context, int type, String filename) throws IOException {
        String code = readAssetText(context, filename);
        if (code == null) {
            throw new IOException("Could not read shader asset: " + filename);
        }
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(tag, "Error compiling shader: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        if (shader == 0) {
            throw new RuntimeException("Error creating shader.");
        }
        return shader;
    }

    /**
     * Drains every queued GL error, logging each under label, then throws with the last one if any
     * were found; with no errors it simply returns.
     */
    public static void checkGlError(String tag, String label) {
        int lastError = 0;
        while (true) {
            int error = GLES20.glGetError();
            if (error != 0) {
                Log.e(tag, label + ": glError " + error);
                lastError = error;
            } else if (lastError != 0) {
                throw new RuntimeException(label + ": glError " + lastError);
            } else {
                return;
            }
        }
    }

    /**
     * Returns null if the asset cannot be opened or read, which loadShader reports as an
     * IOException. Each line is rejoined with a \n after it, so the text ends with a newline.
     */
    private static String readAssetText(Context context, String assetFile) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(assetFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line).append("\n");
            }
            reader.close();
            return sb.toString();
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
