// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: the effect output of the controller.
package com.baidu.ar;

import android.graphics.SurfaceTexture;

public class DuMixOutput {
    private SurfaceTexture outputTexture;
    private int outputWidth;
    private int outputHeight;

    public DuMixOutput(SurfaceTexture outputTexture, int outputWidth, int outputHeight) {
        this.outputTexture = outputTexture;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    public SurfaceTexture getOutputTexture() {
        return outputTexture;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }
}
