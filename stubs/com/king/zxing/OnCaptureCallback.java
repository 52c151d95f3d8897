// Stand-in for zxing-lite 1.x (com.king.zxing, not served): receives each decoded code. Return
// true when the caller handles it; false lets CaptureHelper hand it back to the activity
// (setResult with the extra "SCAN_RESULT", then finish).
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
