package app.kit.diary.core.anim;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its left edge around the Y axis, like a book cover, from fromDegrees to
 * toDegrees, while it grows from (x, y) to cover the window as ScaleAnimator does. With flipped set
 * the angle runs from toDegrees back to fromDegrees; the growth follows the cover's opening, so it
 * shrinks again as the cover closes.
 */
public class RotateAnimator extends Animation {
    public final float fromDegrees, toDegrees;
    public final int x, y;
    public final float scaleRatio;
    public boolean flipped;
    public final float depth;
    public Camera camera;
    public int height;

    public RotateAnimator(Context context, float fromDegrees, float toDegrees, int x, int y, float scaleRatio, boolean flipped) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.x = x;
        this.y = y;
        this.scaleRatio = scaleRatio;
        this.flipped = flipped;
        // Moves the camera back with the screen density, so the turn keeps its depth on dense screens.
        this.depth = -8f * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.height = height;
        this.camera = new Camera();
        this.camera.setLocation(0f, 0f, depth);
    }

    @Override
    public void applyTransformation(float t, Transformation tr) {
        float progress = flipped ? 1f - t : t;
        float degrees = fromDegrees + (toDegrees - fromDegrees) * progress;
        // How far the cover has opened: 0 at toDegrees, 1 at fromDegrees.
        float opened = 1f - progress;
        float scale = 1f + (scaleRatio - 1f) * opened;
        Matrix matrix = tr.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(0f, -height / 2f);
        matrix.postTranslate(0f, height / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(-x * opened, -y * opened);
    }
}
