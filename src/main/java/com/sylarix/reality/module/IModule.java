package com.sylarix.reality.module;

import com.baidu.ar.ARType;

/**
 * An optional ability of an AR case (recognition, speech, TTS) that reports to the screen through
 * its ModuleListener.
 */
public interface IModule {

    void setModuleListener(ModuleListener listener);

    interface ModuleListener {
        /**
         * A text for the tips bar.
         */
        void showModuleTips(String tips);

        /**
         * An image was recognised; imagePath is the key of the case to load.
         */
        void loadImageRecognition(ARType arType, String imagePath);
    }
}
