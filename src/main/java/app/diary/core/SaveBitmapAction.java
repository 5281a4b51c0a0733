/*
 * Function0 wrapper that stores a context, bitmap, compress flag and SaveCallback, and hands them
 * to ImageLoader.saveBitmap when invoked. The argument order differs from ExportBitmapAction, with
 * the bitmap before the compress flag.
 */
package app.diary.core;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveBitmapAction implements Function0<Unit> {
  @Override
  public Unit invoke() {
    ImageLoader.saveBitmap(context, bitmap, compress, callback);
    return null;
  }

  public SaveBitmapAction(Context context, Bitmap bitmap, boolean compress, SaveCallback callback) {
    this.context = context;
    this.bitmap = bitmap;
    this.compress = compress;
    this.callback = callback;
  }

  public final Context context;

  public final Bitmap bitmap;

  public final boolean compress;

  public final SaveCallback callback;
}
