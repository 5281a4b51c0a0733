/*
 * Function0 that, when invoked, asks for WRITE_EXTERNAL_STORAGE through XXPermissions and passes
 * itself to PermissionCallback, so that callback can read the stored context and bitmap. It
 * returns null as its Unit result.
 */
package app.diary.core;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;

import com.hjq.permissions.XXPermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoragePermissionAction implements Function0<Unit> {
  @Override
  public Unit invoke() {
    XXPermissions request = new XXPermissions(context);
    request.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    request.request(new PermissionCallback(this));
    return null;
  }

  public StoragePermissionAction(Context context, Bitmap bitmap) {
    this.context = context;
    this.bitmap = bitmap;
  }

  public final Context context;

  public final Bitmap bitmap;
}
