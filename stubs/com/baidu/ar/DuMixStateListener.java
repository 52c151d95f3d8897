// Stand-in for the Baidu AR SDK (com.baidu.ar, DuMix): no AR engine on this machine: controller state callback.
package com.baidu.ar;

import android.graphics.SurfaceTexture;

public interface DuMixStateListener {
    void onInputSurfaceTextureAttach(SurfaceTexture inputSurfaceTexture);
}
