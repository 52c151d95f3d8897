// Stand-in for EasyFloat (not served): where a float settles after a drag.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Stays where it was dropped. */
    DEFAULT,
    /** Moves to the nearer of the left and right edges once the drag ends. */
    RESULT_HORIZONTAL,
    /** Moves to the nearer of the top and bottom edges once the drag ends. */
    RESULT_VERTICAL
}
