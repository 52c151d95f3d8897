package com.sylarix.reality.module;

import com.baidu.ar.ARProxyManager;
import com.baidu.ar.ARType;

/**
 * Creates the module a case type needs. Only the recognition types have one; others get null.
 */
public class ModuleFactory {

    public static IModule createCaseModule(ARType type, ARProxyManager proxyManager) {
        if (type == ARType.CLOUD_IR || type == ARType.ON_DEVICE_IR) {
            return new RecognitionModule(proxyManager);
        }
        return null;
    }

    /**
     * Hands each recognition result on to the listener, which loads the recognised case.
     */
    static class RecognitionModule implements IModule {
        private ModuleListener listener;

        RecognitionModule(ARProxyManager proxyManager) {
            if (proxyManager != null) {
                proxyManager.setRecognitionListener(new ARProxyManager.RecognitionListener() {
                    @Override
                    public void onRecognized(ARType arType, String arKey) {
                        if (listener != null) {
                            listener.loadImageRecognition(arType, arKey);
                        }
                    }
                });
            }
        }

        @Override
        public void setModuleListener(ModuleListener listener) {
            this.listener = listener;
        }
    }
}
