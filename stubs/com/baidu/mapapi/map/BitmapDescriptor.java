/* Stand-in for the Baidu map SDK's marker image (SDK served by no registry): holds a bitmap. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    public final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
