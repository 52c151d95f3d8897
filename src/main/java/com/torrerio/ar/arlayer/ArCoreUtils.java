/*
 * Static helpers for ARCore setup. createSession asks ARCore to install itself if needed;
 * otherwise it builds and configures a Session. showArError turns an UnavailableException into a
 * short toast, and logError writes a failure to the log under the caller's class name. Callers
 * must catch the UnavailableException that createSession declares, and they must handle a null
 * return, which means an install was requested and no session exists yet.
 */
package com.torrerio.ar.arlayer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;

class ArCoreUtils {
    public static void logError(Context context, String description, Throwable throwable) {
        // The tag is the simple class name of the given context, so a null context throws before
        // anything is logged.
        String tag = context.getClass().getSimpleName();
        if (throwable != null && throwable.getMessage() != null) {
            Log.e(tag, description, throwable);
            description = description + ": " + throwable.getMessage();
        } else if (throwable != null) {
            Log.e(tag, description, throwable);
        } else {
            Log.e(tag, description);
        }

    }

    public static Session createSession(Activity activity,boolean userRequestedAR) throws UnavailableException {
        // The second argument passed to requestInstall is the negation of userRequestedAR. Any
        // status other than INSTALL_REQUESTED falls through to building a session.
        switch (ArCoreApk.getInstance().requestInstall(activity, !userRequestedAR)) {
            case INSTALL_REQUESTED:
                // An install request yields null instead of a session, so every caller must
                // null-check the result before using it.
                return null;
        }
        Session session = new Session(activity);
        Config config = new Config(session);
        // With LATEST_CAMERA_IMAGE, Session.update returns the newest camera frame without
        // blocking for the next one.
        config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
        // Plane finding is disabled, so sessions built here never report detected planes.
        config.setPlaneFindingMode(Config.PlaneFindingMode.DISABLED);
        config.setFocusMode(Config.FocusMode.AUTO);
        session.configure(config);
        return session;
    }


    public static void showArError(Activity activity,UnavailableException exception) {
        String message;
        if (exception instanceof UnavailableArcoreNotInstalledException) {
            message = "Please install ARCore";
        } else if (exception instanceof UnavailableApkTooOldException) {
            message = "Please update ARCore";
        } else if (exception instanceof UnavailableSdkTooOldException) {
            message = "Please update this app";
        } else if (exception instanceof UnavailableDeviceNotCompatibleException) {
            message = "This device does not support AR";
        } else {
            message = "Failed to create AR session";
            // Only this fallback case is logged. Each of the four recognised subclasses just maps
            // to its own message.
            Log.e("SceneformDemoUtils", "Exception: " + exception);
        }

        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
