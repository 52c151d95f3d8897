// Stand-in for ARCore (com.google.ar.core): session configuration.
package com.google.ar.core;

public class Config {
    public enum UpdateMode { BLOCKING, LATEST_CAMERA_IMAGE }

    public enum PlaneFindingMode { DISABLED, HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL }

    public enum FocusMode { FIXED, AUTO }

    private UpdateMode updateMode = UpdateMode.BLOCKING;
    private PlaneFindingMode planeFindingMode = PlaneFindingMode.HORIZONTAL;
    private FocusMode focusMode = FocusMode.FIXED;

    /**
     * The session argument is ignored here, unlike ARCore, whose Config(Session) builds its
     * default configuration for that session.
     */
    public Config(Session session) {
    }

    public Config setUpdateMode(UpdateMode mode) {
        updateMode = mode;
        return this;
    }

    public UpdateMode getUpdateMode() {
        return updateMode;
    }

    public Config setPlaneFindingMode(PlaneFindingMode mode) {
        planeFindingMode = mode;
        return this;
    }

    public PlaneFindingMode getPlaneFindingMode() {
        return planeFindingMode;
    }

    public Config setFocusMode(FocusMode mode) {
        focusMode = mode;
        return this;
    }

    public FocusMode getFocusMode() {
        return focusMode;
    }
}
