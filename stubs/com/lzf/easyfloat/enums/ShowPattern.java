// Stand-in for EasyFloat (not served): when an app float shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Only while the app is in the foreground. */
    FOREGROUND,
    /** Only while the app is in the background. */
    BACKGROUND,
    /** Always. */
    ALL_TIME,
    /** Only where the caller says. */
    CURRENT_ACTIVITY
}
