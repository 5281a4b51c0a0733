/*
 * Listener with a single onComplete method, handed to ImageLoader.exportBitmap through
 * ExportBitmapAction.
 */
package app.diary.core;

public interface ExportCallback {
    void onComplete();
  }
