/*
 * getInstance holds one process-wide instance, and that instance holds at most one session.
 * resumed tracks whether the session is running, so resume and pause act only when the state would
 * change, and destroy resets both fields. Every method is synchronized on the instance, so callers
 * on any thread share the same session.
 */
package com.torrerio.ar.arruler;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;

/**
 * The one ARCore session the ruler shares between its view and controller. getSession creates it
 * on first use (null when ARCore asks for an install or the device cannot run it); resume, pause
 * and destroy act on it when it exists.
 */
class SessionManager {
    private static final String TAG = "SessionManager";
    private static SessionManager instance;

    private Session session;
    private boolean resumed;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public synchronized Session getSession(Context context) {
        if (session == null) {
            try {
                if (context instanceof Activity
                        && ArCoreApk.getInstance().requestInstall((Activity) context, true) == ArCoreApk.InstallStatus.INSTALL_REQUESTED) {
                    return null;
                }
                session = new Session(context);
                Config config = new Config(session);
                // LATEST_CAMERA_IMAGE makes update return at once with the newest camera image
                // instead of waiting for a new one.
                config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
                session.configure(config);
                session.resume();
                resumed = true;
            } catch (Exception e) {
                Log.e(TAG, "Failed to create AR session", e);
                // A session created before a failed configure or resume is closed; with session
                // set back to null, the next call starts over.
                if (session != null) {
                    session.close();
                }
                session = null;
            }
        }
        return session;
    }

    public synchronized void resume() {
        if (session != null && !resumed) {
            try {
                session.resume();
                resumed = true;
            } catch (CameraNotAvailableException e) {
                Log.e(TAG, "Camera not available", e);
            }
        }
    }

    public synchronized void pause() {
        if (session != null && resumed) {
            session.pause();
            resumed = false;
        }
    }

    public synchronized void destroy() {
        if (session != null) {
            session.close();
            session = null;
            resumed = false;
        }
    }
}
