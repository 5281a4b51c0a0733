/*
 * Empty interface, carried by SaveBitmapAction into ImageLoader.saveBitmap.
 */
package app.diary.core;

public interface SaveCallback {

  }
