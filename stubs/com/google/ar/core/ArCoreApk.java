// Stand-in for ARCore (com.google.ar.core): the ARCore services check. The services are present, so no install is requested; the
// device has no AR camera, which shows in the session (it never tracks, unless a host gives it a view: Session.setHostView).
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public class ArCoreApk {
    public enum InstallStatus { INSTALLED, INSTALL_REQUESTED }

    public enum Availability {
        UNSUPPORTED_DEVICE_NOT_CAPABLE, SUPPORTED_NOT_INSTALLED, SUPPORTED_INSTALLED;

        /** The check has an answer at once here: nothing is left running. */
        public boolean isTransient() {
            return false;
        }

        public boolean isSupported() {
            return this != UNSUPPORTED_DEVICE_NOT_CAPABLE;
        }
    }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    /** This machine has no AR camera. */
    public Availability checkAvailability(Context context) {
        return Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall)
            throws UnavailableDeviceNotCompatibleException, UnavailableUserDeclinedInstallationException {
        return InstallStatus.INSTALLED;
    }
}
