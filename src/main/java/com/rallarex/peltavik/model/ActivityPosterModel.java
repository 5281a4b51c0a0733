/*
 * Pairs a Bitmap with a chosen flag through plain getters and setters; the flag starts false and
 * the bitmap null.
 */
package com.rallarex.peltavik.model;

import android.graphics.Bitmap;

public class ActivityPosterModel {

    private boolean isChoose;
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
