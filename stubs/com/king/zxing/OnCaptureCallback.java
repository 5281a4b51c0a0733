/* Stand-in for zxing-lite 1.x's scan callback (1.x is served by no registry; 2.x lacks it). */
package com.king.zxing;

public interface OnCaptureCallback {
    /** Returns true when the caller has handled the result itself. */
    boolean onResultCallback(String result);
}
