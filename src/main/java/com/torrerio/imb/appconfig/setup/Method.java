/*
 * Base class for setup steps. It adds a test of whether the shared params carry the setup-mode
 * value.
 */
package com.torrerio.imb.appconfig.setup;

import android.text.TextUtils;

import com.torrerio.imb.appconfig.linkMethod.BaseMethod;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

abstract class Method extends BaseMethod {

    public Method(@NotNull String tag) {
        super(tag);
    }

    /**
     * Returns true only when MODE equals SETUP_MODE; an absent key gives false.
     */
    boolean isSetupMode(@NotNull Map<String, String> params) {
        String mode = params.get(SetupManager.MODE);
        if (TextUtils.equals(mode, SetupManager.SETUP_MODE)) {
            return true;

        }
        return false;
    }
}
