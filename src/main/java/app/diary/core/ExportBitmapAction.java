/*
 * Kotlin-callable Function0 that holds a context, compress flag, bitmap and callback, and passes
 * them to ImageLoader.exportBitmap when invoked. This lets the export run later, from wherever the
 * function is called, and it returns null as its Unit result.
 */
package app.diary.core;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportBitmapAction implements Function0<Unit> {
  @Override
  public Unit invoke() {
    ImageLoader.exportBitmap(context, compress, bitmap, callback);
    return null;
  }

  public ExportBitmapAction(Context context, boolean compress, Bitmap bitmap, ExportCallback callback) {
    this.context = context;
    this.compress = compress;
    this.bitmap = bitmap;
    this.callback = callback;
  }

  public final Context context;

  public final boolean compress;

  public final Bitmap bitmap;

  public final ExportCallback callback;
}
