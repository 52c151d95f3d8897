// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: controller parameters.
package com.baidu.ar;

public class DefaultParams {
    private boolean useInputSurfaceTexture = true;

    public boolean isUseInputSurfaceTexture() {
        return useInputSurfaceTexture;
    }

    public void setUseInputSurfaceTexture(boolean useInputSurfaceTexture) {
        this.useInputSurfaceTexture = useInputSurfaceTexture;
    }
}
