/*
 * Applies fixed system UI visibility flags to the activity's decor view when enabled; otherwise it
 * does nothing.
 */
package com.torrerio.ar.gather;

import android.app.Activity;

final class FullscreenHelper {
    public static void setImmersiveMode(Activity activity, boolean enabled) {
        if (enabled) {
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
