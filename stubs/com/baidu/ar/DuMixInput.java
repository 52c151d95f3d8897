// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: the camera input of the controller.
package com.baidu.ar;

import android.graphics.SurfaceTexture;

public class DuMixInput {
    private SurfaceTexture inputTexture;
    private int inputWidth;
    private int inputHeight;
    private boolean frontCamera;

    public DuMixInput(SurfaceTexture inputTexture, int inputWidth, int inputHeight) {
        this.inputTexture = inputTexture;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
    }

    public SurfaceTexture getInputTexture() {
        return inputTexture;
    }

    public int getInputWidth() {
        return inputWidth;
    }

    public int getInputHeight() {
        return inputHeight;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }
}
