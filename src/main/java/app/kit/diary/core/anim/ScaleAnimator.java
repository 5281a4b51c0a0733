package app.kit.diary.core.anim;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view placed at (x, y) in the window until it covers the window: its top-left corner moves
 * to the window's origin while it scales up by scaleRatio. With flipped set the same path runs
 * backwards, from the covering size back to the view.
 */
public class ScaleAnimator extends Animation {
    public final int x, y;
    public final float scaleRatio;
    public boolean flipped;

    public ScaleAnimator(int x, int y, float scaleRatio, boolean flipped) {
        this.x = x;
        this.y = y;
        this.scaleRatio = scaleRatio;
        this.flipped = flipped;
    }

    @Override
    public void applyTransformation(float t, Transformation tr) {
        float progress = flipped ? 1f - t : t;
        float scale = 1f + (scaleRatio - 1f) * progress;
        Matrix matrix = tr.getMatrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(-x * progress, -y * progress);
    }
}
